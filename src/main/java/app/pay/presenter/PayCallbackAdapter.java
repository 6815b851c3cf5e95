/*
 * Base handler for network task results that are tied to a PayMethodActivity. On success it stores
 * nowPayOrderNo and orderSysReserveSign in PayState. When a pay channel type is set, it also
 * records the merchant order number and asks for the pay voucher through toB002. Timeout and error
 * results report failure through ResultDispatcher, finish all presenters and clear PayState.
 * handlePre closes the loading dialog.
 */
package app.pay.presenter;

import com.ipaynow.plugin.presenter.PayMethodActivity;

import app.pay.result.ResultDispatcher;

import app.pay.sdk.constant.code.ErrorCode;
import app.pay.sdk.net.task.data.TaskResult;
import app.pay.sdk.net.task.handler.TaskErrorHandler;
import app.pay.sdk.manager.state.PayState;

public class PayCallbackAdapter extends TaskErrorHandler {

    public final PayMethodActivity activity;

    public PayCallbackAdapter(PayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(TaskResult result) {
        // success callback
        PayState state = PayState.getInstance();
        // 保存该次的nowPayOrderNo
        state.setNowPayOrderNo((String) result.data.get("nowPayOrderNo"));
        // 保存orderSysReserveSign
        state.setOrderSysReserveSign((String) result.data.get("orderSysReserveSign"));
        // With a null or empty channel type, only the state is saved and no voucher request is
        // made. The test reads getPayChannelType, but toB002 sends payChannelType from the request
        // params.
        if (( PayMethodActivity.getPayChannelType(this.activity) != null) && !"".equals(PayMethodActivity.getPayChannelType(this.activity))) {
            final String nowPayOrderNo = (String) result.data.get("nowPayOrderNo");
            final String orderSysReserveSign = (String) result.data.get("orderSysReserveSign");
            PayMethodActivity.setMhtOrderNo(activity, PayMethodActivity.getRequestParams(activity).mhtOrderNo);
            PayMethodActivity.getModel(activity).toB002(PayMethodActivity.getRequestParams(activity).appId, nowPayOrderNo, orderSysReserveSign, PayMethodActivity.getRequestParams(activity).payChannelType);
        }
    }

    @Override
    public void handleNetTimeOutError(TaskResult result) {
        // time out callback
        ResultDispatcher.getInstance().fail(ErrorCode.PE002.name(), ErrorCode.PE002.getMessage());
        this.activity.finishAllPresenter();
        PayState.getInstance().clear();
    }

    @Override
    public void handleError(TaskResult result) {
        // error callback
        ResultDispatcher.getInstance().fail(result.errorCode, result.errorMsg);
        this.activity.finishAllPresenter();
        PayState.getInstance().clear();
    }

    @Override
    public void handlePre(TaskResult result) {
        super.handlePre(result);
        // The null check matters only here; the other handlers use activity without one.
        if (this.activity != null) {
            this.activity.loading.dismiss();
        }
    }

}
