/*
 * Creates view holders for a game detail post list. viewType 0 inflates a normal post row and 100
 * a sort title row. Any other viewType throws, so every item in this adapter must report one of
 * these two types.
 */
package com.xx.btgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.community.view.holder.HolderPostNormal;
import com.xx.btgame.module.game_detail.adapter.holder.GameDetailPostSortTitleHolder;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class GameDetailPostAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View itemView = getItemView(R.layout.holder_community_post_normal, viewGroup);
            return new HolderPostNormal(itemView);
        } else if (viewType == 100) {
            View itemView = getItemView(R.layout.holder_game_detail_post_sort_title, viewGroup);
            return new GameDetailPostSortTitleHolder(itemView);
        } else {
            // An unknown type fails at holder creation instead of showing an empty row.
            throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
