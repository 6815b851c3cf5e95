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
import app.data.proto.Welfare;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DefaultGameDetailFactory implements GameDetailFactory {

	@Override
	public GameDetailHeader createHeader(Context context, GameInfo gameInfo) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(gameInfo, "softData");
		// The header is built from the context alone; gameInfo is not passed to it.
		return new GameDetailHeaderView(context);
	}

	@Override
	public List<GameDetailItem> createItems(Context context, GameInfo gameInfo) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(gameInfo, "softData");
		// The info item always comes first; the welfare item follows only when welfare status is
		// exactly 1.
		List arrayList = new ArrayList();
		arrayList.add(new GameDetailInfoItem(context));
		Welfare welfare = gameInfo.getWelfare();
		Intrinsics.checkNotNullExpressionValue(welfare, "softData.welfare");
		if (welfare.getStatus() == 1) {
			arrayList.add(new GameDetailWelfareItem(context));
		}
		return arrayList;
	}

	@Override
	public List<TabHolder> createTabs(GameInfo gameInfo) {
		Intrinsics.checkNotNullParameter(gameInfo, "softData");
		// Tabs 0 to 2 are always present. Tab 3 needs news, and tab 4 needs VIP prices with
		// hideVipPrice off. Indexes stay fixed ids, not list positions: with no news but VIP
		// prices, tab 4 sits at position 3.
		List arrayList = new ArrayList();
		TabFactory tabFactory = TabFactory.instance;
		arrayList.add(tabFactory.createTab(0, gameInfo));
		arrayList.add(tabFactory.createTab(1, gameInfo));
		arrayList.add(tabFactory.createTab(2, gameInfo));
		Community community = gameInfo.getCommunity();
		Intrinsics.checkNotNullExpressionValue(community, "softData.community");
		if (community.getNewsCount() > 0) {
			arrayList.add(tabFactory.createTab(3, gameInfo));
		}
		Community community2 = gameInfo.getCommunity();
		Intrinsics.checkNotNullExpressionValue(community2, "softData.community");
		if (community2.getVipPriceCount() > 0 && !AppConfig.hideVipPrice) {
			arrayList.add(tabFactory.createTab(4, gameInfo));
		}
		return arrayList;
	}
}
