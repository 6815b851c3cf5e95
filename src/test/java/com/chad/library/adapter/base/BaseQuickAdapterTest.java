package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pagelist.LoadDataCallback;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

/** No first-commit adapter compiles yet (their holders are missing), so a two-line one stands in. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    private final List<Integer> pages = new ArrayList<>();
    private final List<LoadDataCallback<String>> callbacks = new ArrayList<>();

    private BaseQuickAdapter<String, BaseViewHolder<String>> show(EmptyViewConfig empty) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseQuickAdapter<String, BaseViewHolder<String>> adapter = new BaseQuickAdapter<String, BaseViewHolder<String>>() {
            @Override
            public BaseViewHolder<String> onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<>(new TextView(parent.getContext()));
            }
        };
        adapter.setEmptyView(empty);
        adapter.setLoadMoreListener((page, size, callback) -> { pages.add(page); callbacks.add(callback); });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        return adapter;
    }

    @Test
    public void pagesUntilAnEmptyPage() {
        BaseQuickAdapter<String, BaseViewHolder<String>> adapter = show(new EmptyViewConfig());
        assertEquals(Collections.singletonList(1), pages);
        callbacks.get(0).onSuccess(Collections.nCopies(10, "a"));
        adapter.loadMore();
        adapter.loadMore();
        assertEquals(List.of(1, 2), pages);
        callbacks.get(1).onSuccess(Collections.emptyList());
        adapter.loadMore();
        assertEquals(List.of(1, 2), pages);
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyViewAndAFailureRetriesOnTap() {
        EmptyViewConfig empty = new EmptyViewConfig();
        empty.setEmptyText("暂无内容");
        BaseQuickAdapter<String, BaseViewHolder<String>> adapter = show(empty);
        callbacks.get(0).onError();
        ShadowLooper.idleMainLooper();
        assertEquals(EmptyViewConfig.STATE_ERROR, empty.getState());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        empty.getView().performClick();
        assertEquals(List.of(1, 1), pages);
        callbacks.get(1).onSuccess(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) empty.getView()).getChildAt(1)).getChildAt(1);
        assertEquals("暂无内容", text.getText().toString());
        assertEquals(1, adapter.getItemCount());
    }
}
