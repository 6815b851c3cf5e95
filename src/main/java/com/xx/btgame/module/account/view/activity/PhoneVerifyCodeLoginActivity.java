/*
 * Runs the phone-code login. doLogin checks the inputs and starts the request. The outcome then
 * arrives as a SelectionState event, which closes the waiting dialog and, when checked, closes the
 * screen and tells UserCenterEngine. setupPhoneAndCode and answer are package-level statics that
 * PhoneBindActivity reuses. They configure the two inputs and the get-code action, and they turn a
 * server answer into success or a shown message.
 */
package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xx.btgame.view.widget.GameInputView;
import com.xxsy.btgame.R;

import app.account.request.NetworkRequestHelper;
import app.base.util.ToastUtil;
import app.callback.UserCenterEngine;
import app.common.AppComponent;
import app.dialog.DialogHelper;
import app.event.SelectionState;
import app.login.LoginHelper;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import sdk.proto.BusinessDataProto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The phone-code login (also the one-key login's screen): the phone, the SMS code the server sends
 * to it, and login. The login is reported to UserCenterEngine as 1.
 */
public class PhoneVerifyCodeLoginActivity extends LoginBaseActivity {
    /**
     * Set in onCreate and read by doLogin, so doLogin must not run before onCreate has set them.
     */
    private GameInputView phone;
    private GameInputView code;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_code);
        CommonTitleBar titleBar = findViewById(R.id.phone_code_title_bar);
        titleBar.setTitle(R.string.login_phone_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        phone = findViewById(R.id.phone_code_phone);
        code = findViewById(R.id.phone_code_code);
        setupPhoneAndCode(phone, code);
        TextView submit = findViewById(R.id.phone_code_submit);
        submit.setText(R.string.login_button);
        submit.setOnClickListener(view -> doLogin());
        // Registered here and unregistered in onDestroy. SelectionState events are only received
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    /** Checks the phone, then the code, and logs in. */
    @Override
    public void doLogin() {
        if (TextUtils.isEmpty(phone.getText())) {
            showToast(R.string.login_forget_phone_num_not_null);
        } else if (TextUtils.isEmpty(code.getText())) {
            showToast(R.string.login_forget_sms_code_not_null);
        } else if (LoginHelper.INSTANCE.loginWithPhone(phone.getText(), code.getText(), getIntent().getBooleanExtra("IS_FROM_AUTH", false))) {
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
        // The dialog closes on every result. An unchecked state leaves the screen open for another
        // try, with no message from here.
        dismissLoading();
        if (selectionState.getChecked()) {
            ToastUtil.showToast(R.string.account_login_toast_success);
            finish();
            // The screen finishes first. The engine then gets 1 with the same auth flag this
            // screen was opened with.
            UserCenterEngine.getInstance().notifyLoginResult(this, 1, getIntent().getBooleanExtra("IS_FROM_AUTH", false));
        }
    }

    /** The phone input, and the code input whose get-code text has the server send a code to the phone. */
    static void setupPhoneAndCode(GameInputView phone, GameInputView code) {
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.getEditText().setHint(R.string.register_phone_hint);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        code.getEditText().setHint(R.string.register_verified_code_hint);
        code.setRightText(code.getContext().getString(R.string.register_get_verified_code_btn));
        // The phone is read at click time. The success toast waits for the server's answer with
        // result 0, and a false return from sendCode means nothing was sent.
        code.setRightTextClickListener(view -> {
            if (TextUtils.isEmpty(phone.getText())) {
                ToastUtil.showToast(R.string.login_forget_phone_num_not_null);
            } else if (!NetworkRequestHelper.INSTANCE.sendCode(phone.getText(),
                    answer(() -> ToastUtil.showToast(R.string.gp_user_sms_code_req_succ)))) {
                ToastUtil.showToast(R.string.gp_game_no_net);
            }
        });
    }

    /** An account server answer: onDone runs when it succeeded, else the server's message shows (1001: the re-login dialog). */
    static RequestCallback answer(Runnable onDone) {
        return new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                // The data is cast to BusinessDataProto, so every request given this callback must
                // answer with that type. Result 0 counts as done, and any other value shows
                // errMsg.
                BusinessDataProto answer = (BusinessDataProto) result.getData();
                if (answer.getResult() == 0) {
                    onDone.run();
                } else {
                    ToastUtil.showToast(answer.getErrMsg());
                }
            }

            @Override
            public void onFailure(RequestResult result) {
                // Code 1001 opens the dialog on the app context instead of toasting. Every other
                // failure code reads as no network.
                if (result.getCode() == 1001) {
                    DialogHelper.show(AppComponent.getInstance().getContext());
                } else {
                    ToastUtil.showToast(R.string.gp_game_no_net);
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        };
    }
}
