package com.ipaynow.plugin.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ipaynow.plugin.manager.route.dto.RequestParams;

import java.util.Date;

import app.pay.presenter.ChannelPayCallback;
import app.pay.presenter.PayCallbackAdapter;
import app.pay.presenter.PayHandler;
import app.pay.presenter.PayThread;
import app.pay.presenter.TimeoutWatcher;
import app.pay.result.ResultDispatcher;
import app.pay.sdk.constant.api.ApiAction;
import app.pay.sdk.manager.state.PayState;
import app.pay.sdk.net.task.data.TaskResult;
import app.pay.sdk.net.task.handler.TaskErrorHandler;
import app.pay.sdk.presenter.visitor.Visitor;
import app.pay.sdk.widget.LoadingDialog;
import app.pay.task.ModelTaskHandler;

/**
 * Stand-in for the ipaynow plugin's pay screen (a billing service). It runs the plugin's chain
 * in app.pay: order init (B001) and voucher (B002) through the gateway stand-in
 * (app.pay.sdk.manager.task.TaskManager), then the channel (Alipay's PayTask, UnionPay's
 * UPPayAssistEx, both stand-ins that answer unpaid), with a TimeoutWatcher; the result goes out
 * through app.pay.result.ResultDispatcher.
 */
public class PayMethodActivity extends Activity implements Visitor {
    public static final String EXTRA_ORDER_PARAMS = "orderParams";

    public LoadingDialog loading;
    private RequestParams requestParams;
    private ModelTaskHandler model;
    private Handler payHandler;
    private boolean payStarted;
    private boolean timeoutStopped;
    private String mhtOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderParams = getIntent().getStringExtra(EXTRA_ORDER_PARAMS);
        loading = new LoadingDialog(this);
        requestParams = RequestParams.parse(orderParams);
        payHandler = new PayHandler(this);
        model = new ModelTaskHandler(this, loading);
        new Thread(new TimeoutWatcher(this, new Date())).start();
        model.toB001(orderParams);
    }

    @Override
    public void modelCallBack(TaskResult result) {
        TaskErrorHandler handler = result.action == ApiAction.ORDER_INIT
                ? new PayCallbackAdapter(this) : new ChannelPayCallback(this);
        handler.handlePre(result);
        if (result.errorCode == null) {
            handler.handleSuccess(result);
        } else if ("timeout".equals(result.errorCode)) {
            handler.handleNetTimeOutError(result);
        } else {
            handler.handleError(result);
        }
    }

    /** UnionPay's answer: extra pay_result success, fail or cancel. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String payResult = data == null ? null : data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(payResult)) {
            ResultDispatcher.getInstance().success();
        } else if ("fail".equalsIgnoreCase(payResult)) {
            ResultDispatcher.getInstance().fail("PE004", "支付失败");
        } else {
            ResultDispatcher.getInstance().cancel();
        }
        finishAllPresenter();
        PayState.getInstance().clear();
    }

    public void finishAllPresenter() {
        timeoutStopped = true;
        loading.dismiss();
        finish();
    }

    public static String getPayChannelType(PayMethodActivity activity) {
        return activity.requestParams.payChannelType;
    }

    public static void setPayStarted(PayMethodActivity activity, Boolean started) {
        activity.payStarted = started;
    }

    public static void startAlipay(PayMethodActivity activity, String orderInfo) {
        new PayThread(activity, orderInfo).start();
    }

    public static RequestParams getRequestParams(PayMethodActivity activity) {
        return activity.requestParams;
    }

    public static void setMhtOrderNo(PayMethodActivity activity, String mhtOrderNo) {
        activity.mhtOrderNo = mhtOrderNo;
    }

    public static ModelTaskHandler getModel(PayMethodActivity activity) {
        return activity.model;
    }

    public static Handler getPayHandler(PayMethodActivity activity) {
        return activity.payHandler;
    }

    public static boolean isTimeoutStopped(PayMethodActivity activity) {
        return activity.timeoutStopped;
    }
}
