/*
 * Sends a tracking event with the game's name, package and id when the download progress bar
 * reports a download action; all other actions are ignored.
 */
package com.xx.btgame.module.common.view.holder;

import com.xx.btgame.view.widget.download.DownloadProgressBar;

import app.data.proto.GameBaseInfo;
import app.event.TagItem;
import shared.stat.event.report.Tracker;

public final class DownloadClickCallback implements DownloadProgressBar.ProgressActionCallback {
    private final TagItem data;

    public DownloadClickCallback(TagItem data) {
        this.data = data;
    }

    @Override public void onAction(int action) {
        if (action == DownloadProgressBar.ACTION_DOWNLOAD) {
            Tracker.Event event = Tracker.getInstance().newEvent();
            // A missing wrapper or game throws instead of sending the event.
            GameBaseInfo baseInfo = this.data.getData().getSoftData().getBase();
            event.put("appName", baseInfo.getAppName());
            event.put("pkgName", baseInfo.getPkgName());
            event.put("gameID", String.valueOf(baseInfo.getGameId()));
            // Sent under event id 1413, while HolderCommonDownloadGame sends 1412 for taps on the
            // game info area.
            event.track(1413);
        }

    }
}
