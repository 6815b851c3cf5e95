package com.xx.btgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.xxsy.btgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.callback.UserCenterEngine;
import app.dialog.DialogHelper;
import app.storage.SPCenter;

/** The routes into and out of the password login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginRoutesTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void registerRouteOpensItsScreenAndClosesTheLogin() {
        ActivityController<AccountLoginActivity> controller = Robolectric.buildActivity(AccountLoginActivity.class).setup();
        AccountLoginActivity activity = controller.get();
        activity.findViewById(com.xxsy.btgame.R.id.login_bottom_layout_register).performClick();
        assertEquals(SetLoginPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void lastPasswordLoginOpensTheScreenAndBackReportsTwo() {
        SPCenter.putInt("LAST_LOGIN_TYPE", 1);
        List<Integer> results = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterEngine.getInstance().login(host, results::add, false);
        Intent empty = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginEmptyActivity.class.getName(), empty.getComponent().getClassName());
        LoginEmptyActivity entry = Robolectric.buildActivity(LoginEmptyActivity.class, empty).setup().get();
        Intent login = shadowOf(entry).getNextStartedActivity();
        ActivityController<AccountLoginActivity> screen = Robolectric.buildActivity(AccountLoginActivity.class, login).setup();
        screen.get().onBackPressed();
        assertEquals(List.of(2), results);
        screen.destroy();
    }

    @Test
    public void loginExpiredNoticeOpensTheLogin() {
        SPCenter.putInt("LAST_LOGIN_TYPE", 2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.show(host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.gp_game_dialog_confirm).performClick();
        assertEquals(LoginEmptyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
