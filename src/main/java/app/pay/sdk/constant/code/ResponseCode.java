/*
 * Maps each outcome to its two-digit respCode string, read through getCode, with codes rising in
 * declaration order.
 */
package app.pay.sdk.constant.code;

/**
 * The respCode handed to the merchant: 00 paid, 01 failed, 02 cancelled, 03 unknown.
 */
public enum ResponseCode {
    CALL_MHT_SUCCESS("00"),
    CALL_MHT_FAIL("01"),
    CALL_MHT_CANCEL("02"),
    CALL_MHT_UNKNOWN("03");

    private final String code;

    ResponseCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
