/*
 * Shows a game's version and description as one expandable text block on the game detail page, and
 * hides the block when both are empty. Each bind creates a click block that holds the bound item.
 * Tapping the text reports that game's app and package names to the tracker.
 */
package com.xx.btgame.module.game_detail.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.flamingo.basic_lib.widget.ExpandableTextView;
import com.xx.btgame.databinding.HolderGameDetailSubDetailBinding;

import app.game.detail.tab.SoftDetailItem;
import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import shared.stat.event.report.Tracker;

public final class GameDetailIntroductionHolder extends BaseViewHolder<SoftDetailItem> {
    public final HolderGameDetailSubDetailBinding binding;

    @Override
    public void bindData(SoftDetailItem softDetailItem) {
        super.bindData(softDetailItem);
        // Both getSoftData() and its base must be non-null here, because they are used directly.
        GameBaseInfo base = softDetailItem.getSoftData().getBase();
        String version = base.getVersion();
        String description = base.getDescription();
        // When both texts are empty, the description block is hidden and nothing else
        // is set.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(version)) {
            this.binding.descDetail.setVisibility(View.GONE);
            return;
        }
        // With version "1.2" and description "Fun", the text is the version label with "1.2", a
        // newline, then "Fun". A version alone ends with a trailing newline. A description alone
        // is shown as is, since the newline is added only after something has already been
        // appended.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(version)) {
            sb.append("版本号：" + version);
        }
        if (sb.length() > 0) {
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(description)) {
            sb.append(description);
        }
        this.binding.descDetail.setVisibility(View.VISIBLE);
        this.binding.descDetail.setText(sb.toString());
        // A new click block is set on each bind, so tracking uses the current item rather than one
        // from before recycling.
        this.binding.descDetail.setOnClickBlock(new ExpandClickListener(softDetailItem));
    }

    public GameDetailIntroductionHolder(View view) {
        super(view);
        this.binding = HolderGameDetailSubDetailBinding.bind(view);
    }

    /**
     * Click block bound to one item; it reads the game names only when the text is tapped.
     */
    public static final class ExpandClickListener implements ExpandableTextView.OnClickBlock {
        public final SoftDetailItem data;

        public ExpandClickListener(SoftDetailItem softDetailItem) {
            this.data = softDetailItem;
        }

        @Override
        public final boolean onTextClick() {
            Tracker.Event event = Tracker.getInstance().newEvent();
            GameInfo softData = this.data.getSoftData();
            String pkgName = null;
            GameBaseInfo base;
            String appName;
            // Null soft data or a null base gives null names rather than throwing; the event is
            // still tracked.
            if (softData != null && (base = softData.getBase()) != null) {
                appName = base.getAppName();
            } else {
                appName = null;
            }
            event.put("appName", appName);
            if (softData != null) {
                base = softData.getBase();
                if (base != null) {
                    pkgName = base.getPkgName();
                }
            }
            event.put("pkgName", pkgName);
            event.track(1611);
            return true;
        }
    }
}
