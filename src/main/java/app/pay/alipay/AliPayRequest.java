/*
 * Carries the order parameter string that AliPayNowPay passes unchanged to the plugin's pay call.
 */
package app.pay.alipay;

import com.xx.btgame.module.pay.api.GPSDKGamePayment;

import core.game.app.module.pay.model.PayRequest;

public class AliPayRequest extends PayRequest {
    public String orderParams;

    public AliPayRequest(GPSDKGamePayment payment, String orderParams) {
        super(payment);
        this.orderParams = orderParams;
    }
}
