/*
 * Checks the main screen's tab bar and how it reacts to app-wide signals. The first test reads the
 * three tab labels and switches tabs by a click and by a TaskState posted on the default EventBus.
 * It also checks that the static instance points at the live activity. The second test logs in and
 * opens a bill screen beside the main one. It then sets the shadow connectivity offline and back
 * to Wi-Fi, each time sending a CONNECTIVITY_ACTION broadcast. Going offline must make both
 * screens toast, and coming back must fetch the message button's unread count again.
 */
package com.xx.btgame.module.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Waits.await;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.xx.btgame.module.bill.view.activity.BillActivity;
import com.xx.btgame.module.main.view.widget.MineTopBar;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.common.UserInfoManager;
import app.event.TaskState;
import app.login.LoginHelper;

@RunWith(RobolectricTestRunner.class)
public class XXMainActivityTest {

    @Test
    public void launchesWithTabBarAndSwitchesTabs() {
        ActivityController<XXMainActivity> controller = Robolectric.buildActivity(XXMainActivity.class).setup();
        XXMainActivity activity = controller.get();
        TextView home = activity.findViewById(R.id.main_tab_home);
        TextView find = activity.findViewById(R.id.main_tab_find_game);
        TextView mine = activity.findViewById(R.id.main_tab_mine);
        assertEquals("首页", home.getText().toString());
        assertEquals("找游戏", find.getText().toString());
        assertEquals("我的", mine.getText().toString());
        assertTrue(home.isSelected());
        // After setup the static field holds this activity, so other code can reach the main
        // screen through it.
        assertEquals(activity, XXMainActivity.instance);

        mine.performClick();
        assertTrue(mine.isSelected());
        assertEquals(XXMainActivity.TAB_MINE, activity.getCurrentTab());

        // A TaskState event posted to the main screen selects the find-game tab.
        EventBus.getDefault().post(new TaskState());
        // This is checked right after post, with no looper idling, so the tab switch must already
        // have happened during the post call.
        assertEquals(XXMainActivity.TAB_FIND_GAME, activity.getCurrentTab());
        assertTrue(find.isSelected());

        controller.destroy();
    }

    @Test
    public void aNetworkChangeReachesTheScreensAndTheUnreadCount() throws Exception {
        // Clearing the user first makes the login below a change from logged out to logged in.
        UserInfoManager.INSTANCE.clearUserInfo();
        XXMainActivity main = Robolectric.buildActivity(XXMainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        // The voucher address arrives with the logged-in user info, so a non-empty value shows the
        // login has finished.
        await(() -> !UserInfoManager.INSTANCE.getUserInfo().getMyVoucherUrl().isEmpty());
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        MineTopBar topBar = main.findViewById(R.id.mine_top_bar);
        // Before any network change the button shows no count in brackets.
        assertEquals("消息", topBar.messageButton.getText().toString());

        // Offline: the main screen and the bill (a NetworkAwareActivity) each say so.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network is what the app's code sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the broadcast receivers run and post their toasts before the
        // toasts are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> toastedBy = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            // A toast's text does not tell which screen raised it, so each toast's mContext is
            // read by reflection. Both the main screen and the bill must appear among them.
            toastedBy.add(ReflectionHelpers.getField(toast, "mContext"));
        }
        assertTrue(toastedBy.contains(main) && toastedBy.contains(bill));
        assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());

        // Back on Wi-Fi: the unread count is asked for again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After the Wi-Fi broadcast the label gains a bracketed count, for example 消息(12). That is
        // the sign that the unread count was requested again.
        await(() -> topBar.messageButton.getText().toString().startsWith("消息("));
        assertTrue(topBar.messageButton.getText().toString().startsWith("消息("));
    }
}
