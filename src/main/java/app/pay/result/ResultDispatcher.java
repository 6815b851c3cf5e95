/*
 * Delivers a payment outcome to both receivers that PayState may hold. The activity gets an Intent
 * through a reflective onActivityResult call with requestCode 0 and resultCode 1. The registered
 * callback gets a ResponseParams. Each of cancel, fail, success and unknown builds both forms and
 * skips a receiver that is null. A single shared instance comes from ResultDispatcherHolder.
 */
package app.pay.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

import app.pay.sdk.constant.code.ResponseCode;
import app.pay.sdk.log.Logger;
import app.pay.sdk.manager.state.PayState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ResultDispatcher {

    /**
     * Every method reads the activity and callback from this state at call time, so they must be
     * set before an outcome is dispatched.
     */
    public PayState state = PayState.getInstance();

    public ResultDispatcher() {

    }

    public static ResultDispatcher getInstance() {
        return ResultDispatcherHolder.getInstance();
    }

    /**
     * Only the callback gets respMsg "cancel"; the Intent carries respCode alone.
     */
    public void cancel() {
        if (this.state.getActivity() != null) {
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("respCode", ResponseCode.CALL_MHT_CANCEL.getCode());
            i.putExtras(bundle);
            this.invokeActivityResult(0, 1, i);
        }
        if (this.state.getCallback() != null) {
            ResponseParams param = new ResponseParams();
            param.respCode = ResponseCode.CALL_MHT_CANCEL.getCode();
            param.respMsg = "cancel";
            this.state.getCallback().onIpaynowTransResult(param);
        }
    }

    /**
     * Both forms carry the given errCode and errorMsg next to the fail respCode.
     */
    public void fail(String errCode, String errorMsg) {
        if (this.state.getActivity() != null) {
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("respCode", ResponseCode.CALL_MHT_FAIL.getCode());
            bundle.putString("errorCode", errCode);
            bundle.putString("respMsg", errorMsg);
            i.putExtras(bundle);
            this.invokeActivityResult(0, 1, i);
        }
        if (this.state.getCallback() != null) {
            ResponseParams param = new ResponseParams();
            param.respCode = ResponseCode.CALL_MHT_FAIL.getCode();
            param.errorCode = errCode;
            param.respMsg = errorMsg;
            this.state.getCallback().onIpaynowTransResult(param);
        }
    }

    public void success() {
        if (this.state.getActivity() != null) {
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("respCode", ResponseCode.CALL_MHT_SUCCESS.getCode());
            i.putExtras(bundle);
            this.invokeActivityResult(0, 1, i);
        }
        if (this.state.getCallback() != null) {
            ResponseParams param = new ResponseParams();
            param.respCode = ResponseCode.CALL_MHT_SUCCESS.getCode();
            param.respMsg = "success";
            this.state.getCallback().onIpaynowTransResult(param);
        }
    }

    /**
     * The errCode argument becomes respMsg in both forms, and no errorCode is sent.
     */
    public void unknown(String errCode) {
        if (this.state.getActivity() != null) {
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("respCode", ResponseCode.CALL_MHT_UNKNOWN.getCode());
            bundle.putString("respMsg", errCode);
            i.putExtras(bundle);
            this.invokeActivityResult(0, 1, i);
        }
        if (this.state.getCallback() != null) {
            ResponseParams param = new ResponseParams();
            param.respCode = ResponseCode.CALL_MHT_UNKNOWN.getCode();
            param.respMsg = errCode;
            this.state.getCallback().onIpaynowTransResult(param);
        }
    }

    // Delivers the result to the calling activity's onActivityResult through reflection
    public final void invokeActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // getDeclaredMethod on android.app.Activity finds the protected onActivityResult, and
            // setAccessible allows the call. Virtual dispatch still runs the override in the
            // concrete activity.
            Method method = android.app.Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(this.state.getActivity(), requestCode, resultCode, data);
        } catch (NoSuchMethodException e) {
            Log.e("ipaynow", "");
        } catch (IllegalAccessException e) {
            Logger.error("");
        } catch (IllegalArgumentException e) {
            Logger.error("");
        } catch (InvocationTargetException e) {
            Logger.error("");
        }
    }

}
