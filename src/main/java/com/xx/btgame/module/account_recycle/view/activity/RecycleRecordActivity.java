/*
 * Pages the user's recycle records through RecycleGamePresenter.requestList, called from the
 * adapter's load-more listener, and shows an empty text when there are none. It stays subscribed
 * from onCreate to onDestroy to ConfigHolder, which AccountRecycleActivity posts after a recycle,
 * and reloads the list when that event arrives. The RetryListener methods are empty because this
 * screen only reads records.
 */
package com.xx.btgame.module.account_recycle.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.ActivityCommonRecyclerviewBinding;
import com.xx.btgame.module.account_recycle.view.holder.HolderRecycleRecord;
import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.api.RetryListener;
import app.event.ConfigHolder;
import app.lib.list.adapter.base.item.TaskItem;
import e.a0.a.e.b.presenter.RecycleGamePresenter;
import proto.client.ActiveScreen;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

/** The user's recycle records, a page at a time; loaded again when an account was recycled. */
public final class RecycleRecordActivity extends BaseActivity implements RetryListener {
    public ActivityCommonRecyclerviewBinding binding;
    /**
     * Given this activity as its RetryListener; only requestList is called here.
     */
    private final RecycleGamePresenter presenter = new RecycleGamePresenter(this);
    private BaseQuickAdapter<TaskItem, BaseViewHolder<?>> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.commonTitleBar.setTitle(R.string.recycle_account_record);
        binding.commonTitleBar.setLeftButton(R.drawable.icon_black_back, v -> finish());
        adapter = new BaseQuickAdapter<TaskItem, BaseViewHolder<?>>() {
            @Override
            public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new HolderRecycleRecord(getItemView(R.layout.holder_recycle_record, parent));
            }
        };
        EmptyViewConfig empty = new EmptyViewConfig();
        empty.setEmptyText(getString(R.string.recycle_record_empty));
        adapter.setEmptyView(empty);
        // Paging lives in the adapter, which hands page, page size and its callback to the
        // presenter.
        adapter.setLoadMoreListener((page, pageSize, callback) -> presenter.requestList(page, pageSize, callback));
        binding.commonList.setLayoutManager(new LinearLayoutManager(this));
        binding.commonList.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no reload event reaches the adapter after that.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** An account was recycled on the recycle screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedeemOperationEvent(ConfigHolder event) {
        // Reloads the whole list, so the new record is included.
        adapter.reload();
    }

    @Override
    public ActiveScreen getCallback() {
        return this;
    }

    // This screen only lists; it submits no recycle.
    @Override
    public void onRetry() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
