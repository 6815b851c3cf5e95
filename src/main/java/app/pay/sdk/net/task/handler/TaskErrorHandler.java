/*
 * A base handler whose handlePre logs the action and error code. The three outcome methods do
 * nothing here, so subclasses override the ones they need.
 */
package app.pay.sdk.net.task.handler;

import app.pay.sdk.log.Logger;
import app.pay.sdk.net.task.data.TaskResult;

/**
 * Handles a gateway task's result: handlePre first, then one of the other three.
 */
public class TaskErrorHandler {

    public void handlePre(TaskResult result) {
        Logger.info("task result " + result.action + " " + result.errorCode);
    }

    public void handleSuccess(TaskResult result) {
    }

    public void handleNetTimeOutError(TaskResult result) {
    }

    public void handleError(TaskResult result) {
    }
}
