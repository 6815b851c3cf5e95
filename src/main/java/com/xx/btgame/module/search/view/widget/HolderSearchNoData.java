/*
 * Recycler view holder for the search page's no-data row: it binds the layout once in the
 * constructor and, on each bind, puts the item's text into its single label.
 */
package com.xx.btgame.module.search.view.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderSearchNoDataBinding;

import common.app.main.module.search.model.SearchNoDataItem;

/**
 * 「搜索页」，搜索数据为空时的item
 */
public final class HolderSearchNoData extends BaseViewHolder<SearchNoDataItem> {
    public final HolderSearchNoDataBinding binding;

    public HolderSearchNoData(View itemView) {
        super(itemView);
        binding = HolderSearchNoDataBinding.bind(itemView);
    }

    @Override
    public void bindData(SearchNoDataItem data) {
        super.bindData(data);
        binding.searchNoDataText.setText(data.getText());
    }
}
