/*
 * Receives the Alipay payV2 result map that PayThread posts and converts it with
 * ModelTaskHandler.convertResult into respCode, errorCode and respMsg. It dispatches the matching
 * outcome through ResultDispatcher. It then finishes all presenters and clears PayState whatever
 * the code was.
 */
package app.pay.presenter;

import android.os.Handler;
import android.os.Message;

import app.pay.result.ResultDispatcher;
import app.pay.task.ModelTaskHandler;

import com.ipaynow.plugin.presenter.PayMethodActivity;

import app.pay.sdk.constant.code.ResponseCode;
import app.pay.sdk.manager.state.PayState;

import java.util.HashMap;
import java.util.Map;

public final class PayHandler extends Handler {

    public final PayMethodActivity activity;

    public PayHandler(PayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        Map resultMap = (Map) msg.obj;

        HashMap map = ModelTaskHandler.convertResult(resultMap);
        String respCode = (String) map.get("respCode");
        String errorCode = (String) map.get("errorCode");
        String respMsg = (String) map.get("respMsg");
        // convertResult puts one of these four codes into every map it builds. Each respCode is
        // therefore handled by one of these branches.
        if (ResponseCode.CALL_MHT_SUCCESS.getCode().equals(respCode)) {
            ResultDispatcher.getInstance().success();
        }
        if (ResponseCode.CALL_MHT_FAIL.getCode().equals(respCode)) {
            ResultDispatcher.getInstance().fail(errorCode, respMsg);
        }
        if (ResponseCode.CALL_MHT_CANCEL.getCode().equals(respCode)) {
            ResultDispatcher.getInstance().cancel();
        }
        if (ResponseCode.CALL_MHT_UNKNOWN.getCode().equals(respCode)) {
            ResultDispatcher.getInstance().unknown(respMsg);
        }
        // Teardown runs after the dispatch, because ResultDispatcher reads the activity and
        // callback from PayState.
        this.activity.finishAllPresenter();
        PayState.getInstance().clear();
    }

}
