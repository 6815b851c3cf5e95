/*
 * Concrete BaseTransaction that hands every task result to its visitor's modelCallBack. The static
 * convertResult turns an Alipay payV2 result map into the respCode, errorCode and respMsg keys
 * that PayHandler dispatches on.
 */
package app.pay.task;

import android.text.TextUtils;

import app.pay.sdk.constant.code.ErrorCode;
import app.pay.sdk.constant.code.ResponseCode;
import app.pay.sdk.net.task.data.TaskResult;
import app.pay.sdk.log.Logger;
import app.pay.sdk.presenter.visitor.Visitor;
import app.pay.sdk.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class ModelTaskHandler extends BaseTransaction {

    // Maps the resultStatus of an Alipay pay result to respCode, errorCode and respMsg
    public static HashMap convertResult(Map resultMap) {
        Logger.debug(resultMap);
        if (resultMap == null)
            return null;
        HashMap retMap = new HashMap();
        // Without a resultStatus key the value stays "0" and falls to the default case, which
        // means unknown with PE010.
        String resultStatus = "0";
        // Only resultStatus affects the returned map; the result and memo lookups change nothing.
        for (Object o : resultMap.keySet()) {
            String key = (String) o;
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = (String) resultMap.get(key);
            } else if (TextUtils.equals(key, "result")) {
                resultMap.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                resultMap.get(key);
            }
        }
        // Integer.valueOf throws NumberFormatException on a null or non-numeric status. 4000 and
        // 8000 both map to fail with PE004. For example, "6002" maps to fail with PE002, and
        // PayHandler passes that name and message to fail().
        switch (Integer.valueOf(resultStatus)) {
            case 9000:
                retMap.put("respCode", ResponseCode.CALL_MHT_SUCCESS.getCode());
                break;
            case 4000:
                retMap.put("respCode", ResponseCode.CALL_MHT_FAIL.getCode());
                retMap.put("errorCode", ErrorCode.PE004.name());
                retMap.put("respMsg", ErrorCode.PE004.getMessage());
                break;
            case 8000:
                retMap.put("respCode", ResponseCode.CALL_MHT_FAIL.getCode());
                retMap.put("errorCode", ErrorCode.PE004.name());
                retMap.put("respMsg", ErrorCode.PE004.getMessage());
                break;
            case 6001:
                retMap.put("respCode", ResponseCode.CALL_MHT_CANCEL.getCode());
                break;
            case 6002:
                retMap.put("respCode", ResponseCode.CALL_MHT_FAIL.getCode());
                retMap.put("errorCode", ErrorCode.PE002.name());
                retMap.put("respMsg", ErrorCode.PE002.getMessage());
                break;
            // The errorCode set here is not used by PayHandler, because unknown() takes only
            // respMsg.
            default:
                retMap.put("respCode", ResponseCode.CALL_MHT_UNKNOWN.getCode());
                retMap.put("errorCode", ErrorCode.PE010.name());
                retMap.put("respMsg", ErrorCode.PE010.getMessage());
        }
        return retMap;
    }

    public ModelTaskHandler(Visitor visitor, LoadingDialog loading) {
        super(visitor, loading);
    }

    @Override
    public void taskCallBack(TaskResult result) {
        // Every result goes to the visitor whatever its outcome.
        this.visitor.modelCallBack(result);
    }

}
