/*
 * Binds a DetailHeaderItem into a rank row. The number comes from the adapter position, the colour
 * from the item's index, and the game view from the item's config. The click listener is set once
 * in the constructor and reads mData at tap time, so a reused holder always acts on its current
 * item.
 */
package com.xx.btgame.module.find_game.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.common.view.widget.CommonGameItemView;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.data.proto.GameBaseInfo;
import app.game.detail.data.DetailHeaderItem;
import shared.stat.event.report.Tracker;

/**
 * A row of a rank list: the rank (the row's place in the list, from 1; the first three, which
 * carry an index, in the top colour) and the game. A tap opens the game's detail and reports the
 * item's position as the event, with its url (the list's name) as the page.
 */
public final class HolderRankGameItem extends BaseViewHolder<DetailHeaderItem> {
    private final TextView rankNumber;
    private final CommonGameItemView gameItem;

    public HolderRankGameItem(View itemView) {
        super(itemView);
        rankNumber = itemView.findViewById(R.id.tv_rank_number);
        gameItem = itemView.findViewById(R.id.view_rank_game_item);
        gameItem.setOnClickListener(view -> {
            GameBaseInfo base = mData.getConfig().getSoftData().getBase();
            GameNavigator.openGameDetail(view.getContext(), base.getAppName(), base.getPkgName(), base.getGameId(), 0);
            Tracker.Event event = Tracker.getInstance().newEvent();
            event.put("appName", base.getAppName());
            event.put("pkgName", base.getPkgName());
            event.put("gameID", String.valueOf(base.getGameId()));
            event.put("page", mData.getUrl());
            // The tracked event id is the item's position, not a fixed number.
            event.track(mData.getPosition());
        });
    }

    @Override
    public void bindData(DetailHeaderItem data) {
        super.bindData(data);
        // Position 0 shows rank 1. The number follows the row's place in the adapter, not the
        // item's index.
        rankNumber.setText(String.valueOf(getAbsoluteAdapterPosition() + 1));
        // Only indexes 0 to 2 get the top colour; a negative index, or 3 and above, gets the
        // common colour. Example: index 2 is top, index 3 is not.
        boolean top = data.getIndex() >= 0 && data.getIndex() < 3;
        rankNumber.setTextColor(mContext.getResources().getColor(top ? R.color.find_game_rank_top : R.color.common_5f6672));
        gameItem.setData(data.getConfig());
    }
}
