/*
 * Logs in, then walks from the main screen's mine tab through the wallet button to the recharge
 * screen and on to the bill screen. At each hop it checks the target of the started intent before
 * building the next activity from that intent, so the clicks must happen in this order. The bill
 * list is read as flat text through texts, first on the default tab and again after switching to
 * the outlay tab. Each read waits until a label from the server's answer appears.
 */
package com.xx.btgame.module.bill;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.btgame.module.bill.view.activity.BillActivity;
import com.xx.btgame.module.pay.view.activity.RechargeActivity;
import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xxsy.btgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.UserInfoManager;
import app.login.LoginHelper;

/** The bill, opened from the recharge screen behind the mine tab's wallet, against the stub server's bill of tester. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    /**
     * Walks the tree depth-first and appends each TextView's text in layout order, then returns
     * the same list. Non-text leaves add nothing, so the indexes into the result depend on the
     * exact row layouts.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void walletShowsRechargesThenConsumptions() throws Exception {
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        // Login completes asynchronously, and the main screen built next should see the logged-in
        // user on the mine tab.
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
        XXMainActivity main = Robolectric.buildActivity(XXMainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.mine_wallet).performClick();
        Intent recharge = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        RechargeActivity pay = Robolectric.buildActivity(RechargeActivity.class, recharge).setup().get();
        pay.findViewById(R.id.recharge_bill).performClick();
        Intent open = shadowOf(pay).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), open.getComponent().getClassName());
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, open).setup().get();
        View list = bill.findViewById(R.id.bill_list);
        // Rows arrive asynchronously, so the test polls until a label from the first row is shown
        // before taking the snapshot.
        await(() -> texts(list, new ArrayList<>()).contains("支付宝"));
        List<String> income = texts(list, new ArrayList<>());
        // Index 2 is skipped, so the picks assume three texts per row: row one fills 0 to 2 and
        // row two's amount starts at 3.
        assertEquals(List.of("+100.00", "支付宝", "+30.00", "微信"),
                List.of(income.get(0), income.get(1), income.get(3), income.get(4)));

        bill.findViewById(R.id.bill_tab_outlay).performClick();
        await(() -> texts(list, new ArrayList<>()).contains("剑侠奇缘"));
        List<String> outlay = texts(list, new ArrayList<>());
        assertEquals(List.of("-68.00", "剑侠奇缘"), outlay.subList(0, 2));
        // Index 3 is the first outlay row's fourth text, after amount, name and one unchecked
        // text.
        assertEquals("余额 -60.00", outlay.get(3));
    }
}
