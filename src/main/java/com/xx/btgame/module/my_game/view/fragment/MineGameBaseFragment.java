/*
 * Shared base for the my-games list pages. onViewCreated calls the subclass's initPresenter, then
 * setupRecyclerView, then registers with UserCenterEngine. setupRecyclerView builds the adapter,
 * routes paging requests to the presenter, and sets the empty view, layout and spacing. Any event
 * from UserCenterEngine reloads the list. onDestroyView unregisters from UserCenterEngine and
 * detaches the presenter.
 */
package com.xx.btgame.module.my_game.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.FragmentMineGameListBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;
import com.xx.btgame.module.my_game.adapter.MineGameSubAdapter;

import app.callback.IntReceiver;
import app.callback.UserCenterEngine;
import shared.app.core.module.mygame.contract.GameListPresenter;
import shared.app.core.module.mygame.contract.GameListView;
import pagelist.LoadDataCallback;
import shared.recycler.adapter.paging.base.LoadMoreListener;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;
import lib.util.common.DensityUtils;
import app.lib.list.adapter.base.item.TaskItem;

public abstract class MineGameBaseFragment extends BasePageFragment implements IntReceiver, GameListView {
    /**
     * Set in onCreateView and read by setupRecyclerView.
     */
    public FragmentMineGameListBinding binding;
    /**
     * Stays null until setupRecyclerView runs, which is why the listener setup and onEvent check
     * it.
     */
    public MineGameSubAdapter adapter;
    /**
     * Assigned by the subclass's initPresenter through setPresenter.
     */
    public GameListPresenter presenter;

    public abstract void initPresenter();

    public abstract String getEmptyText();

    public final MineGameSubAdapter getAdapter() {
        return this.adapter;
    }

    public final GameListPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Forwards each paging request's offset, limit and callback to the presenter. If the presenter
     * is null, the request is dropped and the callback is never called.
     */
    public void initLoadMoreListener() {
        MineGameSubAdapter mineGameSubAdapter = this.adapter;
        if (mineGameSubAdapter != null) {
            mineGameSubAdapter.setLoadMoreListener(new LoadMoreListener<TaskItem>() {
                @Override
                public final void onLoadMore(int offset, int limit, LoadDataCallback<TaskItem> onLoadDataCompleteCallback) {
                    GameListPresenter gameListPresenter = MineGameBaseFragment.this.getPresenter();
                    if (gameListPresenter != null) {
                        gameListPresenter.loadData(offset, limit, onLoadDataCompleteCallback);
                    }
                }
            });
        }
    }

    public final void setupRecyclerView() {
        this.adapter = new MineGameSubAdapter();
        // This call has to come after the adapter is created. Otherwise its null check turns it
        // into a no-op.
        initLoadMoreListener();
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig();
        emptyViewConfig.setContext(getContext());
        emptyViewConfig.setEmptyText(getEmptyText());
        this.adapter.setEmptyView(emptyViewConfig);
        RecyclerView recyclerView = this.binding.mineGameSubBaseRecyclerView;
        recyclerView.setAdapter(this.adapter);
        // Vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Every item gets a 10dp bottom gap, the first item also gets a 10dp top gap, and the last
        // item's bottom gap grows to 20dp. With 3 items, position 0 gets 10dp top and 10dp bottom,
        // position 1 gets 10dp bottom, and position 2 gets 20dp bottom. A single item gets 10dp
        // top and 20dp bottom.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                if (childLayoutPosition == 0) {
                    rect.top = DensityUtils.dp2px(MineGameBaseFragment.this.getContext(), 10.0f);
                }
                rect.bottom = DensityUtils.dp2px(MineGameBaseFragment.this.getContext(), 10.0f);
                MineGameSubAdapter adapter = MineGameBaseFragment.this.getAdapter();
                if (childLayoutPosition == adapter.getItemCount() - 1) {
                    rect.bottom = DensityUtils.dp2px(MineGameBaseFragment.this.getContext(), 20.0f);
                }
            }
        });
    }

    public final void setPresenter(GameListPresenter gameListPresenter) {
        this.presenter = gameListPresenter;
    }

    @Override
    public void onEvent(int event) {
        MineGameSubAdapter mineGameSubAdapter = this.adapter;
        if (mineGameSubAdapter != null) {
            mineGameSubAdapter.reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentMineGameListBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed here so engine events stop reloading a list whose view is gone.
        UserCenterEngine.Companion.getInstance().removeObserver(this);
        GameListPresenter gameListPresenter = this.presenter;
        if (gameListPresenter != null) {
            gameListPresenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The presenter has to be set before setupRecyclerView, so that paging requests find it.
        // The observer is added last, once the adapter it reloads exists.
        initPresenter();
        setupRecyclerView();
        UserCenterEngine.Companion.getInstance().addObserver(this);
    }
}
