/*
 * Shows a section title of the game detail page. The three entrance views are hidden once in the
 * constructor, and binding never shows them again, so reused holders stay plain.
 */
package com.xx.btgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderGameDetailTitleBinding;

import app.game.detail.tab.GameDetailPageItem;

/**
 * A section title of the introduction tab (玩家点评, 游戏活动, ...); the entrances stay hidden.
 */
public class GameDetailTitleHolder extends BaseViewHolder<GameDetailPageItem> {
    public final HolderGameDetailTitleBinding binding;

    public GameDetailTitleHolder(View itemView) {
        super(itemView);
        binding = HolderGameDetailTitleBinding.bind(itemView);
        binding.leftEntrance.setVisibility(View.GONE);
        binding.rightDivider.setVisibility(View.GONE);
        binding.rightEntrance.setVisibility(View.GONE);
    }

    @Override
    public void bindData(GameDetailPageItem data) {
        super.bindData(data);
        binding.title.setText(data.getTitle());
    }
}
