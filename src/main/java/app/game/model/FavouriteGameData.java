/*
 * Wraps one GameInfo set by bind and read back by getGameSoft, null until bind; the fixed type 101
 * selects its row view.
 */
package app.game.model;

import app.data.proto.GameInfo;
import app.lib.list.adapter.base.item.TaskItem;

/**
 * A row of the followed-games list (view type 101): the game.
 */
public final class FavouriteGameData extends TaskItem {
    private GameInfo game;

    @Override
    public int getItemType() {
        return 101;
    }

    public void bind(GameInfo game) {
        this.game = game;
    }

    public GameInfo getGameSoft() {
        return game;
    }
}
