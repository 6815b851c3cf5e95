/*
 * Converts its gap to pixels once at construction and sets it as the bottom offset in
 * getItemOffsets, deciding per row against the adapter's count.
 */
package com.xx.btgame.view.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.util.common.DensityUtils;

/**
 * A list's common spacing: 1 dp between rows, none after the last.
 */
public class CommonRecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public CommonRecyclerViewDecoration(Context context) {
        gap = DensityUtils.dp2px(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get the gap and position 4 none; with no adapter nothing
        // is added.
        if (adapter != null && parent.getChildAdapterPosition(view) < adapter.getItemCount() - 1) {
            outRect.bottom = gap;
        }
    }
}
