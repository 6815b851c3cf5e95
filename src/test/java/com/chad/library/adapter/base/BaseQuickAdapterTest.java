/*
 * Checks BaseQuickAdapter's paging and empty-view rules by placing MineGameSubAdapter in a real
 * RecyclerView under Robolectric. show builds the activity, list and adapter and registers a
 * load-more listener. That listener records each requested page in pages and its callback in
 * callbacks. The tests then answer those callbacks by index, in the order the requests were made.
 * Because attaching the adapter sends the first request, pages is already [1] when show returns.
 */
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

import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import app.game.model.GameRankItem;
import app.lib.list.adapter.base.item.TaskItem;
import com.xx.btgame.module.my_game.adapter.MineGameSubAdapter;
import pagelist.LoadDataCallback;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

/** The list library's paging and empty-view rules, through the my-games list's adapter. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    /**
     * Page numbers in request order. The same index in callbacks holds the callback to answer for
     * that page.
     */
    private final List<Integer> pages = new ArrayList<>();
    private final List<LoadDataCallback<TaskItem>> callbacks = new ArrayList<>();

    /**
     * Builds count rank items named 游戏0, 游戏1 and so on, each wrapping a GameInfo, to stand in as
     * one page of rows.
     */
    private static List<TaskItem> games(int count) {
        List<TaskItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GameRankItem item = new GameRankItem();
            item.setGame(GameInfo.newBuilder().setBase(GameBaseInfo.newBuilder().setAppName("游戏" + i)).build());
            items.add(item);
        }
        return items;
    }

    private BaseQuickAdapter<TaskItem, BaseViewHolder<?>> show(EmptyViewConfig empty) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseQuickAdapter<TaskItem, BaseViewHolder<?>> adapter = new MineGameSubAdapter();
        // The empty view is given to the adapter before the list is attached, so the first layout
        // already has it.
        adapter.setEmptyView(empty);
        adapter.setLoadMoreListener((page, size, callback) -> { pages.add(page); callbacks.add(callback); });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The adapter is attached last; the tests rely on page 1 having been requested by the time
        // show returns.
        list.setAdapter(adapter);
        return adapter;
    }

    @Test
    public void pagesUntilAnEmptyPage() {
        BaseQuickAdapter<TaskItem, BaseViewHolder<?>> adapter = show(new EmptyViewConfig());
        assertEquals(Collections.singletonList(1), pages);
        callbacks.get(0).onSuccess(games(10));
        adapter.loadMore();
        // The second loadMore asks for nothing, because page 2 is still unanswered, so pages stays
        // [1, 2] rather than [1, 2, 3].
        adapter.loadMore();
        assertEquals(List.of(1, 2), pages);
        callbacks.get(1).onSuccess(Collections.emptyList());
        adapter.loadMore();
        // An empty page ends paging: a further loadMore requests nothing, and the count stays at
        // page 1's 10 items.
        assertEquals(List.of(1, 2), pages);
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyViewAndAFailureRetriesOnTap() {
        EmptyViewConfig empty = new EmptyViewConfig();
        empty.setEmptyText("暂无内容");
        BaseQuickAdapter<TaskItem, BaseViewHolder<?>> adapter = show(empty);
        callbacks.get(0).onError();
        // The error reaches the empty view only after queued main-thread work runs, so the looper
        // is idled before the state is read.
        ShadowLooper.idleMainLooper();
        assertEquals(EmptyViewConfig.STATE_ERROR, empty.getState());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        // Tapping the error view asks for page 1 again rather than page 2, so pages becomes [1,
        // 1].
        empty.getView().performClick();
        assertEquals(List.of(1, 1), pages);
        callbacks.get(1).onSuccess(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        // Reaches the message by position (child 1 of child 1 of the empty view's root), so
        // reordering the empty layout's children breaks this line.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) empty.getView()).getChildAt(1)).getChildAt(1);
        assertEquals("暂无内容", text.getText().toString());
        // With no data the empty view is the adapter's single row, so the count is 1 rather than
        // 0.
        assertEquals(1, adapter.getItemCount());
    }
}
