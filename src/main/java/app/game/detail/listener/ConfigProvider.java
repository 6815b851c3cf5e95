/*
 * Supplies a VideoListener through getConfig; SoftDataHost.bindView takes one.
 */
package app.game.detail.listener;

import app.client.core.media.player.listener.VideoListener;

public interface ConfigProvider {
    VideoListener getConfig();
}
