/*
 * A process-wide singleton over one listener list; addListener and isWaiting lock the instance,
 * and dispatch empties the list under the lock before calling anyone.
 */
package core.game.app.module.pay.dispatch;

import java.util.ArrayList;
import java.util.List;

import core.game.app.module.pay.model.PayResult;

/**
 * Hands the result of a web payment to whoever waits for it. Each listener hears one result and
 * is then removed.
 */
public final class PayResultDispatcher {

    public interface ResultListener {
        void onResult(PayResult payResult);
    }

    private static final PayResultDispatcher instance = new PayResultDispatcher();

    private final List<ResultListener> listeners = new ArrayList<>();

    public static PayResultDispatcher getInstance() {
        return instance;
    }

    public synchronized void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    public synchronized boolean isWaiting() {
        return !listeners.isEmpty();
    }

    public void dispatch(PayResult result) {
        List<ResultListener> waiting;
        synchronized (this) {
            // Copying and clearing under the lock, then calling outside it, lets onResult add a
            // listener, which waits for the next result; with no listeners the result is dropped.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ResultListener listener : waiting) {
            listener.onResult(result);
        }
    }
}
