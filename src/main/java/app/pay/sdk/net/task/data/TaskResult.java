/*
 * A plain carrier: action names the call, data holds the answer's fields, and errorCode and
 * errorMsg describe a failure.
 */
package app.pay.sdk.net.task.data;

import java.util.HashMap;

import app.pay.sdk.constant.api.ApiAction;

/**
 * A gateway task's result: the answer's fields, or an error code and message.
 */
public class TaskResult {
    public ApiAction action;
    public HashMap data = new HashMap();
    public String errorCode;
    public String errorMsg;
}
