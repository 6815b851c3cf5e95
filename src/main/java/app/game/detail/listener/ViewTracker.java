/*
 * Takes TrackerMarker trackers, tracks an id, position and type with a load callback, and pauses.
 */
package app.game.detail.listener;

import pagelist.LoadDataCallback;

public interface ViewTracker {
    void addTracker(TrackerMarker trackerMarker);

    void pause();

    void track(long id, int position, int type, LoadDataCallback<?> callback);
}
