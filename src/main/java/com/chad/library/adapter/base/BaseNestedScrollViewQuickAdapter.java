/*
 * Pages a list that sits inside a NestedScrollView: the list's own end-of-scroll check is switched
 * off, and reaching the scroll view's bottom asks for the next page instead.
 */
package com.chad.library.adapter.base;

import androidx.core.widget.NestedScrollView;

/**
 * A BaseQuickAdapter for a list that does not scroll itself but sits in a NestedScrollView: the
 * next page is asked for when that scroll view reaches its bottom.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseNestedScrollViewQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseNestedScrollViewQuickAdapter(NestedScrollView scrollView) {
        loadOnListScroll = false;
        // The cast picks NestedScrollView's listener over View's one of the same shape; as a
        // setter it replaces any earlier listener on that scroll view. loadMore's own checks stop
        // repeat requests while the view rests at its bottom.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!view.canScrollVertically(1)) {
                loadMore();
            }
        });
    }
}
