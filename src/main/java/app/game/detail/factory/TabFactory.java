/*
 * Maps a tab index from 0 to 4 to a new detail sub-fragment with a fixed title, wraps both in a
 * TabIndicator.TabInfo inside a TabHolder, and gives the fragment the serialized game data as its
 * arguments. One shared instance is exposed through the static field and used by
 * DefaultGameDetailFactory.
 */
package app.game.detail.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flamingo.basic_lib.widget.viewpager.TabIndicator;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubIntroductionFragment;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubNewsFragment;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubOpenGameServerFragment;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubPostFragment;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubVIPPriceFragment;

import app.game.detail.tab.TabHolder;
import app.data.proto.GameInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TabFactory {
    public static final TabFactory instance = new TabFactory();

    public final TabHolder createTab(int index, GameInfo gameInfo) {
        Intrinsics.checkNotNullParameter(gameInfo, "softData");
        TabHolder tabHolder = new TabHolder();
        Fragment fragment = null;
        // An index outside 0 to 4 creates no fragment and never calls setTabInfo. The returned
        // holder's getTabInfo then throws UninitializedPropertyAccessException.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            fragment = new GameDetailSubVIPPriceFragment();
                            tabHolder.setTabInfo(new TabIndicator.TabInfo(index, "VIP价格表", fragment));
                        }
                    } else {
                        fragment = new GameDetailSubNewsFragment();
                        tabHolder.setTabInfo(new TabIndicator.TabInfo(index, "游戏活动", fragment));
                    }
                } else {
                    fragment = new GameDetailSubOpenGameServerFragment();
                    tabHolder.setTabInfo(new TabIndicator.TabInfo(index, "开服表", fragment));
                }
            } else {
                fragment = new GameDetailSubPostFragment();
                tabHolder.setTabInfo(new TabIndicator.TabInfo(index, "点评", fragment));
            }
        } else {
            fragment = new GameDetailSubIntroductionFragment();
            tabHolder.setTabInfo(new TabIndicator.TabInfo(index, "详情", fragment));
        }
        // Each new fragment gets a fresh bundle holding the bytes from gameInfo.toByteArray under
        // a fixed key, which the sub-page must read with that same key. This step is skipped when
        // no fragment was built.
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("KEY_OF_GAME_SUB_SOFT_DATA", gameInfo.toByteArray());
            fragment.setArguments(bundle);
        }
        return tabHolder;
    }
}
