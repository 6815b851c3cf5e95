package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;

import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import app.callback.UserCenterEngine;
import app.event.FinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binding a phone (opened by UserCenterEngine.startBindPhone). Its result goes to
 * UserCenterEngine.completeCallback when it closes: 1 when a FinishEvent (the phone is bound)
 * closed it, 2 when the user left.
 */
public class PhoneBindActivity extends BaseActivity {
    private int result = 2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setTitle(R.string.phone_bind_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        setContentView(titleBar);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFinish(FinishEvent event) {
        result = 1;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UserCenterEngine.getInstance().completeCallback(result);
    }
}
