/*
 * Parses the typed amount and may check a voucher code through PayCenterRequest. Then, on a
 * ThreadPool worker, it creates the server order and passes a channel-specific PayRequest to the
 * chosen IGPPay; the result of the blocking paySync is shown on the main thread. The created order
 * is kept in a volatile field so that onResume, on the main thread, can query it and dispatch a
 * paid or cancelled result to PayResultDispatcher. Channels hook into activity results and resumes
 * through one lifecycle callback.
 */
package com.xx.btgame.module.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.xx.btgame.databinding.ActivityRechargeBinding;
import com.xx.btgame.module.bill.view.activity.BillActivity;
import com.xx.btgame.module.pay.api.GPSDKGamePayment;
import com.xx.btgame.module.pay.api.IActivityLifeCycleCallback;
import com.xx.btgame.module.pay.api.IGPPay;
import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

import app.base.util.ToastUtil;
import app.core.ThreadPool;
import app.pay.alipay.AliPayNowPay;
import app.pay.alipay.AliPayRequest;
import app.pay.center.PayCenterRequest;
import app.pay.swiftpass.SwiftpassPay;
import app.pay.swiftpass.SwiftpassRequest;
import core.game.app.module.pay.dispatch.PayChannelUtil;
import core.game.app.module.pay.dispatch.PayResultDispatcher;
import core.game.app.module.pay.model.PayRequest;
import core.game.app.module.pay.model.PayResult;
import core.proto.sdk.OrderInfo;
import core.proto.sdk.SdkRspMessage;
import core.proto.sdk.VoucherInfo;

/**
 * Recharge: takes an amount (yuan) and an optional voucher, creates the order on the pay server
 * and pays it through the chosen channel (Alipay through the ipaynow plugin, or WeChat through
 * the Swiftpass web page), then shows the result.
 */
public class RechargeActivity extends BaseActivity {

    public ActivityRechargeBinding binding;
    /** The server's last order; a web payment is checked against it on coming back. */
    public volatile OrderInfo order;
    /**
     * Only one callback is held: setting a new one replaces the old, and when it is null, results
     * and resumes reach no channel.
     */
    private IActivityLifeCycleCallback activityLifeCycleCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The recharge and consumption records.
        findViewById(R.id.recharge_bill).setOnClickListener(v -> startActivity(new Intent(this, BillActivity.class)));
        binding.rechargePay.setOnClickListener(v -> onPayClick());
    }

    public void setActivityLifeCycleCallback(IActivityLifeCycleCallback callback) {
        activityLifeCycleCallback = callback;
    }

    /** Pay channels report here (the ipaynow plugin as requestCode 0, resultCode 1). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityLifeCycleCallback != null) {
            activityLifeCycleCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (activityLifeCycleCallback != null) {
            activityLifeCycleCallback.onActivityResume();
        }
        // Back from a web pay page: the server tells whether the order was paid.
        OrderInfo paying = order;
        // The query runs only when an order exists and the dispatcher reports that it is waiting,
        // so an ordinary resume with nothing pending sends no request.
        if (paying != null && PayResultDispatcher.getInstance().isWaiting()) {
            PayCenterRequest.queryOrder(paying.getChannelTradeNo(), response -> {
                PayResult result = new PayResult();
                SdkRspMessage message = response.getMessage();
                // The order counts as paid only when the query succeeded with result 0 and the
                // order's status is 1. A missing message, an error result or any other status is
                // reported as 6001, which showResult labels as cancelled.
                if (message != null && message.getResult() == 0 && message.getOrder().getStatus() == 1) {
                    result.code = 9000;
                    result.orderId = message.getOrder().getOrderId();
                } else {
                    result.code = 6001;
                }
                PayResultDispatcher.getInstance().dispatch(result);
            });
        }
    }

    private void onPayClick() {
        float amount;
        try {
            // For example, "12.5" parses to 12.5. An empty or non-numeric entry becomes 0, and
            // both 0 and "-5" end at the invalid-amount toast below.
            amount = Float.parseFloat(binding.rechargeAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtil.showToast(R.string.recharge_amount_invalid);
            return;
        }
        // This copy is needed because amount is reassigned in the catch block, so amount is not
        // effectively final and cannot be captured by the lambda that runs after the voucher
        // query.
        float price = amount;
        String voucherId = binding.rechargeVoucher.getText().toString().trim();
        // Only the WeChat option selects WECHAT; anything else pays with Alipay.
        String channel = binding.rechargeChannelWechat.isChecked() ? PayChannelUtil.WECHAT : PayChannelUtil.ALIPAY;
        // The loading state is cleared either by showResult or by a failed voucher check; an
        // invalid amount returns before this point.
        showLoading();
        // With no voucher code, the order is created with a null voucher and the server is not
        // asked about a voucher.
        if (voucherId.isEmpty()) {
            pay(price, channel, null);
            return;
        }
        PayCenterRequest.queryVoucher(voucherId, response -> {
            SdkRspMessage message = response.getMessage();
            // An unknown or rejected voucher stops here, before any order is created.
            if (message == null || message.getResult() != 0) {
                hideLoading();
                ToastUtil.showToast(R.string.recharge_voucher_invalid);
                return;
            }
            pay(price, channel, message.getVoucher());
        });
    }

    /** Creates the order and pays it off the main thread; the result is shown on it. */
    private void pay(float amount, String channel, VoucherInfo voucher) {
        GPSDKGamePayment payment = new GPSDKGamePayment("recharge", getString(R.string.recharge_item_name), amount);
        // The id is "R" followed by the current time in milliseconds. It is used for both the
        // order-creation request and the channel request, and again as their serial number.
        String orderId = "R" + System.currentTimeMillis();
        // Order creation returns its response directly and paySync blocks, so both have to run off
        // the main thread.
        ThreadPool.getExecutor().execute(() -> {
            PayResult result;
            SdkRspMessage message = PayCenterRequest.createPayRequest(fill(new PayRequest(payment), orderId, channel), false, voucher).getMessage();
            // A failed creation becomes code 4000 with its own message. showResult has no case for
            // 4000, so it shows the generic failed label together with 4000.
            if (message == null || message.getResult() != 0) {
                result = new PayResult();
                result.code = 4000;
                result.message = getString(R.string.recharge_order_failed);
            } else {
                // The order is stored before paySync starts, so onResume can already query it
                // while the channel's page is in front.
                order = message.getOrder();
                boolean wechat = PayChannelUtil.WECHAT.equals(channel);
                IGPPay payChannel = wechat ? new SwiftpassPay() : new AliPayNowPay();
                // WeChat pays through the order's pay URL; Alipay pays with the order's parameter
                // string.
                PayRequest request = wechat ? new SwiftpassRequest(payment, order.getPayUrl(), 0)
                        : new AliPayRequest(payment, order.getOrderParams());
                result = payChannel.paySync(fill(request, orderId, channel));
            }
            // The result from either path is shown on the main thread, because showResult touches
            // views.
            runOnUiThread(() -> showResult(result));
        });
    }

    /**
     * Writes this activity, the order id (twice, once as the serial number) and the channel onto
     * the request, and returns the same object so it can be used inline.
     */
    private PayRequest fill(PayRequest request, String orderId, String channel) {
        request.mCurrentActivity = this;
        request.orderId = orderId;
        request.mSerialNumber = orderId;
        request.channel = channel;
        return request;
    }

    private void showResult(PayResult result) {
        hideLoading();
        int label;
        // For example, code 9000 shows the paid label and 1003 the not-installed label; any code
        // not listed here, such as 4000, shows the failed label.
        switch (result.code) {
            case 9000:
                label = R.string.recharge_result_paid;
                break;
            case 6001:
                label = R.string.recharge_result_cancelled;
                break;
            case 1003:
                label = R.string.recharge_result_not_installed;
                break;
            case 1001:
                label = R.string.recharge_result_bad_request;
                break;
            default:
                label = R.string.recharge_result_failed;
                break;
        }
        // The label and the numeric code are both formatted into the text, so 6001 appears as the
        // cancelled label next to 6001.
        binding.rechargeResult.setText(getString(R.string.recharge_result, getString(label), result.code));
    }
}
