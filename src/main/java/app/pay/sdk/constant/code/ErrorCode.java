/*
 * Each code carries a fixed message text for the user, read through getMessage.
 */
package app.pay.sdk.constant.code;

/**
 * The plugin's error codes.
 */
public enum ErrorCode {
    PE002("网络超时"),
    PE004("支付失败"),
    PE010("支付结果未知"),
    PE014("不支持的支付方式");

    private final String message;

    ErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
