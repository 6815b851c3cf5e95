/*
 * Adapter for the strategy list that inflates the shared post layout for every view type and wraps
 * it in a HolderMyStrategy; the view type argument is ignored.
 */
package com.xx.btgame.module.my_strategy.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xx.btgame.module.my_strategy.view.holder.HolderMyStrategy;
import com.xxsy.btgame.R;

import app.strategy.model.StrategyItem;

public final class MyStrategyAdapter extends BaseQuickAdapter<StrategyItem, HolderMyStrategy> {

    @Override
    public HolderMyStrategy onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = getItemView(R.layout.holder_my_post_common_view, parent);
        return new HolderMyStrategy(view);
    }
}
