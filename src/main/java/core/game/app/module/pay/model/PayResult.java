/*
 * Plain public fields; a new instance starts with code 0, which is none of the listed codes.
 */
package core.game.app.module.pay.model;

/**
 * A channel's result. code: 9000 paid (orderId set), 4000 failed, 6001 cancelled or not paid,
 * 1001 bad request, 1003 the pay app is not installed.
 */
public class PayResult {
    public int code;
    public String orderId;
    public String message;
    public String detail;
}
