/*
 * Static only: each report call fills one tracker event with the three VideoInfo fields and sends
 * it under EVENT_VIDEO_SHOWN.
 */
package core.app.main.view.video.report;

import core.app.main.view.video.model.VideoData;
import shared.stat.event.report.Tracker;

/**
 * Reports that a list shows a game's video (event 1512, beside the find-game tab's play events
 * 1502-1504), with the game's names and id.
 */
public final class VideoReporter {
    public static final int EVENT_VIDEO_SHOWN = 1512;

    private VideoReporter() {
    }

    public static void report(VideoData.VideoInfo info) {
        Tracker.Event event = Tracker.getInstance().newEvent();
        event.put("appName", info.getAppName());
        event.put("pkgName", info.getPkgName());
        // A null id is sent as the text "null".
        event.put("gameID", String.valueOf(info.getGameId()));
        event.track(EVENT_VIDEO_SHOWN);
    }
}
