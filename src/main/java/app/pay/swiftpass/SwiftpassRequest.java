/*
 * Holds the pay page url and payMode; SwiftpassPay opens the url and passes payMode == 0 as a
 * flag.
 */
package app.pay.swiftpass;

import com.xx.btgame.module.pay.api.GPSDKGamePayment;

import core.game.app.module.pay.model.PayRequest;

public class SwiftpassRequest extends PayRequest {
    public String url = "";
    public int payMode;

    public SwiftpassRequest(GPSDKGamePayment payment, String url, int payMode) {
        super(payment);
        this.url = url;
        this.payMode = payMode;
    }
}
