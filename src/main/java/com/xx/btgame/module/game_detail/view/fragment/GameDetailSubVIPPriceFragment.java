/*
 * Shows a game's VIP price table as a list in the game-detail screen. createPresenter builds a
 * PagePresenter and registers this fragment as its tracker. loadData asks the presenter for data
 * using the game id from the soft data. An item decoration spaces the rows only while the adapter
 * holds data, and onDestroyView pauses the presenter.
 */
package com.xx.btgame.module.game_detail.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.game_detail.adapter.GameDetailVIPPriceAdapter;

import app.data.proto.GameBaseInfo;
import app.game.detail.listener.ViewTracker;
import app.game.detail.listener.TrackerMarker;
import app.community.feed.presenter.PagePresenter;
import lib.util.common.DensityUtils;
import pagelist.LoadDataCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class GameDetailSubVIPPriceFragment extends GameDetailSubBaseFragment implements TrackerMarker {

    /**
     * Null until createPresenter runs; loadData and onDestroyView throw through checkNotNull if it
     * is still null.
     */
    public ViewTracker presenter;
    public GameDetailVIPPriceAdapter adapter;

    public GameDetailSubVIPPriceFragment() {
        super();
        this.adapter = new GameDetailVIPPriceAdapter();
    }

    @Override
    public void createPresenter() {
        this.presenter = new PagePresenter();
        ViewTracker presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.addTracker(this);
    }

    @Override
    public void loadData(int currentPage, int pageSize, LoadDataCallback<?> onLoadDataCompleteCallback) {
        Intrinsics.checkNotNullParameter(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
        ViewTracker presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        GameBaseInfo base = this.getSoftData().getBase();
        // The literal 1 goes where the post fragment passes pageSize, so the pageSize argument is
        // not used here.
        presenter.track(base.getGameId(), currentPage, 1, onLoadDataCompleteCallback);
    }

    @Override
    public GameDetailVIPPriceAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewTracker presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.pause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().gameDetailSubBaseRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Adapter position of this child; it is compared with 0 below to find the first
                // row.
                int position = parent.getChildAdapterPosition(view);
                Collection<?> data = GameDetailSubVIPPriceFragment.this.getAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "adapter.data");
                // With no data, no offsets are added. With three items, the first gets 18dp on top
                // and 20dp below, and the other two get only 20dp below.
                if (data.size() > 0) {
                    if (position == 0) {
                        outRect.top = DensityUtils.dp2px(GameDetailSubVIPPriceFragment.this.getContext(), 18.0F);
                    }

                    outRect.bottom = DensityUtils.dp2px(GameDetailSubVIPPriceFragment.this.getContext(), 20.0F);
                }

            }
        });
    }

    @Override
    public CharSequence getEmptyTip() {
        // Empty-list text returned to the base fragment.
        return "暂无VIP价格表";
    }
}
