/*
 * Host that takes an ActionMarker, per-position updates with a load callback, and game data.
 */
package app.game.detail.listener;

import app.data.proto.GameInfo;
import pagelist.LoadDataCallback;

public interface ActionHost {
    void setup(ActionMarker actionMarker);

    void updateAt(int position, int type, LoadDataCallback<?> callback);

    void setSoftData(GameInfo gameInfo);
}
