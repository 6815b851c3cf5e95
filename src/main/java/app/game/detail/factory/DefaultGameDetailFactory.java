/*
 * Builds the parts of a game detail screen from one GameInfo: a header view, the body items and
 * the ordered tab list. Body items and tabs depend on fields of the GameInfo, so different games
 * get different layouts. Each tab is built by the shared TabFactory instance.
 */
package app.game.detail.factory;

import android.content.Context;

import app.common.AppConfig;
import app.game.detail.tab.TabHolder;
import app.client.core.module.gamedetail.widget.GameDetailHeader;
import app.client.core.module.gamedetail.widget.GameDetailItem;
import app.client.core.module.gamedetail.widget.header.GameDetailHeaderView;
import app.client.core.module.gamedetail.widget.info.GameDetailInfoItem;
import app.client.core.module.gamedetail.widget.welfare.GameDetailWelfareItem;
import app.data.proto.Community;
import app.data.proto.GameInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DefaultGameDetailFactory implements GameDetailFactory {

	@Override
	public GameDetailHeader createHeader(Context context, GameInfo gameInfo) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(gameInfo, "softData");
		return new GameDetailHeaderView(context);
	}

	@Override
	public List<GameDetailItem> createItems(Context context, GameInfo gameInfo) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(gameInfo, "softData");
		List<GameDetailItem> items = new ArrayList<>();
		items.add(new GameDetailInfoItem(context));
		// The welfare item is appended after the info item only when the welfare status is exactly
		// 1; any other status leaves a one-item list.
		if (gameInfo.getWelfare().getStatus() == 1) {
			items.add(new GameDetailWelfareItem(context));
		}
		return items;
	}

	@Override
	public List<TabHolder> createTabs(GameInfo gameInfo) {
		Intrinsics.checkNotNullParameter(gameInfo, "softData");
		List<TabHolder> tabs = new ArrayList<>();
		TabFactory tabFactory = TabFactory.instance;
		tabs.add(tabFactory.createTab(0, gameInfo));
		tabs.add(tabFactory.createTab(1, gameInfo));
		tabs.add(tabFactory.createTab(2, gameInfo));
		Community community = gameInfo.getCommunity();
		// Optional tabs follow the three fixed ones. For example, newsCount 0, vipPriceCount 2 and
		// hideVipPrice false give tab indices 0, 1, 2, 4, so the VIP tab sits at list position 3.
		if (community.getNewsCount() > 0) {
			tabs.add(tabFactory.createTab(3, gameInfo));
		}
		if (community.getVipPriceCount() > 0 && !AppConfig.hideVipPrice) {
			tabs.add(tabFactory.createTab(4, gameInfo));
		}
		return tabs;
	}
}
