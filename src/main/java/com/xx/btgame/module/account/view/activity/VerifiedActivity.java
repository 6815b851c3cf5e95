/*
 * Collects a real name and an identity number and sends them with NetworkRequestHelper.verify. On
 * a confirmed answer, onVerified stores both in the shared user info, saves it, posts
 * RefreshUserDataEvent and closes. The result field starts at 2 and only onVerified sets it to 1.
 * Because onDestroy reports it, leaving by back or by the title button without success reports 2.
 */
package com.xx.btgame.module.account.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.xx.btgame.model.UserInfo;
import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xx.btgame.view.widget.GameInputView;
import com.xxsy.btgame.R;

import app.account.request.NetworkRequestHelper;
import app.base.util.ToastUtil;
import app.callback.UserCenterEngine;
import app.common.UserInfoManager;
import app.event.RefreshUserDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Real-name verification (opened by UserCenterEngine.startVerifiedActivity): the logged-in user's
 * real name and identity number, checked by the server and then kept in the user info. Closing it
 * reports the result to the waiting listeners: 1 verified, 2 not.
 */
public class VerifiedActivity extends BaseActivity {
    /**
     * Read once, in onDestroy. It stays 2 unless onVerified ran first.
     */
    private int result = 2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_verified);
        CommonTitleBar titleBar = findViewById(R.id.verified_title_bar);
        titleBar.setTitle(R.string.verified_title);
        titleBar.setLeftButton(R.drawable.icon_black_back, view -> finish());
        GameInputView name = findViewById(R.id.verified_real_name);
        name.getEditText().setHint(R.string.input_tips_input_real_name);
        GameInputView idNum = findViewById(R.id.verified_id_num);
        idNum.getEditText().setHint(R.string.input_tips_input_id_num);
        findViewById(R.id.verified_submit).setOnClickListener(view -> {
            if (TextUtils.isEmpty(name.getText())) {
                ToastUtil.showToast(R.string.login_forget_real_name_not_null);
            } else if (TextUtils.isEmpty(idNum.getText())) {
                ToastUtil.showToast(R.string.login_forget_idNum_not_null);
            } else if (!NetworkRequestHelper.INSTANCE.verify(name.getText(), idNum.getText(),
                    PhoneVerifyCodeLoginActivity.answer(() -> onVerified(name.getText(), idNum.getText())))) {
                // A false return from verify shows the no-network toast. The callback wrapped by
                // PhoneVerifyCodeLoginActivity.answer reads both inputs again when it runs, so it
                // passes the texts as they are at that moment.
                ToastUtil.showToast(R.string.gp_game_no_net);
            }
        });
    }

    private void onVerified(String realName, String realId) {
        // The shared user object is changed in place and then saved, so later reads through
        // UserInfoManager see the new name and id.
        UserInfo user = UserInfoManager.INSTANCE.getUserInfo();
        user.setRealName(realName);
        user.setRealId(realId);
        UserInfoManager.INSTANCE.saveUserInfo();
        ToastUtil.showToast(R.string.verified_success);
        EventBus.getDefault().post(new RefreshUserDataEvent());
        // Set before finish, so that onDestroy reports 1.
        result = 1;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserCenterEngine.getInstance().notifyVerifiedListeners(result);
    }
}
