/*
 * Activity listing trial-play tasks in a paged list inside a NestedScrollView, with a title bar
 * that fades in as the page scrolls. onCreate inflates the binding, registers with EventBus and
 * attaches a TryPlayTaskPresenter before initViews. The order matters because the adapter's
 * load-more listener calls presenter.loadTasks for each page and passes it the adapter's callback.
 * Toggle events from EventBus show or hide the loading view on the main thread. onDestroy
 * unregisters from EventBus and detaches the presenter, undoing what onCreate set up.
 */
package com.xx.btgame.module.task.view.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.ActivityTryPlayTaskBinding;
import com.xx.btgame.module.task.adapter.TryPlayTaskAdapter;
import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.config.ServerUrls;
import app.event.Toggle;
import app.trial.TryPlayPresenter;
import app.trial.TryPlayTaskView;
import app.trial.presenter.TryPlayTaskPresenter;
import shared.stat.event.report.Tracker;
import lib.util.common.DensityUtils;
import proto.client.ActiveScreen;
import pagelist.LoadDataCallback;
import shared.recycler.adapter.paging.base.LoadMoreListener;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;
import app.lib.list.adapter.base.item.TaskItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TryPlayTaskActivity extends BaseActivity implements TryPlayTaskView {
    public ActivityTryPlayTaskBinding binding;
    public TryPlayTaskAdapter adapter;
    /**
     * Created and attached in onCreate; the load-more listener assumes it is set.
     */
    public TryPlayPresenter presenter;
    /**
     * Stays empty when the intent has no REPORT_PAGE_NAME extra, and is then reported as an empty
     * source.
     */
    public String reportPageName = "";// 上报页面名称

    /**
     * Used once the page has scrolled past 200 px and the white bar is mostly opaque: a dark
     * status bar, with text and icons in common_272b37.
     */
    public final void applyDarkTitleBar() {
        this.setDarkStatusBar();
        CommonTitleBar titleBar = this.binding.titleBar;
        titleBar.setTextColor(this.getResources().getColor(R.color.common_272b37));
        titleBar.setImgTint(this.getResources().getColor(R.color.common_272b37));
    }

    /**
     * Used near the top of the page, where the bar is see-through: a light status bar with white
     * text and icons.
     */
    public final void applyLightTitleBar() {
        this.setLightStatusBar();
        CommonTitleBar titleBar = this.binding.titleBar;
        titleBar.setTextColor(this.getResources().getColor(android.R.color.white));
        titleBar.setImgTint(this.getResources().getColor(android.R.color.white));
    }

    /**
     * 初始化View
     */
    public final void initViews() {
        // 获取上报名称
        if (this.getIntent().hasExtra("REPORT_PAGE_NAME")) {
            String pageName = this.getIntent().getStringExtra("REPORT_PAGE_NAME");
            this.reportPageName = pageName;
        }
        // 上报事件
        Tracker.Event event = Tracker.getInstance().newEvent();
        event.put("source", this.reportPageName);
        event.track(2300);
        // setup title bar
        this.applyLightTitleBar();
        CommonTitleBar titleBar = this.binding.titleBar;
        titleBar.setTitleBarBackground(titleBar.getResources().getColor(android.R.color.white));
        titleBar.setTitleBarAlpha(0.0F);
        titleBar.setTitle(R.string.try_play_task_list_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TryPlayTaskActivity.this.onBackPressed();
            }
        });
        titleBar.setRightImage(R.drawable.ic_service_mic, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Tracker.getInstance().newEvent().track(2301);
                GameNavigator.openTryPlayDownload(TryPlayTaskActivity.this, "下载试玩");
            }
        });
        titleBar.setSecondRightImage(R.drawable.icon_question, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                //上报点击帮助事件
                Tracker.getInstance().newEvent().track(2302);
                GameNavigator.openWebPage(TryPlayTaskActivity.this, "", ServerUrls.instance.getTryPlayUrl());
            }
        });
        // setup recycler view
        this.adapter = new TryPlayTaskAdapter(this.binding.scrollView);
        // Empty state the adapter shows when no tasks load, with the card background on all of its
        // parts.
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig();
        emptyViewConfig.setContext(this);
        emptyViewConfig.setEmptyText(this.getString(R.string.try_play_task_list_no_data));
        emptyViewConfig.setEmptyIcon(R.drawable.icon_no_data);
        emptyViewConfig.setContainerBackground(R.drawable.bg_common_card);
        emptyViewConfig.setListBackground(R.drawable.bg_common_card);
        emptyViewConfig.setTopBackground(R.drawable.bg_common_card);
        emptyViewConfig.setBottomBackground(R.drawable.bg_common_card);

        this.adapter.setEmptyView(emptyViewConfig);
        this.adapter.setLoadMoreListener(new LoadMoreListener<TaskItem>() {
            @Override
            public final void onLoadMore(int page, int limit, LoadDataCallback<TaskItem> callback) {
                // The adapter supplies page and limit, and the presenter is expected to deliver
                // results through callback.
                presenter.loadTasks(page, limit, callback);
            }
        });
        this.adapter.setLoadMoreEnabled(true);
        this.adapter.setShowNoMoreView(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        RecyclerView recyclerView = this.binding.tryPlayTaskRecyclerView;
        recyclerView.setLayoutManager(layoutManager);
        this.binding.tryPlayTaskRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(TryPlayTaskActivity.this, 20.0F);
                } else {
                    outRect.bottom = DensityUtils.dp2px(TryPlayTaskActivity.this, 10.0F);
                }
            }
        });
        this.binding.tryPlayTaskRecyclerView.setAdapter(this.adapter);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, and focus is
        // off so the list does not take focus.
        this.binding.tryPlayTaskRecyclerView.setNestedScrollingEnabled(false);
        this.binding.tryPlayTaskRecyclerView.setFocusable(false);
        // View.setOnScrollChangeListener needs API 23; older devices skip the fade and get a fully
        // opaque title bar at once.
        if (Build.VERSION.SDK_INT >= 23) {
            this.binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    float offset = (float) scrollY;
                    // Alpha grows linearly: scrollY 160 gives 0.5 with light styling, and 240
                    // gives 0.75 with dark styling; past 320 the value exceeds 1 and is passed on
                    // as is.
                    float alpha = offset / 320.0F;
                    // The style flips at 200 px, where alpha is 0.625, and one branch or the other
                    // runs on every scroll change, not only when the threshold is crossed.
                    if (offset > 200.0F) {
                        applyDarkTitleBar();
                    } else {
                        applyLightTitleBar();
                    }

                    binding.titleBar.setTitleBarAlpha(alpha);
                }
            });
        } else {
            this.binding.titleBar.setTitleBarAlpha(1.0F);
        }
    }

    /**
     * Activity lifecycle
     */

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityTryPlayTaskBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // Registered here and unregistered in onDestroy, so Toggle events reach this activity only
        // between the two.
        EventBus.getDefault().register(this);
        this.presenter = new TryPlayTaskPresenter();
        this.presenter.attachView(this);
        // initViews runs last because it needs both the binding and the attached presenter.
        this.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.presenter.detachView();
    }

    /**
     * EventBus event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showLoadingView(Toggle tryPlayTaskLoadingEvent) {
        // An enabled Toggle shows the loading view and a disabled one hides it.
        if (tryPlayTaskLoadingEvent.getEnabled()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * TryPlayTaskView implementation
     */
    @Override
    public List<?> getTasks() {
        // Returns whatever the adapter currently holds as its data.
        return this.adapter.getData();
    }

    /**
     * Both this method and showEmpty do nothing; the list and its empty state are driven by the
     * adapter's load-more callback and the empty view set up in initViews.
     */
    @Override
    public void showTasks() {
        // do nothing
    }

    @Override
    public void showEmpty() {
        // do nothing
    }

    @Override
    public BaseActivity getContext() {
        return this;
    }

    @Override
    public ActiveScreen getActiveScreen() {
        // The activity itself serves as the ActiveScreen.
        return this;
    }
}
