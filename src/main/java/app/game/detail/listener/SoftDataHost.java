/*
 * Host that binds a ConfigProvider, takes GameInfo to display, and attaches a load callback.
 */
package app.game.detail.listener;

import app.data.proto.GameInfo;
import pagelist.LoadDataCallback;

public interface SoftDataHost {

    void bindView(ConfigProvider configProvider);

    void setSoftData(GameInfo gameInfo);

    void attach(LoadDataCallback<?> callback);
}
