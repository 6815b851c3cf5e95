/*
 * Each constant maps one gateway function to the funcode that PackManager puts first in every form
 * string.
 */
package app.pay.sdk.constant.api;

/**
 * The ipaynow gateway's functions, by funcode.
 */
public enum ApiAction {
    ORDER_INIT("B001"),
    VOUCHER_GET("B002"),
    QUERY_TRADE_RESULT("MQ001"),
    SK001("SK001"),
    QUERY_SK001_RESULT("SK003");

    private final String funcode;

    ApiAction(String funcode) {
        this.funcode = funcode;
    }

    public String getFuncode() {
        return funcode;
    }
}
