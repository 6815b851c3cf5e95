/*
 * Contract for building a game detail screen from a GameInfo: a header view, the body items under
 * it, and the tab holders. DefaultGameDetailFactory is one implementation.
 */
package app.game.detail.factory;

import android.content.Context;

import app.game.detail.tab.TabHolder;
import app.client.core.module.gamedetail.widget.GameDetailHeader;
import app.client.core.module.gamedetail.widget.GameDetailItem;
import app.data.proto.GameInfo;

import java.util.List;

public interface GameDetailFactory {
	GameDetailHeader createHeader(Context context, GameInfo gameInfo);

	List<GameDetailItem> createItems(Context context, GameInfo gameInfo);

	List<TabHolder> createTabs(GameInfo gameInfo);
}
