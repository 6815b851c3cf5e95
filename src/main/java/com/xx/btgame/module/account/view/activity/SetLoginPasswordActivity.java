package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;

import com.xx.btgame.databinding.ActivityAccountRegisterBinding;
import com.xxsy.btgame.R;

import app.callback.UserCenterEngine;
import app.event.SelectionState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The register screen (account, password and its confirmation, on ActivityAccountRegisterBinding).
 * A login finished meanwhile closes it and is reported to UserCenterEngine as 1.
 */
public class SetLoginPasswordActivity extends LoginBaseActivity {
    public ActivityAccountRegisterBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityAccountRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityArRpbopTitleBar.setTitle(R.string.login_register);
        binding.activityArRpbopTitleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(SelectionState selectionState) {
        if (selectionState.getChecked()) {
            finish();
            UserCenterEngine.getInstance().notifyLoginResult(this, 1, getIntent().getBooleanExtra("IS_FROM_AUTH", false));
        }
    }
}
