/*
 * Empty interface with no methods, used as the parameter type of ViewTracker.addTracker.
 */
package app.game.detail.listener;

public interface TrackerMarker {
}
