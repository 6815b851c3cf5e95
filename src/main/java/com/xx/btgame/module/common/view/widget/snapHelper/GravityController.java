package com.xx.btgame.module.common.view.widget.snapHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start-gravity snapping for GravitySnapHelper: the child nearest the list's start edge is the
 * snap view, and the distance to snap moves its start edge to the padding.
 */
public final class GravityController {
    private boolean scrolling;

    public static void setScrolling(GravityController controller, boolean scrolling) {
        controller.scrolling = scrolling;
    }

    public static boolean isScrolling(GravityController controller) {
        return controller.scrolling;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        scrolling = recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(start(layoutManager, child));
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int distance = start(layoutManager, targetView);
        return layoutManager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    public int getSnappedPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = layoutManager == null ? null : findSnapView(layoutManager);
        return view == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(view);
    }

    private static int start(RecyclerView.LayoutManager layoutManager, View child) {
        return layoutManager.canScrollHorizontally()
                ? layoutManager.getDecoratedLeft(child) - layoutManager.getPaddingLeft()
                : layoutManager.getDecoratedTop(child) - layoutManager.getPaddingTop();
    }

    /**
     * Scroll listener that keeps the controller's scrolling flag in step with the RecyclerView scroll
     * state.
     */
    public static final class ScrollListener extends RecyclerView.OnScrollListener {
        public GravityController controller;
        public GravitySnapHelper.GravityCallback listener;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                GravityController.setScrolling(this.controller, false);
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && GravityController.isScrolling(this.controller) && this.listener != null) {
                this.controller.getSnappedPosition(recyclerView);
                throw null;
            }
        }
    }
}
