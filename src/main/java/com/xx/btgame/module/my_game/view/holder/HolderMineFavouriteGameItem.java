/*
 * Binds one followed-game row in a list: it shows the game's icon and name, fills a label
 * container with the game's tags or, failing that, its short description, and makes the row open
 * the game's detail page and report a tap event. bindData runs on each bind of a possibly reused
 * row, so each branch resets the container's children, visibility and click listener that it
 * relies on.
 */
package com.xx.btgame.module.my_game.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderMineFavouriteGameBinding;

import app.common.GameNavigator;
import core.client.app.module.common.helper.TagLayoutHelper;
import app.game.model.FavouriteGameData;
import common.kit.image.option.ImageLoaderOptions;
import shared.stat.event.report.Tracker;
import app.data.proto.GameBaseInfo;
import common.proto.game.GameIcon;
import app.data.proto.GameInfo;
import lib.util.common.DensityUtils;

public final class HolderMineFavouriteGameItem extends BaseViewHolder<FavouriteGameData> {

    public final HolderMineFavouriteGameBinding binding;

    public HolderMineFavouriteGameItem(View itemView) {
        super(itemView);
        binding = HolderMineFavouriteGameBinding.bind(itemView);
    }

    @Override
    public void bindData(final FavouriteGameData data) {
        super.bindData(data);

        // Null-safe chain: a missing game info, base or icon yields a null image URL and an empty
        // name instead of throwing.
        GameInfo gameSoft = data.getGameSoft();
        GameBaseInfo base = gameSoft != null ? gameSoft.getBase() : null;
        GameIcon icon = base != null ? base.getIcon() : null;
        binding.ivGameIcon.setImage(icon != null ? icon.getUrl() : null, ImageLoaderOptions.defaultOptions());
        String name = base != null ? base.getAppName() : null;
        binding.tvGameName.setText(name != null ? name : "");

        if (data.getGameSoft() != null) {
            // A reused row drops the previous game's tags or description first.
            binding.gameLabelContainer.removeAllViews();
            if (data.getGameSoft().getTagsCount() > 0) {
                // The tag area is the screen width less 124dp; on a 1080px-wide screen at density
                // 3 that is 1080 - 372 = 708px.
                final int maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(mContext, 124);
                binding.gameLabelContainer.setVisibility(View.VISIBLE);
                TagLayoutHelper.INSTANCE.addTags(binding.gameLabelContainer,
                        data.getGameSoft().getTagsList(),
                        maxWidth);
            }

            // Fall back to the short description when no tags were added
            if (binding.gameLabelContainer.getChildCount() == 0) {
                // Reached when there were no tags or addTags added no views, since the check above
                // reads the container's children rather than the tag count.
                if (!TextUtils.isEmpty(data.getGameSoft().getBase().getShortDesc())) {
                    binding.gameLabelContainer.setVisibility(View.VISIBLE);
                    TagLayoutHelper.INSTANCE.addShortDesc(binding.gameLabelContainer,
                            data.getGameSoft().getBase().getShortDesc());
                } else {
                    binding.gameLabelContainer.setVisibility(View.GONE);
                }
            }

            // The listener is attached only when game info exists (a row without it has none), and
            // it reads this row's data at tap time.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context mContext = HolderMineFavouriteGameItem.this.mContext;
                    GameNavigator.openGameDetail(mContext, data.getGameSoft().getBase().getAppName(), data.getGameSoft().getBase().getPkgName(), data.getGameSoft().getBase().getGameId());

                    Tracker.Event tracker = Tracker.getInstance().newEvent();
                    tracker.put("appName", data.getGameSoft().getBase().getAppName());
                    tracker.put("pkgName", data.getGameSoft().getBase().getPkgName());
                    tracker.put("gameID", String.valueOf(data.getGameSoft().getBase().getGameId()));
                    // The source value tells this list's taps apart from the playing list, which
                    // reports event 2128 with its own source.
                    tracker.put("source", "已关注");
                    tracker.track(2128);
                }
            });
        } else {
            // Without game info the container is hidden, though its old children are kept, and the
            // listener is cleared so a reused row does not open the previous game.
            binding.gameLabelContainer.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(null);
        }

    }
}
