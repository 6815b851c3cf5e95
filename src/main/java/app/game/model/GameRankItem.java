/*
 * Holds one game, its rank and last login time for a row of fixed view type 100; the fields start
 * as null, 0 and 0 until the setters fill them.
 */
package app.game.model;

import app.data.proto.GameInfo;
import app.lib.list.adapter.base.item.TaskItem;

/**
 * A row of the playing-games list (view type 100): the game, its place in the list and when the
 * user last logged in to it (milliseconds, 0 when unknown).
 */
public final class GameRankItem extends TaskItem {
    private GameInfo game;
    private int rank;
    private long lastLoginTime;

    @Override
    public int getItemType() {
        return 100;
    }

    public GameInfo getGameSoft() {
        return game;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
