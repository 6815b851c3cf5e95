/*
 * Creates rows for the category list: view type 2000 inflates the category item layout into a
 * HolderFindGameCategory, and any other type throws.
 */
package com.xx.btgame.module.find_game.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.find_game.view.holder.HolderFindGameCategory;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class FindGameCategoryAdapter extends
    BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {


  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(final ViewGroup parent, final int viewType){
    switch (viewType) {
      case 2000:{
        final View itemView = getItemView(
            R.layout.holder_find_game_category_item, parent);
        return new HolderFindGameCategory(itemView);
      }
    }
    // An item reporting an unlisted view type fails here at holder creation instead of producing
    // an empty row.
    throw new IllegalArgumentException("view holder is not define");
  }

}
