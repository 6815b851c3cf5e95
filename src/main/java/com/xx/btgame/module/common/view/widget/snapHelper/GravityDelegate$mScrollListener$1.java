package com.xx.btgame.module.common.view.widget.snapHelper;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scroll listener that keeps the controller's scrolling flag in step with the RecyclerView scroll
 * state.
 */
public final class GravityDelegate$mScrollListener$1 extends RecyclerView.OnScrollListener {
    public GravityController controller;
    public GravitySnapHelper.GravityCallback listener;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // 2: settling
        if (newState == 2) {
            GravityController.setScrolling(this.controller, false);
        }
        // 0: idle
        if (newState == 0 && GravityController.isScrolling(this.controller) && this.listener != null) {
            this.controller.getSnappedPosition(recyclerView);
            throw null;
        }
    }
}
