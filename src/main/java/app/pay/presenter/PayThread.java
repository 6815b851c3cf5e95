/*
 * Background thread that runs Alipay's PayTask.payV2 on the order string and posts the returned
 * map to the activity's PayHandler. payStarted is set before the call.
 */
package app.pay.presenter;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.ipaynow.plugin.presenter.PayMethodActivity;

import app.pay.sdk.log.Logger;

import java.util.Map;

public final class PayThread extends Thread {

    public final PayMethodActivity activity;

    public final String orderInfo;

    public PayThread(PayMethodActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        try {
            // 将外面支付标识置为true
            PayMethodActivity.setPayStarted(this.activity, Boolean.TRUE);
            PayTask alipay = new PayTask(this.activity);
            Logger.verbose(this.orderInfo);
            // payV2 blocks until the Alipay flow returns, which keeps this work off the thread
            // that created the handler.
            Map<String, String> result = alipay.payV2(this.orderInfo, true);
            Message msg = PayMethodActivity.getPayHandler(this.activity).obtainMessage();
            msg.obj = result;
            PayMethodActivity.getPayHandler(this.activity).sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ipaynow", "");
        }
    }

}
