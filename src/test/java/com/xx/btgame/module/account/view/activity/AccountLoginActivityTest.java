/*
 * Checks password login through AccountLoginActivity and LoginHelper under Robolectric. Before
 * each test the user is cleared, an observer is added that records UserCenterEngine's int events
 * into events, and the screen is built. After each test the observer is removed and the screen is
 * destroyed, so one test's events never reach another's list. login fills the name and password,
 * optionally taps the protocol layout, then presses login. Server answers arrive later, so tests
 * wait on a condition with await before asserting.
 */
package com.xx.btgame.module.account.view.activity;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.callback.IntReceiver;
import app.callback.UserCenterEngine;
import app.common.UserInfoManager;
import app.login.LoginHelper;
import app.storage.SPCenter;

/** Password login through the login screen against the stub server's accounts (data.json). */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {
    private final List<Integer> events = new ArrayList<>();
    /**
     * The receiver is kept in a field so that closeScreen removes the same instance it added; a
     * new method reference would be a different object.
     */
    private final IntReceiver observer = events::add;
    private ActivityController<AccountLoginActivity> controller;
    private AccountLoginActivity activity;


    @Before
    public void openScreen() {
        // Clearing first makes isLogined start false, whatever a previous test left behind.
        UserInfoManager.INSTANCE.clearUserInfo();
        UserCenterEngine.getInstance().addObserver(observer);
        controller = Robolectric.buildActivity(AccountLoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeScreen() {
        UserCenterEngine.getInstance().removeObserver(observer);
        controller.pause().stop().destroy();
    }

    private void login(String name, String password, boolean tick) {
        activity.binding.activityLoginInputUserId.setText(name);
        activity.binding.activityLoginInputPassword.setText(password);
        if (tick) {
            // Each tap toggles the agreement tick, so calling with tick true on an already ticked
            // screen unticks it.
            activity.binding.loginProtocolLayout.performClick();
        }
        activity.binding.activityLoginBtnLogin.performClick();
    }

    @Test
    public void rightPasswordLogsInAndFillsTheUser() throws Exception {
        login("tester", "test1234", true);
        // Waits for the VIP level the stub account returns, so the balance, toast and events below
        // are read after the user info has arrived.
        await(() -> UserInfoManager.INSTANCE.getUserInfo().getVipLevel() == 3);
        assertTrue(UserInfoManager.INSTANCE.getUserInfo().isLogined());
        assertEquals(12.5f, UserInfoManager.INSTANCE.getUserInfo().getBalance(), 0f);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Login (1), then the user info (3).
        assertEquals(List.of(1, 3), events);
        // The salt is kept, so the next login sends the salted password.
        assertEquals("k3x9", LoginHelper.INSTANCE.getSalt("tester"));
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        login("tester", "wrong", true);
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.INSTANCE.getUserInfo().isLogined());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mistakesStopBeforeTheServer() throws Exception {
        login("", "test1234", true);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // tick is false here because the first call already ticked the agreement; this call fails
        // only on the empty password.
        login("tester", "", false);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // This tap unticks the agreement set at the start, which is why the third attempt stops
        // with the agreement toast.
        login("tester", "test1234", true);
        assertEquals("请查阅并确认《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so the wait runs its full length; a request sent by mistake
        // would have time to log the user in.
        await(() -> false);
        assertFalse(UserInfoManager.INSTANCE.getUserInfo().isLogined());
        // Exactly three toasts: one per mistake and nothing from a server answer.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void keptSessionLogsInAgainWithoutTheScreen() throws Exception {
        LoginHelper.INSTANCE.login("player2", "game5678", false);
        await(() -> events.contains(3));
        // Stored login type 3 is what makes the engine's login below answer from the kept session.
        SPCenter.putInt("LAST_LOGIN_TYPE", 3);
        List<Integer> results = new ArrayList<>();
        UserCenterEngine.getInstance().login(activity, results::add, false);
        await(() -> !results.isEmpty());
        assertEquals(List.of(0), results);
        // No screen was started, so the session login needed no user input.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        LoginHelper.INSTANCE.login("player2", "game5678", false);
        await(() -> events.contains(3));
        // logout is Kotlin-internal: Java sees it under its module-mangled name.
        UserCenterEngine.getInstance().logout$btgame();
        // Idling the main looper delivers whatever logout posted before the user and events are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserInfoManager.INSTANCE.getUserInfo().isLogined());
        // The login gives 1 and 3 as in the earlier test; logout adds 2 at the end.
        assertEquals(List.of(1, 3, 2), events);
    }
}
