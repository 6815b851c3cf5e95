package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (a billing service). payV2 answers as Alipay does when the user
 * leaves without paying: resultStatus 6001 (cancelled).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Ignores both arguments, whereas Alipay's payV2 runs the pay flow and blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
