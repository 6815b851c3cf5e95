/*
 * Creates the view holders for the my-games lists. View type 100 inflates the playing-game item
 * layout into a HolderMinePlayingGame, and type 101 inflates the favourite-game layout into a
 * HolderMineFavouriteGameItem.
 */
package com.xx.btgame.module.my_game.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.my_game.view.holder.HolderMineFavouriteGameItem;
import com.xx.btgame.module.my_game.view.holder.HolderMinePlayingGame;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class MineGameSubAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 100:
                View view = getItemView(R.layout.holder_mine_playing_item, parent);
                holder = new HolderMinePlayingGame(view);
                break;
            case 101:
                View view2 = getItemView(R.layout.holder_mine_favourite_game, parent);
                holder = new HolderMineFavouriteGameItem(view2);
                break;
            // Any other view type throws an IllegalArgumentException instead of building a holder,
            // so each item type used by the lists needs its own case here.
            default:
                throw new IllegalArgumentException("MineGameSubAdapter can't find viewHolder");
        }
        return holder;
    }
}
