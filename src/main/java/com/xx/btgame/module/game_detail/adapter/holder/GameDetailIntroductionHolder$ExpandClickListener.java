package com.xx.btgame.module.game_detail.adapter.holder;

import com.flamingo.basic_lib.widget.ExpandableTextView;

import app.game.detail.tab.SoftDetailItem;
import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import shared.stat.event.report.Tracker;

/**
 * Reports a click on the expandable description text under event code 1611, with the game's app
 * and package names.
 */
public final class GameDetailIntroductionHolder$ExpandClickListener implements ExpandableTextView.OnClickBlock {
    public final SoftDetailItem data;

    public GameDetailIntroductionHolder$ExpandClickListener(SoftDetailItem softDetailItem) {
        this.data = softDetailItem;
    }

    @Override
    public final boolean onTextClick() {
        Tracker.Event event = Tracker.getInstance().newEvent();
        GameInfo softData = this.data.getSoftData();
        String str = null;
        GameBaseInfo base;
        String appName;
        // Missing soft data or base leaves a name null. The report is still sent.
        if (softData != null && (base = softData.getBase()) != null) {
            appName = base.getAppName();
        } else {
            appName = null;
        }
        event.put("appName", appName);
        GameInfo softData2 = this.data.getSoftData();
        if (softData2 != null) {
            GameBaseInfo base2 = softData2.getBase();
            if (base2 != null) {
                str = base2.getPkgName();
            }
        }
        event.put("pkgName", str);
        event.track(1611);
        return true;
    }
}
