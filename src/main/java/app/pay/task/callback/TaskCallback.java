/*
 * Receives each finished TaskResult; ModelTaskHandler implements it by forwarding to its visitor.
 */
package app.pay.task.callback;

import app.pay.sdk.net.task.data.TaskResult;

public interface TaskCallback {
    void taskCallBack(TaskResult result);
}
