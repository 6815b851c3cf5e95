/*
 * Fills one recommendation list row with an optional title and subtitle, an optional video, and
 * one game item view for each game in the data's list. bindData sets every view on each call,
 * showing or hiding it, and removes all game views before adding new ones, so a reused holder
 * keeps nothing from earlier data. A tap on the video opens the first game's detail page. A tap on
 * a game view opens that game's detail page. Both taps report through trackGameClick with a label
 * that tells whether the list holds one game or several.
 */
package com.xx.btgame.module.main.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderListRecommendItemBinding;
import com.xx.btgame.module.common.view.widget.CommonGameItemView;

import app.common.GameNavigator;
import app.event.SoftDataWrapper;
import lib.app.core.module.main.data.RecommendData;
import shared.stat.event.report.Tracker;
import app.data.proto.GameInfo;
import lib.util.common.DensityUtils;

/**
 * 列表推荐item
 */
public final class HolderListRecommendItem extends BaseViewHolder<RecommendData> {
    public final HolderListRecommendItemBinding binding;

    public HolderListRecommendItem(final View itemView) {
        super(itemView);
        binding = HolderListRecommendItemBinding.bind(itemView);
    }

    @Override
    public void bindData(final RecommendData data) {
        super.bindData(data);
        // Empty or null text hides the view with GONE so it takes no space; non-empty text shows
        // it again, which a reused holder needs after hiding it for earlier data.
        if (TextUtils.isEmpty(data.getTitle())) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(data.getTitle());
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getSubTitle())) {
            binding.tvSubTitle.setVisibility(View.GONE);
        } else {
            binding.tvSubTitle.setVisibility(View.VISIBLE);
            binding.tvSubTitle.setText(data.getSubTitle());
        }
        if (data.getVideoData() != null) {
            binding.flVideoContainer.setVisibility(View.VISIBLE);
            binding.getRoot().setTag(binding.flVideoContainer);
            binding.flVideoContainer.setVideoData(data.getVideoData(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getGameList() == null || data.getGameList().isEmpty()) { //关联列表为空时不处理
                        return;
                    }
                    // Only the first game is opened; the label is the single-game one when the
                    // list has exactly one entry and the list one otherwise, the same choice the
                    // game views below make.
                    final GameInfo item = data.getGameList().get(0);
                    String source = null;
                    GameNavigator.openGameDetail(mContext, item.getBase().getAppName(), item.getBase().getPkgName(), item.getBase().getGameId());
                    if (data.getGameList().size() == 1) {
                        source = "单款推荐";
                    } else {
                        source = "列表推荐";
                    }
                    trackGameClick(item, source);
                }
            });
        } else {
            binding.flVideoContainer.setVisibility(View.GONE);
        }
        // Old game views are removed first so a rebind does not append to the views of the
        // previous data.
        binding.llGameItemContainer.removeAllViews();
        if (data.getGameList() != null) {
            final int margin = DensityUtils.dp2px(binding.llGameItemContainer.getContext(), 10);
            // Every item gets a 10dp top margin; the bottom margin is 0 for a single game and 10dp
            // otherwise, so two neighbouring items sit 20dp apart (10 bottom plus 10 top).
            final int bottomMargin = data.getGameList().size() == 1 ? 0 : margin;//距离底部的距离
            final String source;
            if (data.getGameList().size() == 1) {
                //单游戏推荐
                source = "单款推荐";
            } else {
                //列表推荐
                source = "列表推荐";
            }
            for (final GameInfo item : data.getGameList()) {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = margin;
                params.bottomMargin = bottomMargin;
                final CommonGameItemView view = new CommonGameItemView(binding.llGameItemContainer.getContext());
                binding.llGameItemContainer.addView(view, params);
                final SoftDataWrapper dataWrapper = new SoftDataWrapper();
                dataWrapper.bind(item);
                // An item is marked checked only when it is the sole game in the list.
                dataWrapper.setChecked(data.getGameList().size() == 1);
                view.setData(dataWrapper);
                // The listener captures this loop's item and the label fixed above, so each view
                // opens and reports its own game.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameNavigator.openGameDetail(mContext, item.getBase().getAppName(), item.getBase().getPkgName(), item.getBase().getGameId());
                        trackGameClick(item, source);
                    }
                });
            }
        }
    }

    /**
     * 游戏点击上报
     *
     * @param gameInfo
     * @param type
     */
    public final void trackGameClick(final GameInfo gameInfo, final String type) {
        // Builds one event with the game's name, package and id (the id sent as a string) plus the
        // given label as type, then sends it under event code 1405.
        Tracker.Event event = Tracker.getInstance().newEvent();
        event.put("appName", gameInfo.getBase().getAppName());
        event.put("pkgName", gameInfo.getBase().getPkgName());
        event.put("gameID", String.valueOf(gameInfo.getBase().getGameId()));
        event.put("type", type);
        event.track(1405);
    }
}
