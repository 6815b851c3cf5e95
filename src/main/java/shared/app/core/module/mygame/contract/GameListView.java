/*
 * Exposes the screen that this list's requests are bound to.
 */
package shared.app.core.module.mygame.contract;

import proto.client.ActiveScreen;

/**
 * The screen of a game list: answers reach it only while its base view is active.
 */
public interface GameListView {
    ActiveScreen getBaseView();
}
