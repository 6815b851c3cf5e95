/*
 * Gives the login screens shared behaviour. Subclasses override doLogin. They report through
 * onLoginSuccess whether the request went out, or through onLoginFailure that it did not. When the
 * answer comes they close the waiting dialog with dismissLoading. Every screen switch goes through
 * open, which builds the intent with the auth flag and an account extra, so each next screen reads
 * both the same way.
 */
package com.xx.btgame.module.account.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.GameInputView;
import com.xxsy.btgame.R;

import app.base.util.ToastUtil;
import app.dialog.DialogHelper;
import app.main.core.widget.dialog.ConfirmDialogBuilder;

/**
 * Base of the login screens: status bar, the waiting dialog while a login request is out, the
 * input hints and the routes to the other login screens (each passes IS_FROM_AUTH on).
 */
public class LoginBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called after the base setup. A subclass can override applyStatusBarStyle to change the
        // look without touching onCreate.
        applyStatusBarStyle();
    }

    public void applyStatusBarStyle() {
        setLightStatusBar();
    }

    /** Checks the input and sends the login; the screens with a login form override it. */
    public void doLogin() {
    }

    /** The login request was sent: wait for its answer. */
    public void onLoginSuccess() {
        // The dialog stays up until dismissLoading runs, so the path that handles the answer has
        // to close it.
        showLoading();
    }

    /** The login request could not be sent. */
    public void onLoginFailure() {
        showToast(R.string.gp_game_no_net);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(resId);
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** The account does not exist: offers to register it (the register screen gets its name). */
    public void showRegisterPrompt(String userName) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.message = getString(R.string.login_register_prompt, userName);
        builder.confirmText = getString(R.string.login_register);
        builder.callback = new ConfirmDialogBuilder.ConfirmCallback() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                // The auth flag is copied from this screen's own intent, and the typed name
                // becomes the register screen's account extra. finish then removes this login
                // screen from the back stack.
                open(SetLoginPasswordActivity.class, getIntent().getBooleanExtra("IS_FROM_AUTH", false), userName);
                finish();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        };
        DialogHelper.show(this, builder);
    }

    /** One-key login needs the carrier's SDK, which is not part of this app: the phone login stands for it. */
    public void openOneKeyLogin(boolean isFromAuth) {
        // A null account leaves the phone screen's account extra empty.
        open(PhoneVerifyCodeLoginActivity.class, isFromAuth, null);
    }

    public void openRegister(boolean isFromAuth) {
        open(SetLoginPasswordActivity.class, isFromAuth, null);
    }

    public void setupUserIdInput(GameInputView input) {
        input.getEditText().setHint(R.string.login_user_id_hint);
    }

    public void setupPasswordInput(GameInputView input) {
        input.getEditText().setHint(R.string.login_password_hint);
    }

    private void open(Class<?> screen, boolean isFromAuth, String account) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("IS_FROM_AUTH", isFromAuth);
        // The account extra is always put, null included, so the opened screen finds the key even
        // when no account is given.
        intent.putExtra(SetLoginPasswordActivity.EXTRA_ACCOUNT, account);
        startActivity(intent);
    }
}
