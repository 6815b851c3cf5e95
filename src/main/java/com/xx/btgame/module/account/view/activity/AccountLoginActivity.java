/*
 * Password login screen. onCreate inflates the binding, reads IS_FROM_AUTH from the intent, wires
 * the views in initViews and registers on EventBus, and onDestroy unregisters. The login button
 * runs doLogin, which checks the inputs and the agreement checkbox and then calls LoginHelper,
 * with the salt stored for that user if there is one. A SelectionState event on the main thread
 * carries the result: a checked state closes the screen and reports to UserCenterEngine with
 * isFromAuth. Back press and the switch to phone login, one-key login or registration each finish
 * this activity.
 */
package com.xx.btgame.module.account.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xx.btgame.databinding.ActivityAccountLoginBinding;
import com.xx.btgame.module.account.view.widget.LoginBottomLayout;
import com.xx.btgame.view.widget.GameInputView;
import com.xxsy.btgame.R;

import app.callback.UserCenterEngine;
import app.common.GameNavigator;
import app.config.ServerUrls;
import app.event.SelectionState;
import app.login.LoginHelper;
import shared.stat.event.report.Tracker;
import app.storage.SPCenter;
import app.ui.KeyboardUtils;
import app.base.util.ToastUtil;
import app.widget.ClickableLinkSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AccountLoginActivity extends LoginBaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate; the view-handling methods all dereference it, so they must not run before
     * onCreate.
     */
    public ActivityAccountLoginBinding binding;
    /**
     * Comes from the IS_FROM_AUTH extra and is false when that extra is absent. It is passed on to
     * LoginHelper, the other login and register screens, and UserCenterEngine.notifyLoginResult.
     */
    public boolean isFromAuth;
    /**
     * Null until showHelpDialog first builds it, then reused for later openings.
     */
    public BottomSheetDialog helpDialog;

    /**
     * Static entry used by the password field's right-hand text listener to open the help sheet.
     */
    public static final void openLoginHelp(AccountLoginActivity accountLoginActivity) {
        accountLoginActivity.showHelpDialog();
    }

    /**
     * Lets the help sheet's click listeners reach the dialog. They are attached only after
     * helpDialog is assigned, so it is non-null when they run.
     */
    public static final BottomSheetDialog getHelpDialog(AccountLoginActivity accountLoginActivity) {
        return accountLoginActivity.helpDialog;
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep only the base
        // class style. setSystemUiVisibility replaces the whole flag set rather than adding to it.
        if (Build.VERSION.SDK_INT >= 23) {
            // 浅色状态栏：深色图标，白色背景
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void doLogin() {
        String userName = this.binding.activityLoginInputUserId.getText();
        String password = this.binding.activityLoginInputPassword.getText();
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        // The salt is looked up before validation. An empty result selects the plain login call in
        // the last branch.
        String salt = loginHelper.getSalt(userName);
        if (TextUtils.isEmpty(userName)) {
            showToast(R.string.gp_user_login_user_name_null_toast);
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.password_can_not_empty);
        } else {
            // The agreement check runs only after both fields are non-empty, so the empty-field
            // toasts take priority over it.
            if (!this.binding.loginProtocolAgree.isSelected()) {
                ToastUtil.showToast("请查阅并确认《用户协议》和《隐私政策》");
                return;
            } else if (!TextUtils.isEmpty(salt)) {
                // Both branches pass the helper's boolean to onLoginSuccess or onLoginFailure. The
                // salt decides only which LoginHelper method is called.
                if (loginHelper.loginWithSalt(userName, password, salt, this.isFromAuth)) {
                    onLoginSuccess();
                } else {
                    onLoginFailure();
                }
            } else {
                if (loginHelper.login(userName, password, this.isFromAuth)) {
                    onLoginSuccess();
                } else {
                    onLoginFailure();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes and reports result code 2 to UserCenterEngine. A checked SelectionState event
        // reports 1 instead.
        finish();
        UserCenterEngine.getInstance().notifyLoginResult(this, 2, this.isFromAuth);
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onClick(View view) {
        // Each tracked click sends its own event number. The phone, one-key and register entries
        // finish this activity after opening the next screen, so going back from there does not
        // land here.
        switch (view.getId()) {
            case R.id.activity_login_btn_login:
                doLogin();
                Tracker.getInstance().newEvent().track(1852);
                return;
            case R.id.login_bottom_layout_login_with_phone_and_verify_code:
                Tracker.getInstance().newEvent().track(1859);
                GameNavigator.openPhoneLogin(this.isFromAuth);
                finish();
                return;
            case R.id.login_bottom_layout_one_pass:
                Tracker.getInstance().newEvent().track(1860);
                openOneKeyLogin(this.isFromAuth);
                finish();
                return;
            case R.id.login_bottom_layout_register:
                openRegister(this.isFromAuth);
                finish();
                return;
            case R.id.login_protocol_agree:
            // Tapping the checkbox or the layout around it toggles the same selected state that
            // doLogin checks.
            case R.id.login_protocol_layout: {
                this.binding.loginProtocolAgree.setSelected(!this.binding.loginProtocolAgree.isSelected());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityAccountLoginBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        readIntentExtras();
        initViews();
        // Registration comes after initViews, so onLoginResultEvent only runs once the binding's
        // views are set up.
        EventBus.getDefault().register(this);
        Tracker.getInstance().newEvent().track(1850);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it the bus would keep a reference to the
        // destroyed activity and could still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(SelectionState selectionState) {
        // Null events are ignored.
        if (selectionState == null) {
            return;
        }
        // A checked state takes the success path: it hides the loading view, shows the success
        // toast, finishes the screen and reports result code 1.
        if (selectionState.getChecked()) {
            dismissLoading();
            ToastUtil.showToast(R.string.account_login_toast_success);
            finish();
            UserCenterEngine.getInstance().notifyLoginResult(this, 1, this.isFromAuth);
            return;
        }
        dismissLoading();
        // On the unchecked path only index 1035 gets extra handling, opening showRegisterPrompt
        // with the typed user id. Other values just hide the loading view.
        if (selectionState.getIndex() == 1035) {
            showRegisterPrompt(this.binding.activityLoginInputUserId.getText());
        }
    }

    public final void readIntentExtras() {
        // Without the extra, isFromAuth keeps its default of false.
        if (getIntent().hasExtra("IS_FROM_AUTH")) {
            this.isFromAuth = getIntent().getBooleanExtra("IS_FROM_AUTH", false);
        }
    }

    public final void initViews() {
        LoginBottomLayout.Config config = new LoginBottomLayout.Config();
        config.setAppId(100002);
        config.setActivity(this);
        this.binding.accountLoginBottomLayout.setData(config);
        this.binding.titleBarLogin.setLeftButton(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountLoginActivity.this.onBackPressed();
                Tracker.getInstance().newEvent().track(1851);
            }
        });
        this.binding.titleBarLogin.setTitleBarBackground(getResources().getColor(android.R.color.white));
        GameInputView passwordInput = this.binding.activityLoginInputPassword;
        // 文本密码输入
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setRightText("获取帮助");
        passwordInput.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountLoginActivity.openLoginHelp(AccountLoginActivity.this);
                Tracker.getInstance().newEvent().track(1853);
            }
        });
        setupUserIdInput(this.binding.activityLoginInputUserId);
        setupPasswordInput(this.binding.activityLoginInputPassword);
        // Fills in the account saved under REGISTER_CUR_ACCOUNT with the cursor at its end. With
        // nothing saved, the field stays empty.
        String savedAccount = SPCenter.getString("REGISTER_CUR_ACCOUNT", "");
        if (!TextUtils.isEmpty(savedAccount)) {
            GameInputView userIdInput = this.binding.activityLoginInputUserId;
            userIdInput.setText(savedAccount);
            userIdInput.getEditText().setSelection(savedAccount.length());
        }
        ScrollView scrollView = this.binding.activityLoginScrollView;
        // ScrollView先于子View获取焦点
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        this.binding.activityLoginInputUserId.requestFocus();
        this.binding.activityLoginBtnLogin.setOnClickListener(this);
        this.binding.loginProtocolAgree.setOnClickListener(this);
        // The agreement box always starts unchecked, so each visit needs a tap on it before
        // doLogin goes past its check.
        this.binding.loginProtocolAgree.setSelected(false);
        this.binding.loginProtocolLayout.setOnClickListener(this);
        // The span offsets below (6 to 12 for the user agreement, 13 to the end for the privacy
        // policy) are character indices into register_agree_protocol. Editing that string means
        // moving them.
        SpannableString spannableString = new SpannableString(getString(R.string.register_agree_protocol));
        // 用户协议链接
        spannableString.setSpan(new ClickableLinkSpan(getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameNavigator.openWebPage(AccountLoginActivity.this, "", ServerUrls.instance.getAgreementUrl());
            }
        }), 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 隐私政策链接
        spannableString.setSpan(new ClickableLinkSpan(getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameNavigator.openWebPage(AccountLoginActivity.this, getString(R.string.privacy_policy_title), ServerUrls.instance.getConcealUrl());
            }
        }), 13, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView textView = this.binding.loginProtocolTips;
        textView.setText(spannableString);
        // LinkMovementMethod lets the ClickableLinkSpans receive taps. Highlight color 0 is fully
        // transparent, so a tapped link shows no highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }

    public final void showHelpDialog() {
        // The sheet and its listeners are built only once. Later calls skip straight to the show
        // check.
        if (this.helpDialog == null) {
            this.helpDialog = new BottomSheetDialog(this);
            this.helpDialog.setContentView(R.layout.bottom_dialog_login_help);
            if (this.helpDialog.getWindow() != null) {
                // Replaces the background of the Material bottom sheet container with the app
                // drawable. This is skipped when the dialog has no window.
                this.helpDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.drawable.bg_bottom_sheet_dialog);
            }
            TextView findAccount = this.helpDialog.findViewById(R.id.help_dialog_find_account);
            // Each option is null-checked, so a layout without one of these views just leaves that
            // option without a listener.
            if (findAccount != null) {
                findAccount.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        Tracker.getInstance().newEvent().track(1854);
                        GameNavigator.openWebPage(AccountLoginActivity.this, "", ServerUrls.instance.getRetrieveUrl());
                        BottomSheetDialog helpDialog = AccountLoginActivity.getHelpDialog(AccountLoginActivity.this);
                        helpDialog.dismiss();
                    }
                });
            }
            TextView findPassword = this.helpDialog.findViewById(R.id.help_dialog_find_psw);
            if (findPassword != null) {
                findPassword.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        GameNavigator.INSTANCE.openResetPassword(AccountLoginActivity.this);
                        Tracker.getInstance().newEvent().track(1855);
                        BottomSheetDialog helpDialog = AccountLoginActivity.getHelpDialog(AccountLoginActivity.this);
                        helpDialog.dismiss();
                    }
                });
            }
            TextView otherQuestion = this.helpDialog.findViewById(R.id.help_dialog_other_question);
            if (otherQuestion != null) {
                otherQuestion.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        // This option closes the sheet before opening the help page and uses the
                        // clicked view's context for it.
                        BottomSheetDialog helpDialog = AccountLoginActivity.getHelpDialog(AccountLoginActivity.this);
                        helpDialog.dismiss();
                        Context context = view.getContext();
                        GameNavigator.openHelpPage(context, "登录帮助");
                        Tracker.getInstance().newEvent().track(1856);
                    }
                });
            }
            TextView cancel = this.helpDialog.findViewById(R.id.help_dialog_cancel);
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        BottomSheetDialog helpDialog = AccountLoginActivity.getHelpDialog(AccountLoginActivity.this);
                        helpDialog.dismiss();
                    }
                });
            }
        }
        // Avoids calling show on a sheet that is already visible when the help label is tapped
        // repeatedly.
        if (!this.helpDialog.isShowing()) {
            this.helpDialog.show();
        }
    }
}
