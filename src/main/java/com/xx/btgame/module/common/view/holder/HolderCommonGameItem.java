/*
 * List row for one game entry with an optional video preview. bindData hands the item's wrapper to
 * the game item view, then shows the video container with the extra video info when there is some
 * and hides it when there is not. Taps on the game item or the video open a web page at the icon
 * URL for base type 103, or the game detail page otherwise. Only game item taps send a tracking
 * event, and only for a non-zero item type, using that type as the event id and the item title as
 * the page.
 */
package com.xx.btgame.module.common.view.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderCommonGameItemBinding;

import app.data.proto.GameBaseInfo;
import common.proto.game.GameIcon;
import app.data.proto.GameInfo;
import app.common.GameNavigator;
import app.event.SoftDataWrapper;
import app.event.DetailItem;
import core.app.main.view.video.info.ExtraInfo;
import shared.stat.event.report.Tracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通用游戏及媒体内容的holder，支持视频
 */

public final class HolderCommonGameItem extends BaseViewHolder<DetailItem> {
    @NonNull public final HolderCommonGameItemBinding binding;

    public HolderCommonGameItem(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        binding = HolderCommonGameItemBinding.bind(itemView);

        // Reads mData at tap time, so it acts on the item bound most recently.
        binding.gameItem.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                GameBaseInfo base = null;
                SoftDataWrapper wrapper = mData.getData();
                if (wrapper != null) {
                    GameInfo gameInfo = wrapper.getSoftData();
                    if (gameInfo != null) {
                        base = gameInfo.getBase();
                    }
                }

                if (base != null) {
                    // For base type 103, a web page is opened with an empty string and the icon's
                    // URL instead of the detail page. A missing icon passes a null URL.
                    if (base.getType() == 103) {
                        GameIcon icon = base.getIcon();
                        GameNavigator.openWebPage(
                                mContext,
                                "",
                                icon != null ? icon.getUrl() : null);
                    } else {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "it.context");
                        GameNavigator.openGameDetail(context, base.getAppName(), base.getPkgName(), base.getGameId(), -1);
                    }

                    // For type 0, navigation still happens but no event is sent. For an item of
                    // type 5, event 5 is tracked with page set to the item's title.
                    if (mData.getType() == 0) {
                        return;
                    }

                    Tracker.Event event = Tracker.getInstance().newEvent();
                    event.put("appName", base.getAppName());
                    event.put("pkgName", base.getPkgName());
                    event.put("gameID", String.valueOf(base.getGameId()));
                    event.put("page", mData.getTitle());
                    event.track(mData.getType());
                }

            }
        });
    }

    @Override public void bindData(@NonNull DetailItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data);

        // An item without a wrapper leaves the row's views, including the video container, as the
        // previous binding set them.
        if (data.getData() != null) {
            SoftDataWrapper wrapper = data.getData();
            Intrinsics.checkNotNull(wrapper);
            binding.gameItem.setData(wrapper);

            if (data.getExtra() != null) {
                binding.videoContainer.setVisibility(View.VISIBLE);

                // The play button size is set before the video data is passed in, on every bind
                // that shows a video.
                binding.videoContainer.setStartPlayButtonSize(39.0F);
                ExtraInfo extra = data.getExtra();
                Intrinsics.checkNotNull(extra);
                // Video taps navigate the same way as game item taps but never send a tracking
                // event.
                binding.videoContainer.setVideoData(extra, new View.OnClickListener() {
                    @Override public final void onClick(View view) {
                        GameBaseInfo base = null;
                        SoftDataWrapper wrapper = mData.getData();
                        if (wrapper != null) {
                            GameInfo gameInfo = wrapper.getSoftData();
                            if (gameInfo != null) {
                                base = gameInfo.getBase();
                            }
                        }

                        if (base != null) {
                            if (base.getType() == 103) {
                                GameIcon icon = base.getIcon();
                                GameNavigator.openWebPage(
                                        mContext,
                                        "",
                                        icon != null ? icon.getUrl() : null);
                            } else {
                                Context context = view.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                                GameNavigator.openGameDetail(context, base.getAppName(), base.getPkgName(), base.getGameId(), -1);
                            }
                        }

                    }
                });
            } else {
                // Hidden for items without extra info, so a recycled row does not keep showing a
                // previous item's video.
                binding.videoContainer.setVisibility(View.GONE);
            }
        }

    }
}
