/*
 * Screen listing the user's strategy posts. onCreate inflates the binding and then calls init,
 * which creates the presenter, sets up the title bar and builds the paged list. The adapter asks
 * the presenter for each page, and the presenter reports back through the MyStrategyView interface
 * this activity implements.
 */
package com.xx.btgame.module.my_strategy.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.ActivityMyStrategyBinding;
import com.xx.btgame.module.my_strategy.adapter.MyStrategyAdapter;
import com.xx.btgame.view.activity.BaseActivity;

import app.common.GameNavigator;
import app.config.ServerUrls;
import app.strategy.presenter.MyStrategyPresenter;
import app.strategy.presenter.MyStrategyView;
import app.strategy.presenter.StrategyPresenter;
import lib.util.common.DensityUtils;
import proto.client.ActiveScreen;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

public final class MyStrategyActivity extends BaseActivity implements MyStrategyView {

    public ActivityMyStrategyBinding binding;

    /**
     * Declared as the MyStrategyPresenter type but filled with a StrategyPresenter that receives
     * this activity as its view.
     */
    public MyStrategyPresenter presenter;
    public MyStrategyAdapter adapter;

    public final void initAdapter() {
        adapter = new MyStrategyAdapter();
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setEmptyView(binding.getRoot(), binding.strategyList);
        emptyView.setEmptyText("暂无内容");
        adapter.setEmptyView(emptyView);
        // Each page request passes its index, size and completion callback straight to the
        // presenter; the lambda reads the presenter field at call time.
        adapter.setLoadMoreListener((pageIndex, pageSize, onLoadDataCompleteCallback) -> presenter.load(pageIndex, pageSize, onLoadDataCompleteCallback));

        binding.strategyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.strategyList.setAdapter(adapter);
        binding.strategyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets 15dp of space above it and every row 10dp below, so rows sit
                // 10dp apart and the list starts 15dp from the top.
                if (parent.getChildLayoutPosition(view) == 0)
                    outRect.top = DensityUtils.dp2px(MyStrategyActivity.this, 15);

                outRect.bottom = DensityUtils.dp2px(MyStrategyActivity.this, 10);
            }
        });
    }

    public final void initPresenter() {
        presenter = new StrategyPresenter(this);
    }

    public final void initTitleBar() {
        binding.titleBar.setTitle("我的攻略");
        binding.titleBar.setRightText("攻略须知", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameNavigator.openWebPage(MyStrategyActivity.this, "", ServerUrls.postReviewUrl);
            }
        });
        binding.titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs after onCreate sets binding, which the title bar and list setup read; the presenter is
     * created first so it exists before the adapter can request a page.
     */
    public final void init() {
        initPresenter();
        initTitleBar();
        initAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyStrategyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    @Override
    public ActiveScreen getBaseView() {
        // The activity itself serves as its ActiveScreen.
        return this;
    }
}
