/*
 * Takes ViewCallback listeners, reports an id, position and type with a load callback, and stops.
 */
package app.game.detail.listener;

import pagelist.LoadDataCallback;

public interface ViewHost {
    void addListener(ViewCallback viewCallback);

    void report(long id, int position, int type, LoadDataCallback<?> callback);

    void stop();
}
