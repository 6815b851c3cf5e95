/*
 * Server opening tab of the game detail screen, shown as a two-column grid. An
 * OpenServerPresenter, attached to this fragment and given the game info, receives the adapter's
 * page requests, and showItems, the view callback, sets the status view tip from the game's open
 * service info and posts a GameDetailOpenServerTabShowDescEvent when items arrive. The adapter
 * page size is set to 16, and the presenter is detached in onDestroy.
 */
package com.xx.btgame.module.game_detail.view.fragment;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.FragmentGameDetailSubBaseBinding;
import com.xx.btgame.module.open.view.adapter.GameOpenServerAdapter;
import com.xxsy.btgame.R;

import app.event.GameDetailOpenServerTabShowDescEvent;
import app.openserver.contract.OpenServerContract;
import app.openserver.contract.OpenServerView;
import app.openserver.presenter.OpenServerPresenter;
import app.base.util.ApplicationUtils;
import lib.util.common.DensityUtils;
import pagelist.LoadDataCallback;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.List;

/**
 * 说明:游戏详情-子界面-开服开测
 */
public final class GameDetailSubOpenGameServerFragment extends GameDetailSubBaseFragment implements OpenServerView {

    /**
     * Created and attached in createPresenter and detached in onDestroy.
     */
    public OpenServerContract presenter;
    public GameOpenServerAdapter adapter = new GameOpenServerAdapter();

    /**
     * 创建核心管理者
     */
    @Override
    public void createPresenter() {
        presenter = new OpenServerPresenter();
        presenter.attach(this);
        presenter.setSoftData(getSoftData());
    }


    /**
     * 加载数据,加载更多机制
     */
    @Override
    public void loadData(int pageCount, int pageSize, LoadDataCallback<?> onLoadDataCompleteCallback) {
        Intrinsics.checkNotNullParameter(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
        presenter.load(pageCount, pageSize, onLoadDataCompleteCallback);
    }

    /**
     * 配置适配器
     */
    @Override
    public GameOpenServerAdapter getAdapter() {
        return adapter;
    }


    {
        // This initializer runs after the adapter field initializer above it, so the adapter
        // already exists when its page size is set.
        adapter.setPageSize(16);
    }

    /**
     * 销毁数据
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * 视图初始化
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentGameDetailSubBaseBinding binding = getBinding();
        RecyclerView recyclerView = binding.gameDetailSubBaseRecyclerView;
        // Replaces the linear manager installed by setupView with a two-column vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 设置间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                int position = parent.getChildAdapterPosition(view);
                Collection<?> list = adapter.getData();
                Intrinsics.checkNotNullExpressionValue(list, "adapter.data");
                // Nothing is offset while the adapter's data is empty.
                if (list.size() <= 0) return;

                // Even positions form the left column with 15dp outside and 5dp toward the middle,
                // odd ones the mirror; 05 is an octal literal equal to 5. For example, position 3
                // is odd, so it is in the right column, row 1.
                if (position % 2 == 0) {
                    outRect.left = DensityUtils.dp2px(getContext(), 15);
                    outRect.right = DensityUtils.dp2px(getContext(), 05);
                } else {
                    outRect.left = DensityUtils.dp2px(getContext(), 05);
                    outRect.right = DensityUtils.dp2px(getContext(), 15);
                }

                // Only row 0, positions 0 and 1, gets 8dp above.
                if (position / 2 == 0) {
                    // 上边距
                    outRect.top = DensityUtils.dp2px(getContext(), 8);
                }

                // Every row except the one numbered itemCount / 2 gets 10dp below: with 5 items
                // position 4 is row 2 and gets none, while with 4 items no row reaches 2 so every
                // item gets it.
                if (position / 2 != getAdapter().getItemCount() / 2) {
                    // 下边距
                    outRect.bottom = DensityUtils.dp2px(getContext(), 10);
                }
            }
        });
    }

    /**
     * 数据回调接口实现
     */
    @Override
    public void showItems(@Nullable List dataList) {
        // 没有最新开服信息显示标题
        if (getSoftData().hasOpenServiceInfo() && getSoftData().getOpenServiceInfo().getStatus() == 1) {
            // The tip is set on every result, empty or not: open service info with status 1 gives
            // the dynamic title with the game's own tip, anything else the fallback title and
            // hint; text sizes are converted from 16dp and 13dp with the application context.
            getStatusView().showTip("动态开服"
                    , getResources().getColor(R.color.common_272b37)
                    , DensityUtils.dp2px(ApplicationUtils.getApplication(), 16)
                    , Typeface.defaultFromStyle(Typeface.BOLD)
                    , getSoftData().getOpenServiceInfo().getTip()
                    , getResources().getColor(R.color.common_979ca5)
                    , DensityUtils.dp2px(ApplicationUtils.getApplication(), 13));
        } else {
            getStatusView().showTip("暂未获取到开服信息"
                    , getResources().getColor(R.color.common_272b37)
                    , DensityUtils.dp2px(ApplicationUtils.getApplication(), 16)
                    , Typeface.defaultFromStyle(Typeface.BOLD)
                    , "以游戏内实际开服为准"
                    , getResources().getColor(R.color.common_979ca5)
                    , DensityUtils.dp2px(ApplicationUtils.getApplication(), 13));
        }

        // A null or empty result posts nothing; any item posts the event on the default EventBus.
        if (dataList != null && dataList.size() > 0) {
            EventBus.getDefault().post(new GameDetailOpenServerTabShowDescEvent());
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public CharSequence getEmptyTip() {
        return "精彩内容，敬请期待";
    }

}
