/*
 * Exercises the main screen's mine tab, first logged out and then logged in, and checks where each
 * entrance leads. openMineTab builds the main screen and clicks the mine tab. The After hook
 * destroys that controller, so every test opens the tab through it. tap clicks a view by id and
 * reports the started activity as one string, so each entrance is checked with a single
 * assertEquals. The layout checks compare window positions taken from at.
 */
package com.xx.btgame.module.main.view.fragment;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.module.main.view.widget.HolderMineTabUserLayout;
import com.xx.btgame.module.settings.view.activity.AboutUsActivity;
import com.xxsy.btgame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import app.common.UserInfoManager;
import app.config.ServerUrls;
import app.login.LoginHelper;

/** The mine tab of the main screen, logged out and logged in, and where its entrances lead. */
@RunWith(RobolectricTestRunner.class)
public class MainMineFragmentTest {

    /**
     * Set by openMineTab and destroyed in close after every test.
     */
    private ActivityController<XXMainActivity> controller;
    private XXMainActivity activity;

    private void openMineTab() {
        controller = Robolectric.buildActivity(XXMainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.main_tab_mine).performClick();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /** Where the view stands in the window: {x, y}. */
    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each tap reads only the screen its
     * own click started. The result is the class name, plus a space and the url extra when
     * present, for example "com.xx.btgame.view.activity.WebViewActivity " followed by
     * ServerUrls.vipUrl.
     */
    private String tap(int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("url") ? " " + next.getStringExtra("url") : "");
    }

    @Test
    public void userAreaAsksForLoginThenShowsTheUser() throws Exception {
        UserInfoManager.INSTANCE.clearUserInfo();
        openMineTab();
        HolderMineTabUserLayout user = activity.findViewById(R.id.mine_tab_top_layout);
        // Logged out, the nickname slot shows 点击登录 instead of a name.
        assertEquals("点击登录", user.binding.nicknameText.getText().toString());
        // As the tab reads: top bar, user area, banners (with a size), entrances; the figures side by side.
        ShadowLooper.idleMainLooper();
        View bar = activity.findViewById(R.id.mine_top_bar);
        View vip = activity.findViewById(R.id.mine_tab_banner_vip);
        // The top bar's bottom must be at or above the user area's top, and the user area's bottom
        // at or above the VIP banner's top.
        assertTrue(at(bar)[1] + bar.getHeight() <= at(user)[1] && at(user)[1] + user.getHeight() <= at(vip)[1]);
        assertTrue(vip.getHeight() > 0 && at(vip)[1] + vip.getHeight() <= at(activity.findViewById(R.id.my_game_entrance))[1]);
        // Wallet, voucher and gift sit left to right. Wallet and gift share the same y, so the
        // three figures form one row.
        assertTrue(at(user.binding.walletItem)[0] < at(user.binding.voucherItem)[0] && at(user.binding.voucherItem)[0] < at(user.binding.giftItem)[0]);
        assertEquals(at(user.binding.walletItem)[1], at(user.binding.giftItem)[1]);
        // Logged out, the my-game entrance leads to LoginEmptyActivity and not to the game list.
        assertEquals("com.xx.btgame.module.account.view.activity.LoginEmptyActivity", tap(R.id.my_game_entrance));

        LoginHelper.INSTANCE.login("tester", "test1234", false);
        // The user area already on screen updates in place after login. The wait ends when the
        // wallet figure reads 12.50.
        await(() -> user.binding.walletItem.binding.infoNum.getText().toString().equals("12.50"));
        assertEquals("测试玩家", user.binding.nicknameText.getText().toString());
        assertEquals("VIP3", ((TextView) user.binding.labelContainer.getChildAt(0)).getText().toString());
        assertEquals("12.50", user.binding.walletItem.binding.infoNum.getText().toString());
        assertEquals("钱包", user.binding.walletItem.binding.infoTitle.getText().toString());
    }

    @Test
    public void entrancesOpenTheirScreens() throws Exception {
        UserInfoManager.INSTANCE.clearUserInfo();
        // This user logs in before the tab is built. The voucher entrance's address then ends in
        // this user's number 10002, which also ends the uin on the about page.
        LoginHelper.INSTANCE.login("player2", "game5678", false);
        await(() -> !UserInfoManager.INSTANCE.getUserInfo().getMyVoucherUrl().isEmpty());
        openMineTab();
        assertEquals("com.xx.btgame.module.my_game.view.MyGameActivity", tap(R.id.my_game_entrance));
        assertEquals(AboutUsActivity.class.getName(), tap(R.id.setting_entrance));
        assertEquals("com.xx.btgame.module.pay.view.activity.RechargeActivity", tap(R.id.mine_wallet));
        String web = "com.xx.btgame.view.activity.WebViewActivity ";
        assertEquals(web + ServerUrls.rebateUrl, tap(R.id.game_rebate_entrance));
        assertEquals(web + ServerUrls.transitionGameUrl, tap(R.id.change_game_entrance));
        assertEquals(web + "http://127.0.0.1/voucher/10002", tap(R.id.mine_voucher));
        assertEquals(web + ServerUrls.vipUrl, tap(R.id.mine_tab_banner_vip));

        // The update check: data.json offers 350900, newer than this version.
        activity.findViewById(R.id.check_update_entrance).performClick();
        // The update dialog is read from the application's shadow, not the activity's. peek leaves
        // the intent queued so that get can take it below.
        await(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.xx.btgame.view.activity.UpdateDialogActivity",
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about page shows 3.5.0. The update offered by data.json is 350900, which is why the
        // check above opens a dialog.
        assertEquals("版本号：3.5.0", ((TextView) about.findViewById(R.id.about_us_version)).getText().toString());
        TextView uin = about.findViewById(R.id.user_uin);
        assertEquals(View.VISIBLE, uin.getVisibility());
        assertEquals(true, uin.getText().toString().endsWith("-10002"));
    }
}
