/*
 * Single-method callback passed to ViewHost.addListener and signalled through notifyDone.
 */
package app.game.detail.listener;

public interface ViewCallback {
    void notifyDone();
}
