/*
 * Binding runs in two steps on one presenter: the get-code button asks for an SMS code for the
 * typed account number, and submit sends the account and code to bind it. The presenter answers
 * through BindListener. onStart starts a 60-second countdown on the button, onFinish hides the
 * loading shown at submit, and onCancel reports the bind, posts RecycleOperationStateEvent for the
 * recycle list and closes. onDestroy cancels any running countdown.
 */
package com.xx.btgame.module.account_recycle.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;

import app.account.api.AccountListener;
import app.base.util.ToastUtil;
import app.event.RecycleOperationStateEvent;
import e.a0.a.e.b.presenter.AccountBindPresenter;
import proto.GameUin;
import proto.client.ActiveScreen;

/**
 * Binds a game account to the user: the account number, an SMS code asked for it, then bind.
 * A bound account joins the recycle list. The presenter's AccountListener is an inner object,
 * because its onStart would override the activity's own.
 */
public final class AccountBindActivity extends BaseActivity {
    private final AccountBindPresenter presenter = new AccountBindPresenter(new BindListener());
    private EditText uinInput;
    private EditText codeInput;
    private TextView getCodeButton;
    /**
     * Null until a code is first sent; each onStart replaces it with a new timer.
     */
    private CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind);
        CommonTitleBar titleBar = findViewById(R.id.account_bind_title_bar);
        titleBar.setTitle(R.string.account_bind_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, v -> finish());
        uinInput = findViewById(R.id.account_bind_uin);
        codeInput = findViewById(R.id.account_bind_code);
        getCodeButton = findViewById(R.id.account_bind_get_code);
        // -1 (no account number typed) is ignored by the presenter.
        getCodeButton.setOnClickListener(v -> presenter.onCodeResult((int) uin()));
        findViewById(R.id.account_bind_submit).setOnClickListener(v -> {
            showLoading();
            // An empty account field sends -1 as the uin. The loading shown here stays until the
            // listener's onFinish.
            presenter.onSubmit(GameUin.newBuilder().setUin(uin()).build(), codeInput.getText().toString());
        });
    }

    private long uin() {
        String text = uinInput.getText().toString();
        // Empty text maps to -1; "12345" maps to 12345.
        return TextUtils.isEmpty(text) ? -1 : Long.parseLong(text);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick writes to the button after the screen is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    private final class BindListener implements AccountListener {
        /** The SMS code was sent: the button waits a minute before it can ask again. */
        @Override
        public void onStart() {
            getCodeButton.setEnabled(false);
            // 60_000 ms in steps of 1_000 ms. Each tick shows the whole seconds left, truncated:
            // for example, 59_400 ms left shows 59.
            countDown = new CountDownTimer(60_000, 1_000) {
                @Override
                public void onTick(long left) {
                    getCodeButton.setText(getString(R.string.account_bind_code_sent, (int) (left / 1000)));
                }

                @Override
                public void onFinish() {
                    getCodeButton.setEnabled(true);
                    getCodeButton.setText(R.string.account_bind_get_code);
                }
            }.start();
        }

        @Override
        public void onFinish() {
            // Hides the loading shown by the submit click.
            hideLoading();
        }

        @Override
        public ActiveScreen getCallback() {
            // The activity itself is the ActiveScreen the presenter uses.
            return AccountBindActivity.this;
        }

        /** Bound: the recycle list loads again and this screen closes. */
        @Override
        public void onCancel() {
            ToastUtil.showToast(R.string.account_bind_success);
            EventBus.getDefault().post(new RecycleOperationStateEvent());
            finish();
        }
    }
}
