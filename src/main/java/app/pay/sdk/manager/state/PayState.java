/*
 * One shared holder for the payment in progress. Setters store the merchant's activity, the result
 * receiver, the gateway order number and the signature. clear drops all four at once, so nothing
 * from one payment carries into the next. Only the activity and the receiver have getters.
 */
package app.pay.sdk.manager.state;

import android.app.Activity;

import com.ipaynow.plugin.api.ReceivePayResult;

/**
 * The payment under way: the merchant's activity and receiver that hear the result, and the
 * gateway's order number and signature.
 */
public final class PayState {
    private static final PayState instance = new PayState();

    private Activity activity;
    private ReceivePayResult callback;
    private String nowPayOrderNo;
    private String orderSysReserveSign;

    public static PayState getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ReceivePayResult getCallback() {
        return callback;
    }

    public void setCallback(ReceivePayResult callback) {
        this.callback = callback;
    }

    public void setNowPayOrderNo(String nowPayOrderNo) {
        this.nowPayOrderNo = nowPayOrderNo;
    }

    public void setOrderSysReserveSign(String orderSysReserveSign) {
        this.orderSysReserveSign = orderSysReserveSign;
    }

    /**
     * Nulling the activity here also stops the singleton from keeping it alive after the payment
     * ends.
     */
    public void clear() {
        activity = null;
        callback = null;
        nowPayOrderNo = null;
        orderSysReserveSign = null;
    }
}
