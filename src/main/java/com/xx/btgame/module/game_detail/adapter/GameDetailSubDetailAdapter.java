/*
 * Maps view types to holders for the game detail sub-detail list. The list mixes community post
 * rows (normal, VIP price, welfare, activity) with game-detail rows (title, video and screenshots,
 * introduction) and a shared title row. Each branch inflates its own layout against the parent.
 * The accepted types are 0, 1, 2, 3, 5, 17, 18 and 20001.
 */
package com.xx.btgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.community.view.holder.HolderPostActivity;
import com.xx.btgame.module.community.view.holder.HolderPostNormal;
import com.xx.btgame.module.community.view.holder.HolderPostVIPPrice;
import com.xx.btgame.module.community.view.holder.HolderPostWelfare;
import com.xx.btgame.module.game_detail.adapter.holder.GameDetailIntroductionHolder;
import com.xx.btgame.module.game_detail.adapter.holder.GameDetailTitleHolder;
import com.xx.btgame.module.game_detail.adapter.holder.GameDetailVideoAndScreenshotHolder;
import com.xx.btgame.module.main.view.widget.HolderTitle;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

public final class GameDetailSubDetailAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View itemView = getItemView(R.layout.holder_community_post_normal, viewGroup);
            return new HolderPostNormal(itemView);
        } else if (viewType == 1) {
            View itemView = getItemView(R.layout.holder_game_detail_title, viewGroup);
            return new GameDetailTitleHolder(itemView);
        } else if (viewType == 2) {
            View itemView = getItemView(R.layout.holder_community_post_vip_price, viewGroup);
            return new HolderPostVIPPrice(itemView);
        } else if (viewType == 3) {
            View itemView = getItemView(R.layout.holder_community_post_welfare, viewGroup);
            return new HolderPostWelfare(itemView);
        } else if (viewType == 5) {
            View itemView = getItemView(R.layout.holder_community_post_activity, viewGroup);
            return new HolderPostActivity(itemView);
        } else if (viewType == 20001) {
            // The title row is built inline from the holder_title layout, the same layout the news
            // adapter uses for 20001.
            return new HolderTitle(getItemView(R.layout.holder_title, viewGroup));
        } else {
            // Types 17 and 18 are checked only after the others fail to match. Each type matches
            // exactly one branch, so this order does not change the result.
            if (viewType == 17) {
                View itemView = getItemView(R.layout.holder_game_detail_video_screenshot, viewGroup);
                return new GameDetailVideoAndScreenshotHolder(itemView);
            } else if (viewType == 18) {
                View itemView = getItemView(R.layout.holder_game_detail_sub_detail, viewGroup);
                return new GameDetailIntroductionHolder(itemView);
            } else {
                // Any other type, for example 4, throws. An item reporting a type outside this set
                // therefore stops holder creation.
                throw new IllegalArgumentException("viewType is not defined");
            }
        }
    }
}
