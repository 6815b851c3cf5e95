/*
 * Empty interface with no methods, used as the parameter type of ActionHost.setup.
 */
package app.game.detail.listener;

public interface ActionMarker {
}
