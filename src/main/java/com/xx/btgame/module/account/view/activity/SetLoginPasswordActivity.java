/*
 * Registers an account from a password typed twice. onCreate picks where the account comes from:
 * with a non-empty REGISTER_ACCOUNT extra, the id input is filled with it and hidden, so doLogin
 * reads it just like a typed one; without it, the input is set up for typing. doLogin validates
 * the fields, calls LoginHelper.register and hands its boolean to the inherited success or failure
 * hook. A checked SelectionState event, delivered on the main thread, closes the screen and
 * reports to UserCenterEngine. The EventBus registration made in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.xx.btgame.databinding.ActivityAccountRegisterBinding;
import com.xxsy.btgame.R;

import app.base.util.ToastUtil;
import app.callback.UserCenterEngine;
import app.event.SelectionState;
import app.login.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The register screen (on ActivityAccountRegisterBinding): the account handed over in
 * REGISTER_ACCOUNT (the "not registered" prompt's), or one typed in the id input when none is,
 * its password twice and the agreement. A registered account is logged in at once; the result
 * goes to UserCenterEngine as 1. The old-password role of the id input is not used here.
 */
public class SetLoginPasswordActivity extends LoginBaseActivity {
    /**
     * Intent extra key for the account. A missing or empty value sends the screen down the
     * typed-account path.
     */
    public static final String EXTRA_ACCOUNT = "REGISTER_ACCOUNT";

    public ActivityAccountRegisterBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityAccountRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityArRpbopTitleBar.setTitle(R.string.login_register);
        binding.activityArRpbopTitleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // TextUtils.isEmpty treats null and "" alike, so an empty extra behaves like no extra.
        if (TextUtils.isEmpty(account)) {
            binding.tvTitleTips.setText(R.string.register_register_by_gp_id_title);
            setupUserIdInput(binding.activityArRpbopLlIdOldPassword);
        } else {
            binding.tvTitleTips.setText(getString(R.string.register_name_tips1, account));
            // The input is filled even though it is hidden, because doLogin reads the account from
            // this input in both cases.
            binding.activityArRpbopLlIdOldPassword.setText(account);
            binding.activityArRpbopLlIdOldPassword.setVisibility(View.GONE);
        }
        // 文本密码输入
        binding.activityArRpbopPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.activityArRpbopPassword.getEditText().setHint(R.string.register_password_hint);
        binding.activityArRpbopPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.activityArRpbopPasswordConfirm.getEditText().setHint(R.string.register_password_confirm_hint);
        // The whole protocol row toggles the selected state of the agree view, and doLogin checks
        // that selected state.
        binding.activityGpRegisterProtocolLayout.setOnClickListener(view ->
                binding.activityAgreePolicy.setSelected(!binding.activityAgreePolicy.isSelected()));
        binding.activityArRpbopRegisterSubmit.setOnClickListener(view -> doLogin());
        EventBus.getDefault().register(this);
    }

    /** Checks the input in order (account, password, its confirmation, agreement), then registers. */
    @Override
    public void doLogin() {
        // Checks stop at the first failure and send nothing. Example: account "abc", password
        // "123", confirmation "124" ends at the mismatch toast. Only input that passes every check
        // reaches LoginHelper.register.
        String account = binding.activityArRpbopLlIdOldPassword.getText();
        String password = binding.activityArRpbopPassword.getText();
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.gp_user_login_user_name_null_toast);
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.password_can_not_empty);
        } else if (TextUtils.isEmpty(binding.activityArRpbopPasswordConfirm.getText())) {
            showToast(R.string.confirm_password_can_not_empty);
        } else if (!password.equals(binding.activityArRpbopPasswordConfirm.getText())) {
            showToast(R.string.password_not_same);
        } else if (!binding.activityAgreePolicy.isSelected()) {
            ToastUtil.showToast("请查阅并确认《用户协议》和《隐私政策》");
        } else if (LoginHelper.INSTANCE.register(account, password, getIntent().getBooleanExtra("IS_FROM_AUTH", false))) {
            // A true return from register runs onLoginSuccess and a false one runs onLoginFailure,
            // both inherited from LoginBaseActivity.
            onLoginSuccess();
        } else {
            onLoginFailure();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(SelectionState selectionState) {
        // The loading view is dismissed for every state, checked or not; only a checked state
        // closes the screen and reports.
        dismissLoading();
        if (selectionState.getChecked()) {
            ToastUtil.showToast(R.string.login_register_succ);
            // finish runs before notifyLoginResult, which still receives this activity as its
            // first argument.
            finish();
            UserCenterEngine.getInstance().notifyLoginResult(this, 1, getIntent().getBooleanExtra("IS_FROM_AUTH", false));
        }
    }
}
