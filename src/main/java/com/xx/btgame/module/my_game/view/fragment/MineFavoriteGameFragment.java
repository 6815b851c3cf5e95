/*
 * Backs the favourites list page. It attaches a GameRecommendPresenter to the shared list
 * fragment, turns on paging and supplies its empty-state text.
 */
package com.xx.btgame.module.my_game.view.fragment;

import app.game.presenter.GameRecommendPresenter;
import proto.client.ActiveScreen;

public final class MineFavoriteGameFragment extends MineGameBaseFragment {
    @Override
    public void initLoadMoreListener() {
        // The base method installs the load-more listener first; this override then enables paging
        // on that same adapter.
        super.initLoadMoreListener();
        getAdapter().setLoadMoreEnabled(true);
    }

    @Override
    public void initPresenter() {
        setPresenter(new GameRecommendPresenter());
        getPresenter().attachView(this);
    }

    @Override
    public String getEmptyText() {
        return "你还没有已关注的游戏哦";
    }

    @Override
    public ActiveScreen getBaseView() {
        return this;
    }
}
