/*
 * Lists the logged-in user's game accounts for recycling; RecyclableListPresenter supplies the
 * pages through the adapter's load-more listener. A login prompt replaces the list when no user is
 * logged in. The login state is read in onCreate and checked again in onResume, so returning from
 * login switches the views and reloads. A recycle tap arrives as RecycleOperationEvent carrying
 * GameUin bytes. A selected account is submitted through RecycleGamePresenter, after the rules
 * notice unless the notice was turned off for good. A successful recycle (onTimeout) and a bind
 * made elsewhere (RecycleOperationStateEvent) both reload the list.
 */
package com.xx.btgame.module.account_recycle.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xx.btgame.databinding.ActivityAccountRecycleBinding;
import com.xx.btgame.databinding.RecycleNoticeBinding;
import com.xx.btgame.module.account_recycle.view.holder.HolderAccountRecycle;
import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.api.CallbackProvider;
import app.account.api.RetryListener;
import app.base.util.ToastUtil;
import app.callback.UserCenterEngine;
import app.common.UserInfoManager;
import app.event.ConfigHolder;
import app.event.RefreshUserDataEvent;
import app.event.RecycleOperationEvent;
import app.event.RecycleOperationStateEvent;
import app.lib.list.adapter.base.item.TaskItem;
import app.storage.SPCenter;
import e.a0.a.e.b.exchange.AccountExchangeManager;
import e.a0.a.e.b.presenter.RecyclableListPresenter;
import e.a0.a.e.b.presenter.RecycleGamePresenter;
import proto.GameUin;
import proto.client.ActiveScreen;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

/**
 * Account recycle: the logged-in user's game accounts grouped by game (or a login prompt), the
 * recycle rules, the way to the records and to binding an account. A tap on an account's recycle
 * button arrives as RecycleOperationEvent; after the rules notice it is submitted.
 */
public final class AccountRecycleActivity extends BaseActivity implements CallbackProvider, RetryListener {
    /** Set once the user ticked "don't show again" on the rules notice. */
    static final String KEY_NOTICE_NO_MORE = "RECYCLE_NOTICE_NO_MORE";

    public ActivityAccountRecycleBinding binding;
    /**
     * Supplies list pages; the adapter passes its page, page size and callback straight through.
     */
    private final RecyclableListPresenter listPresenter = new RecyclableListPresenter(this);
    private final RecycleGamePresenter recyclePresenter = new RecycleGamePresenter(this);
    private BaseQuickAdapter<TaskItem, BaseViewHolder<?>> adapter;
    /**
     * The login state last shown. onResume compares against it so that it acts only on a change.
     */
    private boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountRecycleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(R.string.recycle_account_title);
        binding.titleBar.setLeftButton(R.drawable.icon_black_back, v -> finish());
        binding.titleBar.setRightText(getString(R.string.account_bind_title),
                v -> startActivity(new Intent(this, AccountBindActivity.class)));
        binding.recycleRecord.setOnClickListener(v -> startActivity(new Intent(this, RecycleRecordActivity.class)));
        binding.recycleRules.setOnClickListener(v -> showNotice(null));
        binding.noLoginButton.setOnClickListener(v -> UserCenterEngine.getInstance().login(this, null, false));
        // Loading of the notice text starts here. showNotice shows whatever getRecycleNotice holds
        // when the dialog opens.
        AccountExchangeManager.Companion.getInstance().loadRecycleNoticeIfNeeded();

        adapter = new BaseQuickAdapter<TaskItem, BaseViewHolder<?>>() {
            @Override
            public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new HolderAccountRecycle(getItemView(R.layout.holder_account_recycle, parent));
            }
        };
        EmptyViewConfig empty = new EmptyViewConfig();
        empty.setEmptyText(getString(R.string.recycle_account_empty));
        adapter.setEmptyView(empty);
        adapter.setLoadMoreListener((page, pageSize, callback) -> listPresenter.requestList(page, pageSize, callback));
        binding.accountList.setLayoutManager(new LinearLayoutManager(this));
        // The initial state: showLoginState hides the list and shows the prompt for a logged-out
        // user.
        loggedIn = UserInfoManager.INSTANCE.getUserInfo().isLogined();
        showLoginState();
        binding.accountList.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the login screen: the prompt goes and the user's accounts are loaded.
        boolean nowLoggedIn = UserInfoManager.INSTANCE.getUserInfo().isLogined();
        // Example: logged out at onCreate and logged in after returning from login, loggedIn goes
        // from false to true, the prompt hides and the list reloads. A logout likewise brings the
        // prompt back.
        if (nowLoggedIn != loggedIn) {
            loggedIn = nowLoggedIn;
            showLoginState();
            adapter.reload();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showLoginState() {
        binding.noLoginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        binding.accountList.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /** The rules notice; with an account to recycle, agreeing submits it. */
    private void showNotice(Runnable onAgree) {
        // With onAgree null (the rules button), the dialog only informs: the don't-show-again box
        // is hidden and agree just closes it.
        Dialog dialog = new Dialog(this);
        RecycleNoticeBinding notice = RecycleNoticeBinding.inflate(getLayoutInflater());
        notice.contentText.setText(AccountExchangeManager.Companion.getInstance().getRecycleNotice());
        notice.noMoreCheckBox.setVisibility(onAgree == null ? View.GONE : View.VISIBLE);
        notice.cancelButton.setOnClickListener(v -> dialog.dismiss());
        notice.agreeButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (onAgree != null) {
                if (notice.noMoreCheckBox.isChecked()) {
                    // Saved only when agree is pressed with the box ticked. Cancel saves nothing,
                    // so the notice appears again next time.
                    SPCenter.putInt(KEY_NOTICE_NO_MORE, 1);
                }
                onAgree.run();
            }
        });
        dialog.setContentView(notice.getRoot());
        dialog.show();
    }

    /** A recycle tap: an account that can be recycled is submitted; no account or one that can't sends nothing. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleOperationEvent(RecycleOperationEvent event) {
        // Events without data, with bytes that do not parse as a GameUin, or with an unselected
        // account end here and send nothing.
        if (event.getData() == null) {
            return;
        }
        GameUin account;
        try {
            account = GameUin.parseFrom(event.getData());
        } catch (InvalidProtocolBufferException e) {
            return;
        }
        if (!account.getSelected()) {
            return;
        }
        // Built once, so the saved choice and the notice's agree button run the same submit. The
        // loading it shows is hidden in onRetry.
        Runnable submit = () -> {
            showLoading();
            recyclePresenter.reportSpend(account.getUin(), event.getContentType(), event.getUrl());
        };
        // 1 means the box was ticked on an earlier agree. The default 0 shows the notice every
        // time.
        if (SPCenter.getInt(KEY_NOTICE_NO_MORE, 0) == 1) {
            submit.run();
        } else {
            showNotice(submit);
        }
    }

    /** The user's game accounts changed (one was bound). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleOperationEvent(RecycleOperationStateEvent event) {
        // This overload shares its name with the one above; EventBus tells the two apart by the
        // event type.
        adapter.reload();
    }

    @Override
    public ActiveScreen getCallback() {
        return this;
    }

    /** The recycle answer arrived. */
    @Override
    public void onRetry() {
        hideLoading();
    }

    /** The account was recycled: it leaves the list for the records. */
    @Override
    public void onTimeout() {
        ToastUtil.showToast(R.string.recycle_account_success);
        adapter.reload();
        // ConfigHolder makes RecycleRecordActivity reload its records, and RefreshUserDataEvent
        // announces that user data changed.
        EventBus.getDefault().post(new ConfigHolder());
        EventBus.getDefault().post(new RefreshUserDataEvent());
    }

    @Override
    public void onError(int code, String message) {
        // Shows the message as given.
        ToastUtil.showToast(message);
    }
}
