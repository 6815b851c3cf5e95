/*
 * Wraps another RequestCallback and forwards each of its three calls only if isActive holds at
 * that moment, so a late answer never reaches a screen that is gone. A Lifecycle, when one is
 * given, decides; otherwise the ActiveScreen's isActive decides.
 */
package app.protocol.message.net;

import androidx.lifecycle.Lifecycle;

import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import proto.client.ActiveScreen;

/**
 * A request bound to a screen: passes the answer on to the callback only while the screen (a
 * ActiveScreen, or a Lifecycle not yet destroyed) is still there, and drops it once it is gone.
 */
public class CallbackRequest implements RequestCallback {
    private final RequestCallback callback;
    private final ActiveScreen view;
    private final Lifecycle lifecycle;

    public CallbackRequest(RequestCallback callback, ActiveScreen view) {
        this.callback = callback;
        this.view = view;
        this.lifecycle = null;
    }

    public CallbackRequest(RequestCallback callback, Lifecycle lifecycle) {
        this.callback = callback;
        this.view = null;
        this.lifecycle = lifecycle;
    }

    private boolean isActive() {
        if (lifecycle != null) {
            // Any state short of DESTROYED counts as active, so a stopped screen in the background
            // still gets the answer.
            return lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
        }
        // A null screen makes every call be dropped.
        return view != null && view.isActive();
    }

    @Override
    public void onSuccess(RequestResult result) {
        if (isActive()) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(RequestResult result) {
        if (isActive()) {
            callback.onFailure(result);
        }
    }

    @Override
    public void onProgress(int current, int total) {
        if (isActive()) {
            callback.onProgress(current, total);
        }
    }
}
