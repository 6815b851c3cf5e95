/*
 * View holder for one game in the search page's AI recommendation list. bindGameInfo loads the
 * icon, sets the name, hides it and registers a PreDrawListener. That listener uses getBinding to
 * size and reveal the name once the row has a width. Tapping the row opens the game's detail page
 * and reports a tracking event.
 */
package com.xx.btgame.module.search.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.WidgetSearchAiRecommendItemBinding;

import app.common.GameNavigator;
import app.data.proto.GameInfo;
import shared.stat.event.report.Tracker;
import common.kit.image.option.ImageLoaderOptions;

/**
 * 「搜索页」，AI推荐的推荐游戏的 item
 */
public final class SearchAIRecommendItem extends RecyclerView.ViewHolder {
    public final WidgetSearchAiRecommendItemBinding binding;

    public SearchAIRecommendItem(View itemView) {
        super(itemView);
        binding = WidgetSearchAiRecommendItemBinding.bind(itemView);
    }

    /**
     * Static accessor that PreDrawListener uses to reach this holder's views.
     */
    public static final WidgetSearchAiRecommendItemBinding getBinding(SearchAIRecommendItem item) {
        return item.binding;
    }

    public final void bindGameInfo(final GameInfo gameInfo) {
        binding.gameIcon.setImage(gameInfo.getBase().getThumbnail().getUrl(), ImageLoaderOptions.defaultOptions());
        TextView gameName = this.binding.gameName;
        gameName.setText(gameInfo.getBase().getAppName());
        // hidden until the max width is known
        gameName.setVisibility(View.GONE);
        // A new listener is added on every bind, and each one removes itself after its first
        // pre-draw call.
        gameName.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(gameName, this, gameInfo));

        // setup item listener
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View itemView = SearchAIRecommendItem.this.itemView;
                Context context = itemView.getContext();
                GameNavigator.openGameDetail(context, gameInfo.getBase().getAppName(), gameInfo.getBase().getPkgName(), gameInfo.getBase().getGameId());
                Tracker.Event event = Tracker.getInstance().newEvent();
                event.put("appName", gameInfo.getBase().getAppName());
                event.put("pkgName", gameInfo.getBase().getPkgName());
                event.put("gameID", String.valueOf(gameInfo.getBase().getGameId()));
                // Reports event 1209 with the game's name, package and id, with the id converted
                // to a string.
                event.track(1209);
            }
        });
    }
}
