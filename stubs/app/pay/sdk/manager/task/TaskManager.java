package app.pay.sdk.manager.task;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import app.pay.sdk.constant.api.ApiAction;
import app.pay.sdk.constant.api.ServiceType;
import app.pay.sdk.net.task.data.TaskResult;
import app.pay.sdk.widget.LoadingDialog;
import app.pay.task.callback.TaskCallback;

/**
 * Stand-in for the ipaynow plugin's task runner and the ipaynow gateway behind it (a billing
 * service). It answers from the packed form string: order init (B001) gives a gateway order
 * number and signature, voucher (B002) a pay voucher for the channel (respOutputType 0); any
 * other function fails with PE010. The answer reaches the registered callback on the main thread.
 * Nothing is paid here: the channel stand-ins answer unpaid.
 */
public final class TaskManager {
    private static final TaskManager instance = new TaskManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TaskCallback callback;

    public static TaskManager getInstance() {
        return instance;
    }

    public void register(TaskCallback callback) {
        this.callback = callback;
    }

    public void execute(ServiceType type, ApiAction action, LoadingDialog loading, String pack) {
        if (loading != null) {
            loading.show();
        }
        HashMap<String, String> form = new HashMap<>();
        for (String pair : pack.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(pair.substring(0, at), pair.substring(at + 1));
            }
        }
        TaskResult result = new TaskResult();
        result.action = action;
        if (action == ApiAction.ORDER_INIT) {
            result.data.put("nowPayOrderNo", "NP" + form.get("mhtOrderNo"));
            result.data.put("orderSysReserveSign", "sign" + form.get("mhtOrderNo"));
        } else if (action == ApiAction.VOUCHER_GET) {
            result.data.put("appId", form.get("appId"));
            result.data.put("nowPayOrderNo", form.get("nowPayOrderNo"));
            result.data.put("payVoucher", "voucher" + form.get("nowPayOrderNo"));
            result.data.put("respOutputType", "0");
        } else {
            result.errorCode = "PE010";
            result.errorMsg = "支付结果未知";
        }
        TaskCallback target = callback;
        mainHandler.post(() -> target.taskCallBack(result));
    }
}
