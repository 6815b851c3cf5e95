/*
 * Logs in, opens the mine tab and waits for the message button to show 12 unread. A click on that
 * button must start MyMessageActivity, which is then built from that exact intent. The list shows
 * 10 messages first and all 12 after scrolling to the end. Tapping the first message opens a game
 * detail and marks the message read. Both its unread dot and the main screen's count, which drops
 * to 11, must update while the main activity is still alive.
 */
package com.xx.btgame.module.message;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.module.main.view.widget.MineTopBar;
import com.xx.btgame.module.message.view.activity.MyMessageActivity;
import com.xxsy.btgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.UserInfoManager;
import app.login.LoginHelper;

/** The messages screen, opened from the mine tab's messages button. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest {

    @Test
    public void messagesPageOnAndATapMarksOneRead() throws Exception {
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
        XXMainActivity main = Robolectric.buildActivity(XXMainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        MineTopBar topBar = main.findViewById(R.id.mine_top_bar);
        await(() -> topBar.messageButton.getText().toString().equals("消息(12)"));
        assertEquals("消息(12)", topBar.messageButton.getText().toString());
        topBar.messageButton.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), open.getComponent().getClassName());

        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_common_list_real);
        // The first load fills 10 rows, and the remaining 2 come only after scrolling to the end.
        await(() -> list.getChildCount() == 10);
        View first = list.getChildAt(0);
        assertEquals("消息 1", ((TextView) first.findViewById(R.id.message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.message_unread).getVisibility());
        // A scroll far past the end reaches the last row, which loads the next page up to the 12
        // the button counted.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());

        // Rows are rebound after scrolling back, so the wait checks that child 0 is again 消息 1
        // before it is clicked.
        list.scrollToPosition(0);
        await(() -> list.getChildAt(0).findViewById(R.id.message_title) != null
                && ((TextView) list.getChildAt(0).findViewById(R.id.message_title)).getText().toString().equals("消息 1"));
        list.getChildAt(0).performClick();
        assertEquals("com.xx.btgame.module.game_detail.view.activity.GameDetailActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        await(() -> list.getChildAt(0).findViewById(R.id.message_unread).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.message_unread).getVisibility());
        // The top bar belongs to the main activity, which is still alive, so marking a message
        // read also lowers its count from 12 to 11.
        await(() -> topBar.messageButton.getText().toString().equals("消息(11)"));
        assertEquals("消息(11)", topBar.messageButton.getText().toString());
    }
}
