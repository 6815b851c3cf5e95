/*
 * Base for model objects that turn payment steps into remote tasks. Each toXxx method builds a
 * request string and passes it to TaskManager.execute with an ApiAction. Order init and voucher
 * get pass the loading dialog, while the two result queries pass null. The constructor registers
 * the instance with TaskManager as a TaskCallback. toSK001 skips PackManager: it parses a form
 * string into a JSON object with the private parser below.
 */
package app.pay.task;

import app.pay.sdk.constant.api.ApiAction;
import app.pay.sdk.constant.api.ServiceType;
import app.pay.sdk.log.Logger;
import app.pay.sdk.manager.task.TaskManager;
import app.pay.sdk.manager.pack.PackManager;
import app.pay.sdk.presenter.visitor.Visitor;
import app.pay.sdk.util.Base64Util;
import app.pay.sdk.widget.LoadingDialog;

import app.pay.task.callback.TaskCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseTransaction implements TaskCallback {

    public LoadingDialog loading = null;
    public Visitor visitor = null;
    public PackManager packManager = null;
    public TaskManager taskManager = null;

    public BaseTransaction(Visitor visitor, LoadingDialog loading) {
        this.visitor = visitor;
        this.loading = loading;
        this.taskManager = TaskManager.getInstance();
        this.packManager = PackManager.getInstance();
        // Registration happens in the constructor, so every instance, subclasses included, is
        // registered as soon as it is built.
        this.taskManager.register(this);
    }

    public void toB001(String params) {
        String pack = this.packManager.buildOrderInit(params);
        Logger.info("" + pack);
        this.taskManager.execute(ServiceType.REMOTE_SERVICE, ApiAction.ORDER_INIT, this.loading, pack);
    }

    public void toB002(String appId, String nowPayOrderNo,
                       String orderSysReserveSign, String payChannelType) {
        String pack = this.packManager.buildVoucherGet(appId, nowPayOrderNo, orderSysReserveSign, payChannelType);
        Logger.info("" + pack);
        this.taskManager.execute(ServiceType.REMOTE_SERVICE, ApiAction.VOUCHER_GET, this.loading, pack);
    }

    public void toMQ001(String nowPayOrderNo, String mhtOrderNo) {
        String pack = this.packManager.buildQueryTradeResult(nowPayOrderNo, mhtOrderNo);
        Logger.info("" + pack);
        // No dialog is passed for result queries.
        this.taskManager.execute(ServiceType.REMOTE_SERVICE, ApiAction.QUERY_TRADE_RESULT, null, pack);
    }

    public void toSK001(String params) {
        // Values are kept raw, because urlDecode is false.
        HashMap maps = parseFormString(params, false);
        // A form string with an empty key parses to null; it is sent as an empty object, which the
        // gateway answers with an error.
        JSONObject jo = new JSONObject(maps != null ? maps : new HashMap());
        String pack = jo.toString();
        this.taskManager.execute(ServiceType.REMOTE_SERVICE, ApiAction.SK001, this.loading, pack);
    }

    public void toSK003(String nowPayOrderNo, String orderNo) {
        String pack = this.packManager.buildQuerySk001Result(nowPayOrderNo, orderNo);
        Logger.info("" + pack);
        this.taskManager.execute(ServiceType.REMOTE_SERVICE, ApiAction.QUERY_SK001_RESULT, null, pack);
    }

    /**
     * Splits the query on '&' into pairs. The first '=' in a pair ends the key, and any later '='
     * stays in the value. For example, "a=1&b=x=y&c" gives {a=1, b=x=y, c=""}. A later duplicate
     * key overwrites an earlier one. An empty key makes the whole result null, as in "=1",
     * "a=1&&b=2" or an empty query.
     */
    private static HashMap parseFormString(String query, boolean urlDecode) {
        HashMap<String, String> maps = new HashMap<>();

        int len = query.length();
        StringBuilder buf = new StringBuilder();
        int pos = 0;
        char ch = 0;
        boolean isKey = true;
        String key = null;
        while (pos < len) {
            ch = query.charAt(pos);
            if (ch == '&') {
                // Each '&' flushes the current pair and resets to key mode. key keeps its old
                // value, but it is only read after a new '=' sets it.
                if (!putKeyValueToMap(buf, isKey, key, maps, urlDecode)) {
                    return null;
                }
                buf.setLength(0);
                isKey = true;
            } else {
                if (isKey) {
                    if (ch == '=') {
                        key = buf.toString();
                        buf.setLength(0);
                        isKey = false;
                    } else {
                        buf.append(ch);
                    }
                } else {
                    buf.append(ch);
                }
            }
            pos++;
        }

        // The last pair has no trailing '&', so it is flushed here.
        if (!putKeyValueToMap(buf, isKey, key, maps, urlDecode)) {
            return null;
        }
        return maps;
    }

    /**
     * isKey still true means the pair had no '=', so the whole buffer is the key and gets the
     * value "". Otherwise the buffer holds the value, and an empty key such as "=1" returns false.
     * When decoded is true, the value goes through Base64Util.decode before it is stored.
     */
    private static boolean putKeyValueToMap(StringBuilder buf, boolean isKey, String key, Map container, boolean decoded) {
        if (isKey) {
            key = buf.toString();
            if (key.length() == 0) {
                return false;
            }
            container.put(key, "");
        } else {
            if (key.length() == 0) {
                return false;
            }
            String value = buf.toString();
            if (decoded) {
                String decodedValue = Base64Util.decode(value);
                container.put(key, decodedValue);
            } else {
                container.put(key, value);
            }
        }

        return true;
    }

}
