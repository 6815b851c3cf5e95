package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;

import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import app.callback.UserCenterEngine;

/**
 * Real-name verification (opened by UserCenterEngine.startVerifiedActivity). Leaving it reports 2
 * (not verified) to the waiting listeners.
 */
public class VerifiedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setTitle(R.string.verified_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        setContentView(titleBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserCenterEngine.getInstance().notifyVerifiedListeners(2);
    }
}
