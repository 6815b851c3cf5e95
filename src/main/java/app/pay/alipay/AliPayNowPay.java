/*
 * Starts an Alipay payment through IpaynowPlugin and turns the plugin's asynchronous answer into a
 * blocking call. paySync checks the request and the installed client, stores the request, and
 * registers activityCallback on a RechargeActivity. It then posts startPay to the UI thread and
 * waits on the one-slot resultQueue. startPay hands orderParams to the plugin with handleResponse
 * as the receiver, and either handler writes a code into the shared result field and enqueues it.
 * paySync returns that field, not the dequeued object, so both paths must update the same
 * PayResult that the call created.
 */
package app.pay.alipay;

import android.content.Intent;
import android.widget.Toast;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.xx.btgame.module.pay.api.IActivityLifeCycleCallback;
import com.xx.btgame.module.pay.api.IGPPay;
import com.xx.btgame.module.pay.view.activity.RechargeActivity;

import app.common.AppComponent;

import core.game.app.module.pay.model.PayRequest;
import core.game.app.module.pay.model.PayResult;
import core.toolkit.util.AppUtils;
import app.base.util.ToastUtil;
import util.log.AppLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * <p>通过 IpaynowPlugin 发起支付宝支付</p>
 */
public class AliPayNowPay implements IGPPay {
    /**
     * Holds at most one element: while it is full, add throws IllegalStateException and offer
     * returns false.
     */
    public final BlockingQueue<PayResult> resultQueue = new ArrayBlockingQueue<>(1);
    /**
     * Created fresh by each paySync and filled in place by both result paths; paySync returns this
     * field after take().
     */
    public PayResult result;
    /**
     * Set only after the checks pass; startPay and both handlers read orderId, orderParams and
     * mCurrentActivity from it.
     */
    public AliPayRequest request;
    /**
     * Puts into resultQueue when it runs with requestCode 0 and resultCode 1. handleResponse puts
     * into it too, so paySync returns whichever comes first.
     */
    public final IActivityLifeCycleCallback activityCallback = new IActivityLifeCycleCallback() {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // An activity result with no Intent is ignored, so nothing is enqueued and paySync
            // keeps waiting for handleResponse.
            if (data == null) {
                return;
            }
            String respCode;
            String msg;
            String errorCode;
            String errinfoString;
            // Only requestCode 0 with resultCode 1 is read as a payment result; any other activity
            // result leaves the queue untouched.
            if (1 == resultCode && 0 == requestCode) {
                respCode = data.getExtras().getString("respCode");
                errorCode = data.getExtras().getString("errorCode");//错误代码
                msg = data.getExtras().getString("respMsg");//描述错误信息
                errinfoString = data.getExtras().getString("errinfo");
                StringBuilder respResult = new StringBuilder();
                // Example: respCode "02" sets code 6001 and leaves orderId unwritten, because only
                // "00" copies the order id. An unknown respCode keeps the fresh PayResult's code
                // but is still enqueued.
                switch (respCode) {
                    case "00": //交易状态:成功
                        AppLog.e("GPPayNowOfAliPay", "交易状态:成功");
                        result.code = 9000;
                        result.orderId = request.orderId;
                        break;
                    case "01": //交易状态:失败
                        respResult.append("交易状态:失败").append("\n")
                                .append("错误码:").append(errorCode)
                                .append("原因:").append(msg);
                        AppLog.e("GPPayNowOfAliPay", respResult + "errorInfo:" + errinfoString);
                        result.code = 4000;
                        AppLog.e("GPPayNowOfAliPay", errorCode);
                        break;
                    case "02": //交易状态:取消
                        respResult.append("交易状态:取消");
                        AppLog.e("GPPayNowOfAliPay", respResult + "");
                        result.code = 6001;
                        break;
                    case "03": //交易状态:未知
                        respResult.append("交易状态:未知").append("\n")
                                .append("错误码:").append(errorCode)
                                .append("原因:").append(msg);
                        AppLog.e("GPPayNowOfAliPay", respResult + "");
                        result.code = 4000;
                        break;
                    default:
                        break;
                }

                try {
                    // If the queue is already full, add throws and the exception is printed; the
                    // shared result has already been updated in place.
                    resultQueue.add(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onActivityResume() {

        }
    };

    /**
     * Initialized once per instance with the application context; startPay sets its receiver and
     * activity again on every payment.
     */
    public final IpaynowPlugin plugin = IpaynowPlugin.getInstance().init(AppComponent.Companion.getInstance().getContext());


    /**
     * 处理响应结果
     *
     * @param params {@link ResponseParams}
     */
    private void handleResponse(ResponseParams params) {
        // Maps codes to the same values as onActivityResult, shows a toast and offers the result to
        // resultQueue, so paySync returns whatever the calling activity. The default case shows the
        // raw respCode and respMsg and leaves the code unchanged.
        String respCode = params.respCode;
        String msg = params.respMsg;
        String errorCode = params.errorCode;//错误代码
        StringBuilder resultInfoBuilder = new StringBuilder();
        switch (respCode) {
            case "00": //交易状态:成功
                resultInfoBuilder.append("交易状态:成功");
                result.code = 9000;
                result.orderId = request.orderId;
                break;
            case "01": //交易状态:失败
                resultInfoBuilder.append("交易状态:失败")
                        .append("\n")
                        .append("错误码:").append(errorCode)
                        .append("原因:").append(msg);
                result.code = 4000;
                break;
            case "02": //交易状态:取消
                resultInfoBuilder.append("交易状态:取消");
                result.code = 6001;
                break;
            // Unlike the activity-result path, "03" shows only the message here, without the error
            // code.
            case "03": //交易状态:未知
                resultInfoBuilder.append("交易状态:未知")
                        .append("\n")
                        .append("原因:").append(msg);
                result.code = 4000;
                break;
            default:
                resultInfoBuilder.append("respCode=").append(respCode).append("\n").append("respMsg=").append(msg);
                break;
        }
        ToastUtil.showToast(resultInfoBuilder.toString(), Toast.LENGTH_LONG);
        // offer does not throw on a full queue; it returns false, and paySync still sees the
        // changes through the shared field.
        resultQueue.offer(result);
    }

    private void startPay() {
        AppLog.e("GPPayNowOfAliPay", "params = " + request.orderParams);
        // The receiver and activity are set before pay is called, so the plugin's answer is routed
        // to handleResponse.
        plugin.setCallResultReceiver(AliPayNowPay.this::handleResponse)
                .setCallResultActivity(request.mCurrentActivity)
                .pay(request.orderParams);
    }


    @Override
    public PayResult paySync(PayRequest request) {
        result = new PayResult();
        // The activity is checked before the type; a missing activity or a request that is not an
        // AliPayRequest both give code 1001 without starting a payment.
        if (request.mCurrentActivity == null || !(request instanceof AliPayRequest)) {
            result.code = 1001;
            return result;
        }
        // If the Alipay client package is not installed, the user gets a toast and code 1003, and
        // no payment starts.
        boolean alipayInstallStatus = AppUtils.isInstalled(request.mCurrentActivity, "com.eg.android.AlipayGphone");
        if (!alipayInstallStatus) {
            ToastUtil.showToast("请检查是否安装支付宝客户端");
            result.code = 1003;
            return result;
        }
        this.request = (AliPayRequest) request;
        // activityCallback is registered only on a RechargeActivity; handleResponse releases take()
        // below for any activity.
        if (request.mCurrentActivity instanceof RechargeActivity) {
            ((RechargeActivity) request.mCurrentActivity).setActivityLifeCycleCallback(activityCallback);
        }

        // startPay is posted to the activity's UI thread while this thread goes on to block in
        // take().
        this.request.mCurrentActivity.runOnUiThread(this::startPay);

        // 阻塞等待支付结果
        try {
            // The dequeued value is discarded, because result is the same object the handlers
            // changed.
            resultQueue.take();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
