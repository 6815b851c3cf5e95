/*
 * Walks the account screens end to end under Robolectric against the stub server. The routes
 * covered are: from the mine tab into the password login; registering from the "account missing"
 * prompt; phone-code login; phone binding; real-name checks; the register link; leaving login with
 * back; and the expired-login dialog. Robolectric only records the activities the app starts, so
 * each next screen is built by hand from the recorded intent. open keeps every controller so
 * closeScreens can wait until the network pool and main looper are idle and then destroy them.
 * smsCode gets the code by capturing System.out while the stub server prints it. LAST_LOGIN_TYPE
 * and UserInfoManager's user are shared, so each test sets or clears them first.
 */
package com.xx.btgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Waits.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xxsy.btgame.R;

import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.module.main.view.widget.HolderMineTabUserLayout;
import com.xx.btgame.view.widget.GameInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.UserCenterEngine;
import app.common.UserInfoManager;
import app.core.ThreadPool;
import app.dialog.DialogHelper;
import app.login.LoginHelper;
import app.storage.SPCenter;

/** The routes into and out of the password login screen, and the screens they lead to, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginRoutesTest {
    /**
     * Every controller made through open, destroyed in order after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the screen; it is closed after the test, so it hears no later test's events. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() throws InterruptedException {
        // The answers this test asked for (a refresh of the user's data after a bind, ...) come in now, not in the next test.
        ThreadPoolExecutor network = (ThreadPoolExecutor) ThreadPool.getExecutor();
        // No active pool task and an idle main looper together mean no answer is in flight or
        // waiting to be delivered.
        await(() -> network.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static Intent nextStarted() {
        // Reads from the application's shadow, so an intent started by any activity appears here;
        // each call takes the oldest one still unread.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view in root whose text is text. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText matches any view whose text contains the given text, ignoring
            // case, so "登录" would also match "点击登录". The exact comparison clicks only full
            // matches, and clicks all of them.
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
            }
        }
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // The wait returns whatever happened; the assert then fails with the actual toast text if
        // the expected one never came.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the screen's get-code text and reads the code the stub server sends to the phone (it prints it). */
    private static String smsCode(Activity screen, String phone) throws InterruptedException {
        ((GameInputView) screen.findViewById(R.id.phone_code_phone)).setText(phone);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The capturing stream flushes on each write, so the server's print reaches printed as
        // soon as it is made; the finally restores the real stream even if the wait fails.
        System.setOut(new PrintStream(printed, true));
        // Matches lines such as "SMS code 123456 for phone 13800138000", and group 1 captures the
        // digits.
        Pattern sent = Pattern.compile("SMS code (\\d+) for phone " + phone);
        try {
            tap(screen.getWindow().getDecorView(), "获取验证码");
            await(() -> sent.matcher(printed.toString()).find());
        } finally {
            System.setOut(out);
        }
        // The toast check comes after System.out is restored, so a failure here still prints
        // normally.
        awaitToast("验证码已发送");
        // A new matcher runs over the whole captured text, because the one used in the wait's
        // lambda is not kept.
        Matcher code = sent.matcher(printed.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    /** The launcher's mine tab, logged out; its user area opens the password login. */
    private XXMainActivity mineTabLoggedOut() {
        // With the user cleared, the mine tab shows its logged-out header.
        UserInfoManager.INSTANCE.clearUserInfo();
        XXMainActivity main = open(XXMainActivity.class, null);
        main.findViewById(R.id.main_tab_mine).performClick();
        return main;
    }

    private AccountLoginActivity openLogin(XXMainActivity main) {
        ((HolderMineTabUserLayout) main.findViewById(R.id.mine_tab_top_layout)).binding.rootLayout.performClick();
        open(LoginEmptyActivity.class, nextStarted());
        return open(AccountLoginActivity.class, nextStarted());
    }

    /** Logs player2 in and waits for the user's data, so no answer comes after. */
    private static void loginPlayer2() throws InterruptedException {
        UserInfoManager.INSTANCE.clearUserInfo();
        LoginHelper.INSTANCE.login("player2", "game5678", false);
        await(() -> !UserInfoManager.INSTANCE.getUserInfo().getMyVoucherUrl().isEmpty());
    }

    /**
     * The header's nickname shows when the main screen has picked up a login or logout.
     */
    private static String nickname(XXMainActivity main) {
        return ((HolderMineTabUserLayout) main.findViewById(R.id.mine_tab_top_layout)).binding.nicknameText.getText().toString();
    }

    @Test
    public void newUserRegistersFromThePromptAndIsLoggedIn() throws Exception {
        XXMainActivity main = mineTabLoggedOut();
        AccountLoginActivity login = openLogin(main);
        login.binding.activityLoginInputUserId.setText("newcomer");
        login.binding.activityLoginInputPassword.setText("pw123456");
        login.binding.loginProtocolLayout.performClick();
        login.binding.activityLoginBtnLogin.performClick();
        // The stub server has no "newcomer", so login fails and a dialog offers 注册.
        awaitToast("账号不存在");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注册");
        SetLoginPasswordActivity register = open(SetLoginPasswordActivity.class, nextStarted());
        // The register screen gets the typed account name from the intent, so the title names it
        // and the account field stays hidden.
        assertEquals("为账号newcomer设置登录密码", register.binding.tvTitleTips.getText().toString());
        assertEquals(View.GONE, register.binding.activityArRpbopLlIdOldPassword.getVisibility());

        register.binding.activityArRpbopPassword.setText("pw123456");
        register.binding.activityArRpbopRegisterSubmit.performClick();
        // Submit checks run in a fixed order and each stops with a toast before anything is sent:
        // empty confirm, mismatch, then the unticked agreement.
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        register.binding.activityArRpbopPasswordConfirm.setText("pw12345");
        register.binding.activityArRpbopRegisterSubmit.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        register.binding.activityArRpbopPasswordConfirm.setText("pw123456");
        register.binding.activityArRpbopRegisterSubmit.performClick();
        assertEquals("请查阅并确认《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        register.binding.activityGpRegisterProtocolLayout.performClick();
        register.binding.activityArRpbopRegisterSubmit.performClick();
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newcomer", SPCenter.getString("REGISTER_CUR_ACCOUNT", ""));
        // Registering logs the user in and stores login type 1; the phone-code test below expects
        // 2.
        assertEquals(1, SPCenter.getInt("LAST_LOGIN_TYPE", 0));
        await(() -> nickname(main).startsWith("玩家"));
        // The nickname is passed as the message, so a failure shows what the header held.
        assertTrue(nickname(main), nickname(main).startsWith("玩家"));

        // An account typed on the register screen that exists already.
        SetLoginPasswordActivity again = open(SetLoginPasswordActivity.class, null);
        again.binding.activityArRpbopLlIdOldPassword.setText("tester");
        again.binding.activityArRpbopPassword.setText("other123");
        again.binding.activityArRpbopPasswordConfirm.setText("other123");
        again.binding.activityGpRegisterProtocolLayout.performClick();
        again.binding.activityArRpbopRegisterSubmit.performClick();
        awaitToast("账号已存在");
    }

    @Test
    public void loggedOutUserLogsInByPhoneCodeAfterAWrongOne() throws Exception {
        loginPlayer2();
        UserCenterEngine.getInstance().logout$btgame();
        XXMainActivity main = mineTabLoggedOut();
        // After logout the header shows 点击登录 instead of a nickname.
        assertEquals("点击登录", nickname(main));
        openLogin(main).findViewById(R.id.login_bottom_layout_login_with_phone_and_verify_code).performClick();
        PhoneVerifyCodeLoginActivity phoneLogin = open(PhoneVerifyCodeLoginActivity.class, nextStarted());
        String code = smsCode(phoneLogin, "13800138000");
        GameInputView codeInput = phoneLogin.findViewById(R.id.phone_code_code);
        // A wrong code first: the server refuses it and the user stays logged out. The same input
        // then gets the real code.
        codeInput.setText("000000");
        tap(phoneLogin.getWindow().getDecorView(), "登录");
        awaitToast("验证码错误，请重新输入");
        assertTrue(!UserInfoManager.INSTANCE.getUserInfo().isLogined());

        codeInput.setText(code);
        tap(phoneLogin.getWindow().getDecorView(), "登录");
        await(phoneLogin::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", UserInfoManager.INSTANCE.getUserInfo().getPhoneNum());
        // Phone-code login stores login type 2.
        assertEquals(2, SPCenter.getInt("LAST_LOGIN_TYPE", 0));
        await(() -> nickname(main).startsWith("玩家"));
        assertTrue(nickname(main), nickname(main).startsWith("玩家"));
    }

    @Test
    public void bindPhoneAnswersTheCallerOnceBound() throws Exception {
        loginPlayer2();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        UserCenterEngine.getInstance().startBindPhone$btgame(caller, results::add);
        // The engine starts the bind screen from the caller activity, so its intent is read from
        // the caller's shadow.
        ActivityController<PhoneBindActivity> bind = Robolectric.buildActivity(PhoneBindActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        String code = smsCode(bind.get(), "13900139000");
        ((GameInputView) bind.get().findViewById(R.id.phone_code_code)).setText(code);
        tap(bind.get().getWindow().getDecorView(), "绑定");
        await(bind.get()::isFinishing);
        bind.destroy();
        // Exactly one result, 1, reaches the caller once the phone is bound.
        assertEquals(List.of(1), results);
        assertEquals("13900139000", UserInfoManager.INSTANCE.getUserInfo().getPhoneNum());
    }

    @Test
    public void realNameAnswersTheCallerOnceVerified() throws Exception {
        loginPlayer2();
        List<Integer> results = new ArrayList<>();
        UserCenterEngine.getInstance().startVerifiedActivity(results::add);
        ActivityController<VerifiedActivity> verified = Robolectric.buildActivity(VerifiedActivity.class, nextStarted()).setup();
        ((GameInputView) verified.get().findViewById(R.id.verified_real_name)).setText("张三");
        GameInputView idNum = verified.get().findViewById(R.id.verified_id_num);
        idNum.setText("110105194912310021");
        verified.get().findViewById(R.id.verified_submit).performClick();
        // The first number is refused with a toast and the screen stays open. The second number is
        // accepted and the screen finishes.
        awaitToast("身份证号码有误");
        idNum.setText("11010519491231002X");
        verified.get().findViewById(R.id.verified_submit).performClick();
        await(verified.get()::isFinishing);
        verified.destroy();
        assertEquals(List.of(1), results);
        assertEquals("张三", UserInfoManager.INSTANCE.getUserInfo().getRealName());
    }

    @Test
    public void registerRouteOpensItsScreenAndClosesTheLogin() {
        ActivityController<AccountLoginActivity> controller = Robolectric.buildActivity(AccountLoginActivity.class).setup();
        AccountLoginActivity activity = controller.get();
        // The register link starts SetLoginPasswordActivity and finishes the login screen.
        activity.findViewById(com.xxsy.btgame.R.id.login_bottom_layout_register).performClick();
        assertEquals(SetLoginPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void lastPasswordLoginOpensTheScreenAndBackReportsTwo() {
        // With stored type 1, the engine's login goes through LoginEmptyActivity to the password
        // screen, unlike type 3 in the session test.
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
        // Leaving the login screen with back gives the caller a single 2.
        assertEquals(List.of(2), results);
        screen.destroy();
    }

    @Test
    public void loginExpiredNoticeOpensTheLogin() {
        // Stored type 2 is set before the dialog, and its confirm leads to LoginEmptyActivity.
        SPCenter.putInt("LAST_LOGIN_TYPE", 2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.show(host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.gp_game_dialog_confirm).performClick();
        assertEquals(LoginEmptyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
