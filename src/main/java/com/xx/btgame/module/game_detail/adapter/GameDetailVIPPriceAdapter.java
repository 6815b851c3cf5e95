/*
 * Creates holders for the VIP price list on a game detail page. Only viewType 2 is accepted, and
 * it inflates the sub VIP price layout; anything else throws an IllegalArgumentException.
 */
package com.xx.btgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.game_detail.adapter.holder.GameDetailVIPPriceHolder;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class GameDetailVIPPriceAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 2) {
            View itemView = getItemView(R.layout.holder_game_detail_sub_vip_price, viewGroup);
            return new GameDetailVIPPriceHolder(itemView);
        }
        throw new IllegalArgumentException("viewType is not defined");
    }
}
