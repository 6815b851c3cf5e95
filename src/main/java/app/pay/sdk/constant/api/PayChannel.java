/*
 * Each constant maps a channel to the string code sent as payChannelType, such as "12" for ALIPAY.
 */
package app.pay.sdk.constant.api;

/**
 * The ipaynow pay channels, by the payChannelType of an order.
 */
public enum PayChannel {
    UPMP("11"),
    ALIPAY("12"),
    WECHAT_WAPORBANK_PAY("13"),
    QQ_PAY("25");

    private final String value;

    PayChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
