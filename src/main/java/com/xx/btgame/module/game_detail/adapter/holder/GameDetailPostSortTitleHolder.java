/*
 * Header row of the game detail post list that lets the user choose the post sort order. The
 * constructor builds a popup sort menu once and opens it below the sort title when the title is
 * clicked. Picking an entry saves the type to the shared sort store if one exists, then updates
 * the title. It also tracks the choice with the bound game's names. bindData only keeps the item,
 * which the selection handler reads later.
 */
package com.xx.btgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderGameDetailPostSortTitleBinding;
import com.xx.btgame.module.game_detail.widget.GameDetailPostSortTitle;

import shared.app.main.module.gamedetail.sort.SortTypeStore;
import app.game.detail.tab.SoftInfoItem;
import shared.app.main.module.post.view.popup.SortMenuPopup;
import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import lib.util.common.DensityUtils;
import shared.stat.event.report.Tracker;

public final class GameDetailPostSortTitleHolder extends BaseViewHolder<SoftInfoItem> {
    public final HolderGameDetailPostSortTitleBinding binding;
    /**
     * Created by initSortMenu during construction; showSortMenu depends on it already existing.
     */
    public SortMenuPopup sortMenu;

    public final void showSortMenu(View view) {
        // The menu is shifted 28dp left and 10dp down from the anchor, with both offsets converted
        // to pixels for the screen density.
        this.sortMenu.showAsDropDown(view, -DensityUtils.dp2px(this.mContext, 28.0f), DensityUtils.dp2px(this.mContext, 10.0f));
    }

    public final void initSortMenu() {
        this.sortMenu = new SortMenuPopup();
        this.sortMenu.init();
        this.sortMenu.setOnSortSelectedListener(new SortMenuPopup.OnSortSelectedListener() {
            @Override
            public void onSortSelected(SortMenuPopup popup, int sortType) {
                // The store may be absent. In that case nothing is saved; the title shows sortType
                // either way.
                SortTypeStore.Companion companion = SortTypeStore.Companion;
                SortTypeStore store = companion.getInstance();
                if (store != null) {
                    store.setSortType(sortType);
                }
                GameDetailPostSortTitle sortTitle = binding.sortTitle;
                SortTypeStore currentStore = companion.getInstance();
                String pkgName = null;
                sortTitle.updateSortType(sortType);
                // Only types 1 and 2 have labels; any other sortType is tracked with an empty
                // state.
                String state = sortType == 1 ? "最新" : sortType == 2 ? "最热" : "";
                Tracker.Event event = Tracker.getInstance().newEvent();
                // A selection needs a bound item, because mData is used directly here, while the
                // game info and its base are null-checked.
                GameInfo gameInfo = mData.getSoftData();
                GameBaseInfo base;
                String appName;
                if (gameInfo != null && (base = gameInfo.getBase()) != null) {
                    appName = base.getAppName();
                } else {
                    appName = null;
                }
                event.put("appName", appName);
                if (gameInfo != null) {
                    base = gameInfo.getBase();
                    if (base != null) {
                        pkgName = base.getPkgName();
                    }
                }
                event.put("pkgName", pkgName);
                event.put("state", state);
                event.track(1626);
            }
        });
    }

    @Override
    public void bindData(SoftInfoItem softInfoItem) {
        super.bindData(softInfoItem);
    }

    public GameDetailPostSortTitleHolder(View view) {
        super(view);
        this.binding = HolderGameDetailPostSortTitleBinding.bind(view);
        // The menu is built before the click listener is attached, so the first click can already
        // show it.
        initSortMenu();
        binding.sortTitle.setSortTypeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortMenu(v);
            }
        });
    }
}
