/*
 * Covers account recycling under Robolectric against the stub server, using player2's accounts.
 * The steps are: opening AccountRecycleActivity from the mine tab while logged out; the list after
 * login; recycling one account through the notice dialog; the records page and its paging; a card
 * whose recycle button is disabled; and binding with a wrong code. card scans the rows now laid
 * out for the card with a given title, so waits on it poll until a server answer has been drawn.
 * text reads a TextView by id. loggedIn logs player2 in and returns the screen only once the card
 * "剑侠小号二" is shown.
 */
package com.xx.btgame.module.account_recycle.view.activity;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.module.main.view.widget.HolderMineTabUserLayout;
import com.xxsy.btgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.UserInfoManager;
import app.login.LoginHelper;

/** Account recycle against the stub server: player2's accounts, recycling one, the records. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecycleActivityTest {
    private static String text(View row, int id) {
        // Throws if the row has no view with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The account card with this title, in the list's game rows. */
    private static View card(RecyclerView list, String title) {
        // Only rows currently laid out as children are searched, so a card scrolled out of view is
        // reported as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup cards = list.getChildAt(i).findViewById(R.id.game_uin_content);
            // The null check skips rows that have no card container.
            for (int j = 0; cards != null && j < cards.getChildCount(); j++) {
                if (text(cards.getChildAt(j), R.id.title).equals(title)) {
                    return cards.getChildAt(j);
                }
            }
        }
        // null tells the waits the card is not shown, which lets them wait both for it to appear
        // and for it to go.
        return null;
    }

    private static AccountRecycleActivity loggedIn() throws Exception {
        LoginHelper.INSTANCE.login("player2", "game5678", false);
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
        AccountRecycleActivity activity = Robolectric.buildActivity(AccountRecycleActivity.class).setup().get();
        await(() -> card(activity.binding.accountList, "剑侠小号二") != null);
        return activity;
    }

    @Test
    public void recycleMovesTheAccountToTheRecords() throws Exception {
        UserInfoManager.INSTANCE.clearUserInfo();
        XXMainActivity main = Robolectric.buildActivity(XXMainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.account_recycle_entrance).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<AccountRecycleActivity> controller = Robolectric.buildActivity(AccountRecycleActivity.class, open).setup();
        AccountRecycleActivity activity = controller.get();
        // Opened while logged out, the screen shows its no-login layout.
        assertEquals(View.VISIBLE, activity.binding.noLoginLayout.getVisibility());

        LoginHelper.INSTANCE.login("player2", "game5678", false);
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
        // Pausing then resuming the screen makes it pick up the login that happened while it was
        // open.
        controller.pause().resume();
        RecyclerView list = activity.binding.accountList;
        await(() -> card(list, "剑侠小号一") != null);
        assertEquals(View.GONE, activity.binding.noLoginLayout.getVisibility());
        assertEquals("剑侠奇缘", text(list.getChildAt(0), R.id.name));
        // The first game row counts its accounts: 2 before the recycle, 1 after.
        assertEquals("共2个小号", text(list.getChildAt(0), R.id.account_num));
        assertEquals("仙途问道", text(list.getChildAt(1), R.id.name));
        View card = card(list, "剑侠小号一");
        assertEquals("实充金额648.00元", text(card, R.id.real_recharge));
        assertEquals("回收可获得32.40平台币", text(card, R.id.tips));

        card.findViewById(R.id.button).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The button opens a notice dialog before anything is sent, and its agree button sends the
        // recycle.
        assertEquals(true, text(notice.getWindow().getDecorView(), R.id.recycle_notice_content).startsWith("1. 实充满6元"));
        notice.findViewById(R.id.agree).performClick();
        // Both parts matter. The card must be gone, and there must still be two game rows, because
        // 剑侠奇缘 keeps one account.
        await(() -> card(list, "剑侠小号一") == null && list.getChildCount() == 2);
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("共1个小号", text(list.getChildAt(0), R.id.account_num));
        // The mine tab behind shows the balance with the 32.40 coins the recycle gave.
        TextView balance = ((HolderMineTabUserLayout) main.findViewById(R.id.mine_tab_top_layout)).binding.walletItem.binding.infoNum;
        // The mine tab behind the screen updates after the recycle answer, so the wait polls until
        // the balance is shown.
        await(() -> balance.getText().toString().equals("32.40"));
        assertEquals("32.40", balance.getText().toString());

        activity.binding.recycleRecord.performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        RecycleRecordActivity recordActivity = Robolectric.buildActivity(RecycleRecordActivity.class, records).setup().get();
        RecyclerView recordList = recordActivity.binding.commonList;
        // The records' first page holds 10 items.
        await(() -> recordList.getAdapter().getItemCount() == 10);
        assertEquals(true, recordActivity.binding.commonTitleBar.getBottom() <= recordList.getTop()); // the title bar above the list
        assertEquals("剑侠奇缘 剑侠小号一", text(recordList.getChildAt(0), R.id.recycle_record_game));
        assertEquals("获得32.40平台币", text(recordList.getChildAt(0), R.id.recycle_record_amount));
        recordList.scrollToPosition(9);
        // Scrolling to the last item loads the next page, which adds 2 records for 12 in all.
        await(() -> recordList.getAdapter().getItemCount() == 12);
        assertEquals(12, recordList.getAdapter().getItemCount());
    }

    @Test
    public void recyclingAnAccountThatCannotBeRecycledSendsNothing() throws Exception {
        AccountRecycleActivity activity = loggedIn();
        View card = card(activity.binding.accountList, "剑侠小号二");
        assertEquals("实充满6元才可回收", text(card, R.id.tips));
        // The button is disabled, and the card explains why in its tips.
        assertEquals(false, card.findViewById(R.id.button).isEnabled());
        card.findViewById(R.id.button).performClick();
        // Idling the main looper runs anything the click posted, so a dialog shown late would
        // still be caught.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bindingWithAWrongCodeShowsTheServerMessage() throws Exception {
        AccountRecycleActivity activity = loggedIn();
        ViewGroup titleBar = activity.binding.titleBar;
        // The title bar's last child opens AccountBindActivity.
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class, open).setup().get();
        ((TextView) bind.findViewById(R.id.account_bind_uin)).setText("50005");
        ((TextView) bind.findViewById(R.id.account_bind_code)).setText("000000");
        bind.findViewById(R.id.account_bind_submit).performClick();
        // The wait accepts any toast; the assert then requires the server's wrong-code message,
        // and the screen stays open.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(false, bind.isFinishing());
    }
}
