package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.presenter.PayMethodActivity;

/**
 * Stand-in for UnionPay's UPPayAssistEx (a billing service). startPay answers as UnionPay does
 * when the user leaves without paying: the calling activity gets onActivityResult with
 * pay_result "cancel".
 */
public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    /**
     * Ignores its arguments and casts to PayMethodActivity, whereas UnionPay's works with any
     * activity.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent data = new Intent().putExtra("pay_result", "cancel");
        new Handler(Looper.getMainLooper()).post(() ->
                ((PayMethodActivity) activity).onActivityResult(10, Activity.RESULT_OK, data));
        return 0;
    }
}
