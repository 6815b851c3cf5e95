package com.xx.btgame.module.common.view.holder;

import com.xx.btgame.view.widget.download.DownloadProgressBar;

import app.data.proto.GameBaseInfo;
import app.event.TagItem;
import shared.stat.event.report.Tracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks download-bar actions for one item. Only action 2002 is tracked, as event 1413.
 */
public final class DownloadClickCallback implements DownloadProgressBar.ProgressActionCallback {
    private final TagItem data;

    public DownloadClickCallback(TagItem data) {
        this.data = data;
    }

    @Override public void onAction(int action) {
        if (action == 2002) {
            Tracker.Event event = Tracker.getInstance().newEvent();
            // Base info is read again for each field. A missing wrapper, game or base info throws
            // instead of sending the event.
            GameBaseInfo baseInfo = this.data.getData().getSoftData().getBase();
            Intrinsics.checkNotNullExpressionValue(baseInfo, "data.gameItemData!!.soft!!.base");
            event.put("appName", baseInfo.getAppName());
            baseInfo = this.data.getData().getSoftData().getBase();
            Intrinsics.checkNotNullExpressionValue(baseInfo, "data.gameItemData!!.soft!!.base");
            event.put("pkgName", baseInfo.getPkgName());
            baseInfo = this.data.getData().getSoftData().getBase();
            Intrinsics.checkNotNullExpressionValue(baseInfo, "data.gameItemData!!.soft!!.base");
            event.put("gameID", String.valueOf(baseInfo.getGameId()));
            event.track(1413);
        }

    }
}
