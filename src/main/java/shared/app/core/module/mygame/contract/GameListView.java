package shared.app.core.module.mygame.contract;

import proto.client.FindGameView;

/**
 * The screen of a game list: answers reach it only while its base view is active.
 */
public interface GameListView {
    FindGameView getBaseView();
}
