/*
 * When a pay voucher request succeeds, this handler reads payVoucher, appId, nowPayOrderNo and
 * respOutputType from the result data and closes the loading dialog. It then starts the flow for
 * the activity's pay channel type: Alipay, WeChat H5, native or mini-program, QQ wap, or UnionPay.
 * Each channel is tested by its own if against PayMethodActivity.getPayChannelType. Most started
 * flows mark payStarted TRUE. Failure paths report through ResultDispatcher, finish all presenters
 * and clear PayState.
 */
package app.pay.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ipaynow.plugin.inner_plugin.alipaywp.activity.AlipayNotifyActivity;
import com.ipaynow.plugin.inner_plugin.miniprogram.activity.MiniProgramPayActivity;
import com.ipaynow.plugin.inner_plugin.qqwp.activity.QQWapPayActivity;
import com.ipaynow.plugin.inner_plugin.wechatwp.activity.WeChatNotifyActivity;
import com.ipaynow.plugin.presenter.PayMethodActivity;
import com.ipaynow.plugin.utils.StringUtils;
import com.unionpay.UPPayAssistEx;

import app.pay.result.ResultDispatcher;

import app.pay.sdk.constant.api.PayChannel;
import app.pay.sdk.constant.code.ErrorCode;
import app.pay.sdk.net.task.data.TaskResult;
import app.pay.sdk.manager.state.PayState;

import java.util.HashMap;

/**
 * Only handleSuccess is overridden, so the timeout, error and handlePre behaviour comes from
 * PayCallbackAdapter.
 */
public final class ChannelPayCallback extends PayCallbackAdapter {

    public ChannelPayCallback(PayMethodActivity activity) {
        super(activity);
    }

    @Override
    public final void handleSuccess(TaskResult result) {
        // The map is raw, so each value is cast to String. A missing key yields null, and that
        // null is put into the bundle as is.
        HashMap paramsMap = result.data;
        // 获取交易凭据,再次调用相应类型进行支付
        String payVoucher = (String) paramsMap.get("payVoucher");
        String appId = (String) paramsMap.get("appId");
        // The dialog is dismissed before any branch, so it is closed whether a new activity
        // starts, a failure is reported, or no channel matches.
        this.activity.loading.dismiss();
        if (PayChannel.ALIPAY.getValue().equals(PayMethodActivity.getPayChannelType(this.activity))) {
            // Only respOutputType "9" opens AlipayNotifyActivity with the full bundle. Any other
            // value hands just the voucher to startAlipay.
            if (StringUtils.isEquals((String) paramsMap.get("respOutputType"), "9")) {
                Intent intent = new Intent(this.activity, AlipayNotifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("payVoucher", payVoucher);
                bundle.putString("appId", appId);
                bundle.putString("nowPayOrderNo", (String) paramsMap.get("nowPayOrderNo"));
                bundle.putString("respOutputType", (String) paramsMap.get("respOutputType"));
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                // payStarted is set after startActivity returns, so an exception from the launch
                // leaves it unchanged.
                PayMethodActivity.setPayStarted(activity, Boolean.TRUE);
            } else {
                PayMethodActivity.startAlipay(this.activity, payVoucher);
            }
        }
        if (PayChannel.WECHAT_WAPORBANK_PAY.getValue().equals(PayMethodActivity.getPayChannelType(this.activity))) {
            String respOutputType = (String) paramsMap.get("respOutputType");
            // Types "0", "1" and "2" all open WeChatNotifyActivity, which gets the raw
            // respOutputType to tell them apart.
            if (StringUtils.isEquals(respOutputType, "0")
                    || StringUtils.isEquals(respOutputType, "1")
                    || StringUtils.isEquals(respOutputType, "2")) {
                Log.d("ipaynow", "PayMethodActivity准备调用微信H5支付方式");
                Intent intent = new Intent(this.activity, WeChatNotifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("payVoucher", payVoucher);
                bundle.putString("appId", appId);
                bundle.putString("nowPayOrderNo", (String) paramsMap.get("nowPayOrderNo"));
                bundle.putString("respOutputType", (String) paramsMap.get("respOutputType")

                );

                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                PayMethodActivity.setPayStarted(activity, Boolean.TRUE);

            }
            /**
             * 原生微信支付 type=3
             */
            else if (StringUtils.isEquals(respOutputType, "3")) {
                Log.d("ipaynow", "PayMethodActivity准备调用微信原生支付方式");
                Intent intent = new Intent();
                String packageName = this.activity.getPackageName();
                // The target is an explicit component in the host app's own package, so the host
                // must declare a .wxapi.WXPayEntryActivity. Otherwise startActivity throws
                // ActivityNotFoundException. appId here comes from the request params, not the
                // result data.
                ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                intent.setComponent(componentName);

                Bundle bundle = new Bundle();
                bundle.putString("appId", PayMethodActivity.getRequestParams(this.activity).appId);
                bundle.putString("nowPayOrderNo", (String) paramsMap.get("nowPayOrderNo"));
                bundle.putString("payVoucher", payVoucher);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                PayMethodActivity.setPayStarted(activity, Boolean.TRUE);

            } else if (StringUtils.isEquals(respOutputType, "8")) {
                Log.d("ipaynow", "PayMethodActivity准备调用微信小程序支付方式");
                // Types "8" and "10" both open MiniProgramPayActivity and differ only in the
                // "type" extra. Neither branch sets payStarted.
                Intent intent = new Intent(this.activity, MiniProgramPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("appId", PayMethodActivity.getRequestParams(this.activity).appId);
                bundle.putString("nowPayOrderNo", (String) paramsMap.get("nowPayOrderNo"));
                bundle.putString("payVoucher", payVoucher);
                bundle.putString("type", respOutputType);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            } else if (StringUtils.isEquals(respOutputType, "10")) {
                Log.d("ipaynow", "PayMethodActivity准备调用微信跳转银商小程序支付");
                Intent intent = new Intent(this.activity, MiniProgramPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("appId", PayMethodActivity.getRequestParams(this.activity).appId);
                bundle.putString("nowPayOrderNo", (String) paramsMap.get("nowPayOrderNo"));
                bundle.putString("payVoucher", payVoucher);
                bundle.putString("type", respOutputType);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            } else {
                // Any other respOutputType, including a missing one, ends the payment with PE014
                // and tears down the presenters and state.
                ResultDispatcher.getInstance().fail(ErrorCode.PE014.name(), ErrorCode.PE014.getMessage());
                this.activity.finishAllPresenter();
                PayState.getInstance().clear();
            }
        }

        if (PayChannel.QQ_PAY.getValue().equals(PayMethodActivity.getPayChannelType(this.activity))) {
            // QQ uses the appId from the request params and ignores respOutputType.
            Intent intent = new Intent(this.activity, QQWapPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("appId", PayMethodActivity.getRequestParams(this.activity).appId);
            bundle.putString("nowPayOrderNo", (String) paramsMap.get("nowPayOrderNo"));
            bundle.putString("payVoucher", payVoucher);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            PayMethodActivity.setPayStarted(activity, Boolean.TRUE);
        }

        if (PayChannel.UPMP.getValue().equals(PayMethodActivity.getPayChannelType(this.activity))) {
            try {
                // The voucher is passed to UnionPay's startPay. The catch takes Throwable, so
                // errors as well as exceptions reset payStarted to FALSE and end the payment with
                // PE010.
                UPPayAssistEx.startPay(this.activity, null, null, payVoucher, "00");
                PayMethodActivity.setPayStarted(activity, Boolean.TRUE);
            } catch (Throwable e) {
                Log.e("ipaynow", Log.getStackTraceString(e));
                PayMethodActivity.setPayStarted(activity, Boolean.FALSE);
                ResultDispatcher.getInstance().fail(ErrorCode.PE010.name(), ErrorCode.PE010.getMessage());
                this.activity.finishAllPresenter();
                PayState.getInstance().clear();
            }
        }
    }

}
