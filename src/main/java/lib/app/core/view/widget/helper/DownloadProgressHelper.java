/*
 * Derives a game's download keys and task id from its package name, version and game id, building
 * them afresh on each call.
 */
package lib.app.core.view.widget.helper;

import android.text.TextUtils;

import app.data.proto.GameInfo;

/**
 * The download keys of one game: the main key (its package name) is the key DownloadManager keeps
 * the game's package task by; the sub key (package name "@" version) names one version of it, for
 * a task of that version (none is started under it yet). The task id of either key is the game's
 * id.
 */
public final class DownloadProgressHelper {
    private final GameInfo gameInfo;

    public DownloadProgressHelper(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getMainKey() {
        return gameInfo.getBase().getPkgName();
    }

    public String getSubKey() {
        return gameInfo.getBase().getPkgName() + "@" + gameInfo.getBase().getVersion();
    }

    /** The game's id for one of its keys, else "". */
    public String getTaskId(String key) {
        // A null, empty or any other key yields "".
        if (TextUtils.isEmpty(key) || !(key.equals(getMainKey()) || key.equals(getSubKey()))) {
            return "";
        }
        return String.valueOf(gameInfo.getBase().getGameId());
    }
}
