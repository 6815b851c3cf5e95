/*
 * Game detail screen that gives the shared base activity the default game detail factory.
 */
package com.xx.btgame.module.game_detail.view.activity;

import app.game.detail.factory.DefaultGameDetailFactory;
import app.game.detail.factory.GameDetailFactory;

public final class GameDetailActivity extends BaseGameDetailActivity {

    @Override
    public GameDetailFactory createFactory() {
        return new DefaultGameDetailFactory();
    }

}
