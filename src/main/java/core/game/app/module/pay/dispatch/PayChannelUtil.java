/*
 * Two channel names as constants and a static mapping to numeric codes; the private constructor
 * keeps it from being instantiated.
 */
package core.game.app.module.pay.dispatch;

/**
 * The pay channels and the codes the pay server knows them by.
 */
public final class PayChannelUtil {
    /** Alipay through the ipaynow plugin (app.pay.alipay.AliPayNowPay). */
    public static final String ALIPAY = "alipay";
    /** WeChat through the Swiftpass web page (app.pay.swiftpass.SwiftpassPay). */
    public static final String WECHAT = "wechat";

    private PayChannelUtil() {
    }

    /** 1 Alipay, 2 WeChat, 0 unknown. */
    public static int toCode(String channel) {
        // Comparing from the constant means a null channel gives 0 rather than throwing; matching
        // is case-sensitive.
        if (ALIPAY.equals(channel)) {
            return 1;
        }
        if (WECHAT.equals(channel)) {
            return 2;
        }
        return 0;
    }
}
