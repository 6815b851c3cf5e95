/*
 * Notified to clear, refresh or retry, and when GameInfo has loaded.
 */
package app.game.detail.listener;

import app.data.proto.GameInfo;

public interface SoftDataListener {

    void onClear();

    void onRefresh();

    void onRetry();

    void onSoftDataLoaded(GameInfo gameInfo);
}
