/*
 * Creates holders for the game detail news list: viewType 5 yields an activity-and-notice row and
 * 20001 a title row. Type 5 maps to a different holder here than in the sub-detail adapter, so
 * each number's meaning is set per adapter.
 */
package com.xx.btgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.game_detail.adapter.holder.GameDetailActivityAndNoticeHolder;
import com.xx.btgame.module.main.view.widget.HolderTitle;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class GameDetailSubNewsAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 5) {
            View itemView = getItemView(R.layout.holder_activity_and_notice, viewGroup);
            return new GameDetailActivityAndNoticeHolder(itemView);
        } else if (viewType == 20001) {
            return new HolderTitle(getItemView(R.layout.holder_title, viewGroup));
        } else {
            // Every other type throws.
            throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
