/*
 * List adapter for trial-play tasks hosted in a NestedScrollView. It creates one holder type,
 * TryPlayTaskHolder, for view type 1001.
 */
package com.xx.btgame.module.task.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.task.adapter.holder.TryPlayTaskHolder;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class TryPlayTaskAdapter extends BaseNestedScrollViewQuickAdapter<TaskItem, BaseViewHolder<?>> {
    public TryPlayTaskAdapter(NestedScrollView scrollView) {
        super(scrollView);
    }

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1001 throws IllegalArgumentException.
        if (viewType == 1001) {
            View itemView = getItemView(R.layout.holder_try_play_task_item, parent);
            return new TryPlayTaskHolder(itemView);
        } else {
            throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
