/*
 * Maps view types to row holders for the find-game list: 9999 gives a common game item row and
 * 1000 a ranked game row, each inflated from its own layout.
 */
package com.xx.btgame.module.find_game.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.common.view.holder.HolderCommonGameItem;
import com.xx.btgame.module.find_game.view.holder.HolderRankGameItem;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class MainFindGameListAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(final ViewGroup parent, final int viewType) {
    switch (viewType) {
      case 9999:
        final View gameItem = getItemView(R.layout.holder_common_game_item, parent);
        return new HolderCommonGameItem(gameItem);
      case 1000:
        final View rankGameItem = getItemView(R.layout.holder_rank_game_item, parent);
        return new HolderRankGameItem(rankGameItem);
    }
    // Any view type outside these two cases ends here, so every item type the list can contain
    // must be added to the switch above.
    throw new IllegalArgumentException("view holder is not define");
  }
}
