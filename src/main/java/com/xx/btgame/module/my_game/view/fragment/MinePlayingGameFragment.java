/*
 * Backs the playing-games page. It attaches a GameRankPresenter to the shared list fragment and
 * supplies its own empty-state text. Unlike the favourites page, it does not enable load-more
 * itself.
 */
package com.xx.btgame.module.my_game.view.fragment;

import app.game.presenter.GameRankPresenter;
import proto.client.ActiveScreen;

public final class MinePlayingGameFragment extends MineGameBaseFragment {
    @Override
    public void initPresenter() {
        setPresenter(new GameRankPresenter());
        getPresenter().attachView(this);
    }

    @Override
    public String getEmptyText() {
        return "你还没有正在玩的游戏哦";
    }

    @Override
    public ActiveScreen getBaseView() {
        return this;
    }
}
