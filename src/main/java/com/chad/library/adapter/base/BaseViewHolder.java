/*
 * A base row holder. BaseQuickAdapter sets adapter and then calls bindData with the row's item,
 * and subclasses read mData, mContext and adapter when they fill their views.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseQuickAdapter. bindData keeps the row's item in mData; subclasses fill their
 * views after calling it.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T mData;
    public Context mContext;
    /** The adapter that last bound this row. */
    public BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Taken once from the row's view, so it stays the context the row was inflated with.
        mContext = itemView.getContext();
    }

    public void bindData(T data) {
        mData = data;
    }

    /** The row's position in the adapter (RecyclerView 1.1's getAdapterPosition). */
    public int getAbsoluteAdapterPosition() {
        return getAdapterPosition();
    }
}
