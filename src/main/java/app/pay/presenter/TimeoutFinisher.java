/*
 * Runnable that TimeoutWatcher posts to the UI thread once the time limit passes. It reports
 * cancel, then clears PayState, then finishes the presenters through the watcher's activity.
 */
package app.pay.presenter;

import app.pay.result.ResultDispatcher;

import app.pay.sdk.manager.state.PayState;

public final class TimeoutFinisher implements Runnable {

    public final TimeoutWatcher watcher;

    public TimeoutFinisher(TimeoutWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        // cancel() runs before clear() because it reads the activity and callback from PayState.
        ResultDispatcher.getInstance().cancel();
        PayState.getInstance().clear();
        this.watcher.activity.finishAllPresenter();
    }

}
