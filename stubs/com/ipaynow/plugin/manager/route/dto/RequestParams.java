package com.ipaynow.plugin.manager.route.dto;

/**
 * Stand-in for the ipaynow plugin's order fields, read from the order string
 * "appId=...&mhtOrderNo=...&payChannelType=...".
 */
public class RequestParams {
    public String appId;
    public String mhtOrderNo;
    public String payChannelType;

    public static RequestParams parse(String orderParams) {
        RequestParams params = new RequestParams();
        for (String pair : String.valueOf(orderParams).split("&")) {
            int at = pair.indexOf('=');
            String key = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            if (key.equals("appId")) {
                params.appId = value;
            } else if (key.equals("mhtOrderNo")) {
                params.mhtOrderNo = value;
            } else if (key.equals("payChannelType")) {
                params.payChannelType = value;
            }
        }
        return params;
    }
}
