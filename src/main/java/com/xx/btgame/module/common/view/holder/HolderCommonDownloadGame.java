/*
 * List row showing one game with its download button. bindData passes the item's wrapper to the
 * info view and its game to the button, and attaches a DownloadClickCallback so download taps are
 * tracked. A tap on the info area opens the game's detail page and sends a tracking event, reading
 * the current item through mData.
 */
package com.xx.btgame.module.common.view.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderCommonGameDownloadItemBinding;
import com.xx.btgame.view.widget.download.DownloadProgressBar;

import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import app.common.GameNavigator;
import app.event.SoftDataWrapper;
import app.event.TagItem;
import shared.stat.event.report.Tracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏下载View里面的游戏holder
 */

public final class HolderCommonDownloadGame extends BaseViewHolder<TagItem> {
    @NonNull public final HolderCommonGameDownloadItemBinding binding;

    public HolderCommonDownloadGame(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        binding = HolderCommonGameDownloadItemBinding.bind(itemView);

        // Set once in the constructor, this listener reads mData at tap time instead of capturing
        // an item, so it acts on whatever item is current then.
        binding.gameInfo.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                GameBaseInfo base = null;
                SoftDataWrapper data = HolderCommonDownloadGame.this.mData.getData();
                if (data != null) {
                    GameInfo gameInfo = data.getSoftData();
                    if (gameInfo != null) {
                        base = gameInfo.getBase();
                    }
                }

                // Without a wrapper, game or base info, the tap does nothing, with no navigation
                // and no event.
                if (base != null) {
                    GameNavigator.openGameDetail(HolderCommonDownloadGame.this.mContext, base.getAppName(), base.getPkgName(), base.getGameId());
                    Tracker.Event event = Tracker.getInstance().newEvent();
                    event.put("appName", base.getAppName());
                    event.put("pkgName", base.getPkgName());
                    event.put("gameID", String.valueOf(base.getGameId()));
                    event.track(1412);
                }

            }
        });
    }

    @Override public void bindData(@NonNull TagItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data);

        SoftDataWrapper softData = data.getData();
        // Items with no wrapper or no game leave the views as a previous binding of this recycled
        // holder set them, since nothing is cleared.
        if ((softData != null ? softData.getSoftData() : null) != null) {
            SoftDataWrapper wrapper = data.getData();
            Intrinsics.checkNotNull(wrapper);
            binding.gameInfo.setData(wrapper);

            binding.downloadButton.setData(data.getData().getSoftData());
            // A new callback is made on each bind so it tracks this item and not the one the
            // holder showed before.
            binding.downloadButton.setMDownloadClickCallback(new DownloadClickCallback(data));
        }

    }
}
