/*
 * Latest activities tab of the game detail screen: an ActivityListPresenter, set up with this
 * fragment and the game info, loads the list when the adapter asks and reports back through the
 * adapter's callback. The adapter has load-more disabled, and a decoration adds space above every
 * item and extra space under the last one.
 */
package com.xx.btgame.module.game_detail.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.game_detail.adapter.GameDetailSubNewsAdapter;

import app.game.detail.listener.ActionHost;
import app.game.detail.listener.ActionMarker;
import app.community.feed.presenter.ActivityListPresenter;
import lib.util.common.DensityUtils;
import pagelist.LoadDataCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * 说明:游戏详情-子界面-最新
 */
public final class GameDetailSubNewsFragment extends GameDetailSubBaseFragment implements ActionMarker {

    /**
     * Created in createPresenter during setupView, before the adapter can request data.
     */
    public ActionHost presenter;
    public GameDetailSubNewsAdapter adapter = new GameDetailSubNewsAdapter();

    @Override
    public void createPresenter() {
        presenter = new ActivityListPresenter();
        presenter.setup(this);
        presenter.setSoftData(getSoftData());
    }

    @Override
    public void loadData(int pageCount, int pageSize, LoadDataCallback<?> onLoadDataCompleteCallback) {
        Intrinsics.checkNotNullParameter(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
        // The pageSize argument is not passed on; a fixed size of 99 is requested for the given
        // page.
        presenter.updateAt(pageCount, 99, onLoadDataCompleteCallback);
    }

    @Override
    public GameDetailSubNewsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rejects null, so getAdapter never returns null.
     */
    public void setAdapter(GameDetailSubNewsAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    /**
     * Field initialisers run before this body, so the adapter created at the field is replaced
     * here by one with load-more disabled, before onViewCreated gives the adapter its listener and
     * empty view.
     */
    public GameDetailSubNewsFragment() {
        GameDetailSubNewsAdapter adapter = new GameDetailSubNewsAdapter();
        adapter.setLoadMoreEnabled(false);
        setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Added after the base setup, to the recycler view that setupView has already configured.
        getBinding().gameDetailSubBaseRecyclerView.addItemDecoration(new GameDetailSubNewsItemDecoration());
    }

    public final class GameDetailSubNewsItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int index = parent.getChildAdapterPosition(view);
            // Every item gets 10dp above; only the last item, index itemCount - 1, also gets 20dp
            // below, so with 3 items only index 2 does.
            outRect.top = DensityUtils.dp2px(getContext(), 10);

            if (index == getAdapter().getItemCount() - 1) {
                outRect.bottom = DensityUtils.dp2px(getContext(), 20);
            }
        }
    }

    @Override
    public CharSequence getEmptyTip() {
        return "暂无游戏活动 更多福利请查看返利活动";
    }

}
