/*
 * Feeds a RecyclerView with a list of BaseItem indicators. Each item's view type picks which
 * holder onCreateViewHolder builds, and onBindViewHolder hands each holder the item at its
 * position. The list passed in is kept by reference, so changes made to it elsewhere show up here
 * only after the adapter is notified.
 */
package com.xx.btgame.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.common.view.holder.SimpleIndicatorBaseHolder;
import com.xx.btgame.module.common.view.holder.SimpleIndicatorIconHolder;
import com.xxsy.btgame.R;

import app.event.BaseItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 自定义indicator的adapter
 */
public final class SimpleIndicatorAdapter extends RecyclerView.Adapter<SimpleIndicatorBaseHolder> {
    @NonNull public final List<BaseItem> indicators;

    public SimpleIndicatorAdapter(@NonNull List<? extends BaseItem> indicatorList) {
        Intrinsics.checkNotNullParameter(indicatorList, "indicatorList");
        // The cast stores the caller's list itself, with no copy made.
        this.indicators = (List<BaseItem>)indicatorList;
    }

    @NonNull 
    public final List<BaseItem> getIndicators() {
        return this.indicators;
    }

    @Override public void onBindViewHolder(@NonNull SimpleIndicatorBaseHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindIndicator(indicators.get(position));
    }

    @Override
    public SimpleIndicatorBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();

        // Only view type 1001 has a holder, and any other value from getItemViewType throws here,
        // so every item in the list must report 1001.
        switch (viewType) {
            case 1001:
                View view = LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_icon, parent, false);
                return new SimpleIndicatorIconHolder(view);
            default:
                throw new IllegalArgumentException("SimpleIndicatorAdapter can not define the view holder");
        }

    }

    @Override public int getItemCount() {
        return this.indicators.size();
    }

    /**
     * The item decides its own view type, and that value chooses the holder built in
     * onCreateViewHolder.
     */
    @Override public int getItemViewType(int position) {
        return indicators.get(position).getViewType();
    }
}
