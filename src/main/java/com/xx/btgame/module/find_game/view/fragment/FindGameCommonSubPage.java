/*
 * Shows one paged list of games inside the find-game screen, and listType sets how its rows are
 * built. pageLazyStart creates a DetailPresenter bound to this page and a list adapter. Each
 * load-more request from the adapter stores the adapter's callback and asks the presenter for that
 * page. Games that arrive through addItems become detail rows (listType 3) or header rows
 * (listType 2) and go to the last stored callback. selectTab turns types 3 and 4 into load errors
 * on that same callback. The binding made in onCreateView must exist before pageLazyStart runs.
 */
package com.xx.btgame.module.find_game.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.FragmentOnlyRecycleViewBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;
import com.xx.btgame.module.find_game.view.adapter.MainFindGameListAdapter;

import app.data.proto.GameInfo;
import app.data.proto.CategoryItem;
import proto.client.ActiveScreen;
import app.event.SoftDataWrapper;
import app.event.DetailItem;
import app.game.detail.view.DetailCallback;
import app.game.detail.view.DetailActions;
import app.game.detail.data.DetailHeaderItem;
import app.main.core.module.findgame.presenter.DetailPresenter;
import lib.util.common.DensityUtils;
import pagelist.LoadDataCallback;
import shared.recycler.adapter.paging.base.LoadMoreListener;
import app.lib.list.adapter.base.item.TaskItem;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 找游戏子界面
 */
public final class FindGameCommonSubPage extends BasePageFragment implements DetailActions {

    /**
     * Passed to the presenter's canShow when the list starts, and kept in the arguments so
     * onCreate can restore it.
     */
    public int pageType;
    //分类名称
    public String categoryName;
    /**
     * Chooses how addItems builds rows: 3 gives detail items, 2 gives header items, and any other
     * value adds nothing.
     */
    public int listType;
    public FragmentOnlyRecycleViewBinding binding;
    public DetailCallback presenter;
    /**
     * Callback from the adapter's latest load-more request. It stays null until the first request,
     * and until then built items and errors are not delivered.
     */
    public LoadDataCallback<TaskItem> loadDataCallback;

    // 构造函数
    /** For the fragment manager when it restores the page: the values are in the arguments. */
    public FindGameCommonSubPage() {
        this(0, "", 0);
    }

    /**
     * Stores the three values in the fields and in the arguments, so onCreate can read the same
     * values back after the system re-creates the page with the no-argument constructor.
     */
    public FindGameCommonSubPage(int pageType, String categoryName, int listType) {
        Bundle arguments = new Bundle();
        arguments.putInt("pageType", pageType);
        arguments.putString("categoryName", categoryName);
        arguments.putInt("listType", listType);
        setArguments(arguments);
        this.pageType = pageType;
        this.categoryName = categoryName;
        this.listType = listType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments win over the fields: after a restore the fields hold the no-argument
        // defaults (0, empty, 0) and are replaced here.
        pageType = requireArguments().getInt("pageType");
        categoryName = requireArguments().getString("categoryName");
        listType = requireArguments().getInt("listType");
    }

    @Override
    public void pageLazyStart() {
        presenter = new DetailPresenter();
        presenter.bind(this);
        presenter.canShow(pageType);
        binding.rvList.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        MainFindGameListAdapter adapter = new MainFindGameListAdapter();
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig();
        emptyViewConfig.setContext(getContext());
        adapter.setEmptyView(emptyViewConfig);
        adapter.setLoadMoreListener(new LoadMoreListener<TaskItem>() {
            @Override
            public void onLoadMore(int page, int pageSize, LoadDataCallback<TaskItem> callback) {
                // Every request replaces the stored callback, so only the newest request can be
                // answered by addItems or selectTab.
                loadDataCallback = callback;
                presenter.onPageChanged(page, pageSize);
            }
        });
        binding.rvList.setAdapter(adapter);
        // 首项顶部与每项底部留白,末项底部留白加大
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view that is being removed reports -1 here, so it counts as neither the first
                // row nor, unless the list is empty, the last row.
                final int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = DensityUtils.dp2px(view.getContext(), 10.0F);
                }
                outRect.bottom = DensityUtils.dp2px(view.getContext(), 10.0F);
                RecyclerView.Adapter<?> rvAdapter = parent.getAdapter();
                // The last row's bottom gap becomes 15dp instead of 10dp. With 5 items, position 4
                // gets 15dp, positions 0 to 3 get 10dp, and position 0 also gets a 10dp top.
                if (rvAdapter != null && position == rvAdapter.getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(getContext(), 15.0F);
                }
            }
        });
    }

    /**
     * Wraps each game in a DetailItem titled with the category name and typed 1511, keeping the
     * input order; an empty list still delivers an empty success.
     */
    public final void buildDetailItems(List<GameInfo> gameInfoList) {
        List<TaskItem> taskItems = new ArrayList<>();
        for (GameInfo gameInfo : gameInfoList) {
            SoftDataWrapper item = new SoftDataWrapper();
            item.bind(gameInfo);
            DetailItem detailItem = new DetailItem();
            detailItem.setData(item);
            detailItem.setTitle(categoryName);
            detailItem.setType(1511);
            taskItems.add(detailItem);
        }
        if (loadDataCallback != null) {
            loadDataCallback.onSuccess(taskItems);
        }
    }

    /**
     * Works like buildDetailItems but makes header rows, and only the first page numbers rows by
     * position. Page 0 with three games gives indices 0, 1, 2, while any later page gives -1 to
     * every row.
     */
    public final void buildHeaderItems(int pageNo, List<GameInfo> gameInfoList) {
        List<TaskItem> taskItems = new ArrayList<>();
        int index = 0;
        for (GameInfo gameInfo : gameInfoList) {
            SoftDataWrapper item = new SoftDataWrapper();
            item.bind(gameInfo);
            DetailHeaderItem header = new DetailHeaderItem();
            header.setConfig(item);
            header.setIndex(pageNo == 0 ? index : -1);
            header.setUrl(categoryName);
            header.setPosition(1508);
            taskItems.add(header);
            index++;
        }
        if (loadDataCallback != null) {
            loadDataCallback.onSuccess(taskItems);
        }
    }

    @Override
    public void addItems(int pageNo, List<GameInfo> gameInfoList) {
        switch (this.listType) {
            case 3:
                buildDetailItems(gameInfoList);
                break;
            case 2:
                buildHeaderItems(pageNo, gameInfoList);
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnlyRecycleViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page kept off screen may not have started, so it has no presenter yet.
        if (presenter != null)
        presenter.reset();
    }

    @Override
    public void selectTab(int type) {
        switch (type) {
            case 3:
                if (loadDataCallback != null) {
                    loadDataCallback.onError(3, "");
                }
                break;
            case 4:
                if (loadDataCallback != null) {
                    loadDataCallback.onError(4, "");
                }
                break;
        }
    }

    @Override
    public void removeItem(int index) {

    }

    /**
     * The page itself is returned as the screen object.
     */
    @Override
    public ActiveScreen getRepository() {
        return this;
    }

    @Override
    public void setItems(@NonNull List<CategoryItem> categoryList) {

    }
}
