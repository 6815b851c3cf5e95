/*
 * Exercises the recharge screen's payment paths against the stub server. pay fills the amount and
 * voucher, picks a channel and taps pay, optionally after registering a payment app's package.
 * result then waits for the outcome text. recordedAmount reads the order back through
 * PayCenterRequest, so the voucher deduction is checked against what the server kept. Robolectric
 * does not run started activities, so the plugin tests build the captured PayMethodActivity
 * themselves. One test drives AliPayNowPay.paySync directly from a plain activity. The WeChat test
 * confirms the dialog, checks the web page intent, then pauses and resumes the activity.
 */
package com.xx.btgame.module.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ipaynow.plugin.presenter.PayMethodActivity;
import com.xx.btgame.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.pay.alipay.AliPayNowPay;
import app.pay.alipay.AliPayRequest;
import app.pay.center.PayCenterRequest;
import com.xx.btgame.module.pay.api.GPSDKGamePayment;
import core.game.app.module.pay.model.PayResult;
import core.proto.sdk.http.SdkResponse;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Kept so a test can pause and resume the same activity that pay built.
     */
    private ActivityController<RechargeActivity> controller;

    /**
     * installed is the package to register before the activity is built. null leaves no payment
     * app installed, which the not-installed tests rely on.
     */
    private RechargeActivity pay(String amount, String voucher, boolean wechat, String installed) {
        if (installed != null) {
            install(installed);
        }
        controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity activity = controller.get();
        activity.binding.rechargeAmount.setText(amount);
        activity.binding.rechargeVoucher.setText(voucher);
        (wechat ? activity.binding.rechargeChannelWechat : activity.binding.rechargeChannelAlipay).setChecked(true);
        activity.binding.rechargePay.performClick();
        return activity;
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager so the package counts as
     * installed. It declares no activities and no application info.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Polls up to 1000 times, sleeping 10 ms and then running tasks queued on the main looper,
     * about ten seconds in all. A sleep alone would not let work posted to the main thread run. If
     * the limit is reached, reached is still false and the assertion fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean reached = false;
        for (int i = 0; i < 1000 && !(reached = done.getAsBoolean()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(reached);
    }

    private static String result(RechargeActivity activity) throws InterruptedException {
        // Any text at all in the result view is taken as the outcome, so the first text written is
        // what the test sees.
        waitFor(() -> activity.binding.rechargeResult.length() > 0);
        return activity.binding.rechargeResult.getText().toString();
    }

    /** The amount the stub server recorded for the activity's order, through the app's order query. */
    private static float recordedAmount(RechargeActivity activity) throws InterruptedException {
        SdkResponse[] answer = new SdkResponse[1];
        // The order's channel trade number identifies it in the query. The callback stores the
        // answer for waitFor to poll.
        PayCenterRequest.queryOrder(activity.order.getChannelTradeNo(), response -> answer[0] = response);
        waitFor(() -> answer[0] != null);
        return answer[0].getMessage().getOrder().getPayAmount();
    }

    @Test
    public void alipayNotInstalledGives1003AfterAnOrderOfTheFullAmount() throws Exception {
        // With no package installed, the pay still creates an order for the full 100 before ending
        // with the not-installed result.
        RechargeActivity activity = pay("100", "", false, null);
        assertEquals("未安装支付应用（1003）", result(activity));
        assertEquals(100f, recordedAmount(activity), 0.001f);
    }

    @Test
    public void wechatNotInstalledGives1003AfterAnOrderLessTheVoucher() throws Exception {
        // The voucher V10 brings the recorded amount from 100 down to 90, so the stub server takes
        // 10 off for it.
        RechargeActivity activity = pay("100", "V10", true, null);
        assertEquals("未安装支付应用（1003）", result(activity));
        assertEquals(90f, recordedAmount(activity), 0.001f);
    }

    @Test
    public void alipayThroughTheIpaynowPluginEndsCancelled() throws Exception {
        RechargeActivity activity = pay("30", "", false, "com.eg.android.AlipayGphone");
        Intent[] started = new Intent[1];
        // With the Alipay package registered, the pay starts the ipaynow plugin's
        // PayMethodActivity, captured here from the recharge activity.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PayMethodActivity.class.getName(), started[0].getComponent().getClassName());
        // Building the plugin activity from the captured intent runs its setup. The recharge
        // screen then shows the result asserted next.
        Robolectric.buildActivity(PayMethodActivity.class, started[0]).setup();
        assertEquals("支付未完成（6001）", result(activity));
    }

    @Test
    public void alipayFromAnotherScreenEndsCancelledToo() throws Exception {
        install("com.eg.android.AlipayGphone");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The order string passes app id, merchant order number, amount and channel type as
        // key=value pairs joined by &.
        AliPayRequest request = new AliPayRequest(new GPSDKGamePayment("recharge", "coins", 30f),
                "appId=A1&mhtOrderNo=R1&mhtOrderAmt=3000&payChannelType=12");
        // The request's current activity is a plain screen, so the plugin's intent is recorded on
        // that screen rather than on the recharge activity.
        request.mCurrentActivity = screen;
        PayResult[] result = new PayResult[1];
        // paySync only returns after the plugin activity has run, so it runs on its own thread
        // while the test thread keeps idling the main looper. Making the thread a daemon keeps a
        // stuck call from holding the JVM open.
        Thread payer = new Thread(() -> result[0] = new AliPayNowPay().paySync(request));
        payer.setDaemon(true);
        payer.start();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Robolectric.buildActivity(PayMethodActivity.class, started[0]).setup();
        waitFor(() -> result[0] != null);
        assertEquals(6001, result[0].code);
    }

    @Test
    public void wechatWebPageEndsUnpaidOnComingBack() throws Exception {
        RechargeActivity activity = pay("30", "", true, "com.tencent.mm");
        View[] confirm = new View[1];
        // Polls until a dialog is up and contains a view whose text is exactly the confirm label.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (confirm[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) != null);
        confirm[0].performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page's URL must end with this order's trade number.
        assertTrue(page.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("tradeNo=" + activity.order.getChannelTradeNo()));
        // Pausing and resuming stands for coming back from the page, after which the screen shows
        // the unpaid result.
        controller.pause().resume();
        assertEquals("支付未完成（6001）", result(activity));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string exactly.
     * contentEquals compares against the CharSequence without converting it to a String.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
