/*
 * Shares the phone-code layout and input setup with the phone login screen, but submits a bind
 * request instead. A successful answer stores the phone on the saved user info. It then posts a
 * refresh event and a FinishEvent, and that FinishEvent closes this screen with result 1. The
 * EventBus registration lasts from onCreate to onDestroy, and onDestroy always reports the result
 * to UserCenterEngine.
 */
package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xx.btgame.view.widget.GameInputView;
import com.xxsy.btgame.R;

import app.account.request.NetworkRequestHelper;
import app.base.util.ToastUtil;
import app.callback.UserCenterEngine;
import app.common.UserInfoManager;
import app.event.FinishEvent;
import app.event.RefreshUserDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binding a phone to the logged-in account (opened by UserCenterEngine.startBindPhone): the phone
 * and the SMS code the server sends to it. Its result goes to UserCenterEngine.completeCallback
 * when it closes: 1 when a FinishEvent (the phone is bound) closed it, 2 when the user left.
 */
public class PhoneBindActivity extends BaseActivity {
    /**
     * Starts at 2, so any close that does not come through onFinish, such as the back button,
     * reports 2. Only onFinish changes it to 1.
     */
    private int result = 2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_code);
        CommonTitleBar titleBar = findViewById(R.id.phone_code_title_bar);
        titleBar.setTitle(R.string.phone_bind_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        GameInputView phone = findViewById(R.id.phone_code_phone);
        GameInputView code = findViewById(R.id.phone_code_code);
        PhoneVerifyCodeLoginActivity.setupPhoneAndCode(phone, code);
        TextView submit = findViewById(R.id.phone_code_submit);
        submit.setText(R.string.my_info_bind_phone_btn);
        // The checks go phone first, then code, with one toast for the first empty field.
        // bindPhone returning false means the request never went out, so the no-network toast
        // shows.
        submit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(phone.getText())) {
                ToastUtil.showToast(R.string.login_forget_phone_num_not_null);
            } else if (TextUtils.isEmpty(code.getText())) {
                ToastUtil.showToast(R.string.login_forget_sms_code_not_null);
            } else if (!NetworkRequestHelper.INSTANCE.bindPhone(phone.getText(), code.getText(),
                    PhoneVerifyCodeLoginActivity.answer(() -> onBound(phone.getText())))) {
                ToastUtil.showToast(R.string.gp_game_no_net);
            }
        });
        EventBus.getDefault().register(this);
    }

    private void onBound(String phone) {
        // The number is saved before either event is posted, so it is already stored when
        // RefreshUserDataEvent goes out.
        UserInfoManager.INSTANCE.getUserInfo().setPhoneNum(phone);
        UserInfoManager.INSTANCE.saveUserInfo();
        ToastUtil.showToast(R.string.account_bind_success);
        EventBus.getDefault().post(new RefreshUserDataEvent());
        // This activity is itself subscribed, so this post reaches onFinish, which sets 1 and
        // closes the screen. Any other FinishEvent subscriber closes as well.
        EventBus.getDefault().post(new FinishEvent());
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
        // Runs after unregistering, on every destroy, and hands the engine 1 or 2 as set above.
        UserCenterEngine.getInstance().completeCallback(result);
    }
}
