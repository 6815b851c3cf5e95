/*
 * Shows only a title bar and waits for a login result. A checked SelectionState event closes the
 * screen and reports 1 to UserCenterEngine, together with the IS_FROM_AUTH extra (false when
 * absent). The subscription lasts from onCreate to onDestroy.
 */
package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import app.callback.UserCenterEngine;
import app.event.SelectionState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A plain login route screen (title only). A login finished meanwhile closes it and is reported
 * to UserCenterEngine as 1.
 */
public class SetUserInfoActivity extends LoginBaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setTitle(R.string.set_user_info_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        // The title bar is the entire content view, matching the parent's width and wrapping its
        // height.
        setContentView(titleBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(SelectionState selectionState) {
        // An unchecked state is ignored and the screen stays open.
        if (selectionState.getChecked()) {
            finish();
            UserCenterEngine.getInstance().notifyLoginResult(this, 1, getIntent().getBooleanExtra("IS_FROM_AUTH", false));
        }
    }
}
