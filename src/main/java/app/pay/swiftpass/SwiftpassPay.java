/*
 * Runs a web-link payment and blocks the caller until a PayResult arrives. paySync checks the
 * request type and the required app, then either shows a confirm dialog or, for an empty url,
 * enqueues a failure at once. In both cases it waits on a fresh one-slot resultQueue. Confirming
 * registers a listener on PayResultDispatcher and opens the pay page. The listener dismisses the
 * dialog and enqueues the dispatched result through postResult and offerResult, and paySync
 * returns the object taken from the queue.
 */
package app.pay.swiftpass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.xx.btgame.module.pay.api.IGPPay;
import com.xxsy.btgame.R;

import app.common.GameNavigator;

import core.game.app.module.pay.dispatch.PayResultDispatcher;
import core.game.app.module.pay.model.PayRequest;
import core.game.app.module.pay.model.PayResult;
import app.base.util.ApplicationUtils;
import app.main.core.widget.dialog.ConfirmDialogBuilder;
import app.dialog.DialogHelper;
import core.toolkit.util.AppUtils;
import app.base.util.ToastUtil;
import util.log.AppLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 通过网页链接发起的 Swiftpass 支付（需安装微信）
 */
public class SwiftpassPay implements IGPPay {
    public Activity activity;
    /**
     * Recreated on every paySync before the dialog is shown, and offerResult always writes to the
     * current queue.
     */
    public BlockingQueue<PayResult> resultQueue;
    public PayResult result;
    public SwiftpassRequest request;

    @Override
    public PayResult paySync(PayRequest incomingRequest) {
        // The fresh result covers the two early returns; on the normal path it is replaced by the
        // dequeued object.
        result = new PayResult();
        if (!(incomingRequest instanceof SwiftpassRequest)) {
            result.code = 1001;
            return result;
        }

        //判断微信是否安装
        boolean wechatInstallStatus = AppUtils.isInstalled(ApplicationUtils.getContext(), "com.tencent.mm");
        // If the app is missing, the user gets a toast and code 1003, with no dialog and no
        // waiting.
        if (!wechatInstallStatus) {
            ToastUtil.showToast(R.string.recharge_error_no_install_wechat);
            result.code = 1003;
            return result;
        }

        request = (SwiftpassRequest) incomingRequest;
        activity = request.mCurrentActivity;
        resultQueue = new ArrayBlockingQueue<>(1);

        AppLog.e("GPSwiftpassPay", "activity: " + activity);
        // TextUtils.isEmpty treats a null url and an empty url alike, and both take the failure
        // branch.
        if (!TextUtils.isEmpty(request.url)) {
            AppLog.e("GPSwiftpassPay", "url = " + request.url);
            final ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
            // Only the confirm button is shown and the dialog is not cancelable; onCancel does
            // nothing.
            builder.cancelable = false;
            builder.message = request.mCurrentActivity.getString(R.string.web_pay_should_back_to_liuliu);
            builder.showCancelButton = false;
            builder.showConfirmButton = true;
            builder.confirmText = request.mCurrentActivity.getString(R.string.ok);
            builder.callback = new ConfirmDialogBuilder.ConfirmCallback() {
                @Override
                public void onConfirm(Dialog dialog, Context context) {
                    // The listener is added before the pay page opens, so a dispatched result is
                    // already observed when it arrives.
                    PayResultDispatcher.getInstance().addListener(new PayResultDispatcher.ResultListener() {
                        @Override
                        public void onResult(PayResult payResult) {
                            dialog.dismiss();
                            postResult(SwiftpassPay.this, payResult);
                        }
                    });
                    // payMode 0 is passed as true and any other value as false.
                    GameNavigator.openPayPage(
                            getRequest(SwiftpassPay.this).mCurrentActivity, getRequest(SwiftpassPay.this).url, getRequest(SwiftpassPay.this),
                            getRequest(SwiftpassPay.this).payMode == 0
                    );
                }

                @Override
                public void onCancel(Dialog dialog, Context context) {

                }
            };
            DialogHelper.show(request.mCurrentActivity, builder);
        } else {
            result.code = 3;
            ToastUtil.showToast(R.string.web_pay_empty_url);
            result.message = request.mCurrentActivity.getString(R.string.web_pay_empty_url);
            result.detail = request.mCurrentActivity.getString(R.string.web_pay_empty_url);
            result.code = 1001;
            // The failure is enqueued before take(), so the wait below returns at once with code
            // 1001 and the empty-url message.
            offerResult(result);
        }

        // 阻塞等待支付结果
        try {
            // Blocks until the dispatcher listener or the empty-url branch enqueues a result; if
            // take() throws, the exception is printed and the fresh result is returned.
            result = resultQueue.take();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.e("GPSwiftpassPay", "返回结果" + result.code);
        return result;
    }

    public static SwiftpassRequest getRequest(SwiftpassPay swiftpassPay) {
        return swiftpassPay.request;
    }

    public final void offerResult(PayResult payResult) {
        try {
            // add throws on a full queue; the error is logged and the extra result is dropped.
            resultQueue.add(payResult);
        } catch (Exception e) {
            AppLog.e("GPSwiftpassPay", e.toString());
        }
    }

    /**
     * A static bridge that the dispatcher listener uses to reach offerResult.
     */
    public static void postResult(SwiftpassPay swiftpassPay, PayResult payResult) {
        swiftpassPay.offerResult(payResult);
    }
}
