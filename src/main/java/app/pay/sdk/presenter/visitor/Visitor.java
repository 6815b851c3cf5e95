/*
 * A single callback through which a model hands back each TaskResult.
 */
package app.pay.sdk.presenter.visitor;

import app.pay.sdk.net.task.data.TaskResult;

/**
 * Hears the results of the gateway tasks a model started.
 */
public interface Visitor {
    void modelCallBack(TaskResult result);
}
