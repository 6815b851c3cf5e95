/*
 * Builds the form bodies for the gateway's order, voucher and query calls by plain string
 * concatenation, each starting with funcode= and the matching ApiAction code. One shared instance
 * serves all callers and holds no state.
 */
package app.pay.sdk.manager.pack;

import app.pay.sdk.constant.api.ApiAction;

/**
 * Builds the form strings sent to the ipaynow gateway, each led by its funcode.
 */
public final class PackManager {
    private static final PackManager instance = new PackManager();

    public static PackManager getInstance() {
        return instance;
    }

    public String buildOrderInit(String orderParams) {
        // orderParams goes in unchanged after the funcode: "a=1" yields "funcode=B001&a=1".
        return "funcode=" + ApiAction.ORDER_INIT.getFuncode() + "&" + orderParams;
    }

    public String buildVoucherGet(String appId, String nowPayOrderNo, String orderSysReserveSign, String payChannelType) {
        return "funcode=" + ApiAction.VOUCHER_GET.getFuncode() + "&appId=" + appId + "&nowPayOrderNo=" + nowPayOrderNo
                + "&orderSysReserveSign=" + orderSysReserveSign + "&payChannelType=" + payChannelType;
    }

    public String buildQueryTradeResult(String nowPayOrderNo, String mhtOrderNo) {
        return "funcode=" + ApiAction.QUERY_TRADE_RESULT.getFuncode() + "&nowPayOrderNo=" + nowPayOrderNo + "&mhtOrderNo=" + mhtOrderNo;
    }

    public String buildQuerySk001Result(String nowPayOrderNo, String orderNo) {
        // This query sends SK003, the code of QUERY_SK001_RESULT, and names the order field
        // orderNo rather than mhtOrderNo.
        return "funcode=" + ApiAction.QUERY_SK001_RESULT.getFuncode() + "&nowPayOrderNo=" + nowPayOrderNo + "&orderNo=" + orderNo;
    }
}
