/*
 * Holds one TabIndicator.TabInfo for a detail tab. setTabInfo rejects null, and getTabInfo throws
 * UninitializedPropertyAccessException if read before any value is set, as happens for an index
 * that TabFactory does not map.
 */
package app.game.detail.tab;

import com.flamingo.basic_lib.widget.viewpager.TabIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class TabHolder {
    public TabIndicator.TabInfo tabInfo;

    public final TabIndicator.TabInfo getTabInfo() {
        TabIndicator.TabInfo info = this.tabInfo;
        if (info != null) {
            return info;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabInfo");
        throw null;
    }

    public final void setTabInfo(TabIndicator.TabInfo tabInfo) {
        Intrinsics.checkNotNullParameter(tabInfo, "<set-?>");
        this.tabInfo = tabInfo;
    }
}
