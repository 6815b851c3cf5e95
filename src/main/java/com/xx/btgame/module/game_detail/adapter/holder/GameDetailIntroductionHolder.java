package com.xx.btgame.module.game_detail.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.flamingo.basic_lib.widget.ExpandableTextView;
import com.xx.btgame.databinding.HolderGameDetailSubDetailBinding;

import app.game.detail.tab.SoftDetailItem;
import app.data.proto.GameBaseInfo;

public final class GameDetailIntroductionHolder extends BaseViewHolder<SoftDetailItem> {
    public final HolderGameDetailSubDetailBinding binding;

    @Override
    public void bindData(SoftDetailItem softDetailItem) {
        super.bindData(softDetailItem);
        GameBaseInfo base = softDetailItem.getSoftData().getBase();
        String version = base.getVersion();
        GameBaseInfo base2 = softDetailItem.getSoftData().getBase();
        String description = base2.getDescription();
        // When both texts are empty, the description block is hidden (8 is GONE) and nothing else
        // is set.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(version)) {
            FrameLayout frameLayout = this.binding.descDetail;
            frameLayout.setVisibility(8);
            return;
        }
        // Version "1.2" with description "abc" gives "版本号：1.2\nabc". Version only gives
        // "版本号：1.2\n", keeping the trailing newline. Description only gives "abc".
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
        FrameLayout frameLayout2 = this.binding.descDetail;
        // Visibility is set again explicitly because a reused holder may have been hidden by the
        // branch above.
        frameLayout2.setVisibility(0);
        ExpandableTextView expandableTextView = this.binding.descDetail;
        expandableTextView.setText(sb.toString());
        // A new listener is created on each call, so the click report uses the item passed in
        // here.
        this.binding.descDetail.setOnClickBlock(new GameDetailIntroductionHolder$ExpandClickListener(softDetailItem));
    }

    public GameDetailIntroductionHolder(View view) {
        super(view);
        HolderGameDetailSubDetailBinding bind = HolderGameDetailSubDetailBinding.bind(view);
        this.binding = bind;
    }
}
