/*
 * Binds one currently-played game row: icon, name and a last-login label, plus a tap handler that
 * opens the game's detail page and reports event 2128 with this list's source. Like the
 * followed-game row, it resets the click listener on every bind because rows are reused.
 */
package com.xx.btgame.module.my_game.view.holder;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderMinePlayingItemBinding;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.game.model.GameRankItem;
import common.kit.image.option.ImageLoaderOptions;
import shared.stat.event.report.Tracker;
import app.data.proto.GameBaseInfo;
import common.proto.game.GameIcon;
import app.data.proto.GameInfo;
import app.mainpage.TimeFormatter;

public final class HolderMinePlayingGame extends BaseViewHolder<GameRankItem> {

    public final HolderMinePlayingItemBinding binding;

    public HolderMinePlayingGame(View itemView) {
        super(itemView);
        binding = HolderMinePlayingItemBinding.bind(itemView);
    }

    @Override
    public void bindData(final GameRankItem data) {
        super.bindData(data);

        // A missing game info, base or icon gives a null image URL and an empty name rather than
        // an exception.
        GameInfo gameSoft = data.getGameSoft();
        GameBaseInfo base = gameSoft != null ? gameSoft.getBase() : null;
        GameIcon icon = base != null ? base.getIcon() : null;
        binding.ivGameIcon.setImage(icon != null ? icon.getUrl() : null, ImageLoaderOptions.defaultOptions());
        String name = base != null ? base.getAppName() : null;
        binding.tvGameName.setText(name != null ? name : "");

        // A last-login time of 0 means none is known; the same string resource is then filled with
        // an empty argument, so the label text is still replaced on a reused row.
        if(data.getLastLoginTime() != 0){
            binding.tvLastLoginTime.setText(mContext.getResources().getString(R.string.my_rights_game_login_time, TimeFormatter.format(data.getLastLoginTime())));
        }else {
            binding.tvLastLoginTime.setText(mContext.getResources().getString(R.string.my_rights_game_login_time, ""));
        }

        if (data.getGameSoft() != null) {
            // The tap handler is attached only when game info is present; a row without it has none.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's context, and the data captured at bind time, when the tap
                    // happens.
                    Context mContext = HolderMinePlayingGame.this.mContext;
                    GameNavigator.openGameDetail(mContext, data.getGameSoft().getBase().getAppName(), data.getGameSoft().getBase().getPkgName(), data.getGameSoft().getBase().getGameId());

                    Tracker.Event tracker = Tracker.getInstance().newEvent();
                    tracker.put("appName", data.getGameSoft().getBase().getAppName());
                    tracker.put("pkgName", data.getGameSoft().getBase().getPkgName());
                    tracker.put("gameID", String.valueOf(data.getGameSoft().getBase().getGameId()));
                    tracker.put("source", "正在玩");
                    tracker.track(2128);
                }
            });
        } else {
            // Clearing the listener stops a recycled row from opening the game it showed before.
            binding.getRoot().setOnClickListener(null);
        }
    }
}
