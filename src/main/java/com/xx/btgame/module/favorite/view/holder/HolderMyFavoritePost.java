/*
 * Binds a FavoritePostData row from its normal post's base: the title, the app name and the
 * formatted create time, with the cancel button shown. Subclasses only choose the title view id.
 * Cancel sends a type 2 removal to FavoriteManager and reports a tracker event. The list refreshes
 * later from the manager's events, not here.
 */
package com.xx.btgame.module.favorite.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.favorite.manager.FavoriteManager;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.data.model.PostBase;
import app.main.core.module.favorite.model.FavoritePostData;
import app.mainpage.TimeFormatter;
import shared.stat.event.report.Tracker;

/**
 * The favourite post rows other than the welfare one: the post's title, game and time; a tap opens
 * the post, cancel removes the favourite (tracked as 2136).
 */
public abstract class HolderMyFavoritePost extends BaseViewHolder<FavoritePostData> {
    private final TextView title;
    private final TextView gameName;
    private final TextView time;
    private final TextView cancelBtn;

    public HolderMyFavoritePost(View itemView, int titleId) {
        super(itemView);
        title = itemView.findViewById(titleId);
        gameName = itemView.findViewById(R.id.game_name);
        time = itemView.findViewById(R.id.time);
        cancelBtn = itemView.findViewById(R.id.cancel_btn);
        // Reads mData at tap time, so a reused holder opens the post it currently shows.
        itemView.setOnClickListener(v -> GameNavigator.openWebPage(v.getContext(), "", mData.getInfo().getNormalPost().getBase().getUrl()));
    }

    @Override
    public void bindData(FavoritePostData data) {
        super.bindData(data);
        PostBase base = data.getInfo().getNormalPost().getBase();
        title.setText(base.getTitle());
        gameName.setText(base.getAppName());
        // Multiplying by 1000L makes the product a long, so a large create time cannot overflow an
        // int.
        time.setText(TimeFormatter.format(base.getCreateTime() * 1000L));
        cancelBtn.setVisibility(View.VISIBLE);
        // Set again on every bind so the listener captures this row's post, not one bound earlier.
        cancelBtn.setOnClickListener(v -> {
            FavoriteManager.holder.getInstance().removeFavorite(base.getPostId(), 2);
            Tracker.getInstance().newEvent().put("appName", base.getAppName())
                    .put("postID", String.valueOf(base.getPostId())).track(2136);
        });
    }
}
