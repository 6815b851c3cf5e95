/*
 * Maps each integer view type to a holder layout and a holder class for a favorites list built on
 * BaseQuickAdapter. The type values come from the TaskItem entries. onCreateDefViewHolder inflates
 * the matching layout through getItemView and wraps it in the holder class for that type. An
 * unknown type fails at holder creation, not at bind time.
 */
package com.xx.btgame.module.favorite.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteActivityPost;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteNormalPost;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteQA;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteRebasePost;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteResearchPost;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteStrategy;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteVipPricePost;
import com.xx.btgame.module.favorite.view.holder.HolderMyFavoriteWelfarePost;
import com.xxsy.btgame.R;

import app.lib.list.adapter.base.item.TaskItem;

import kotlin.jvm.internal.Intrinsics;

public final class MyFavoriteAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder<?>> {
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 10 stands apart from the 11301 to 11307 range, which covers the post and Q&A
        // holders.
        if (viewType == 10) {
            // This normal-post layout is shared by two holder classes: HolderMyFavoriteStrategy
            // here and HolderMyFavoriteNormalPost for 11302.
            View view = getItemView(R.layout.holder_favorite_post_normal, parent);
            return new HolderMyFavoriteStrategy(view);
        } else if (viewType == 11301) {
            View view = getItemView(R.layout.holder_favorite_post_qa, parent);
            return new HolderMyFavoriteQA(view);
        } else if (viewType == 11302) {
            View view = getItemView(R.layout.holder_favorite_post_normal, parent);
            return new HolderMyFavoriteNormalPost(view);
        } else if (viewType == 11303) {
            View view = getItemView(R.layout.holder_favorite_post_rebase, parent);
            return new HolderMyFavoriteRebasePost(view);
        } else if (viewType == 11304) {
            View view = getItemView(R.layout.holder_favorite_post_vip_price, parent);
            return new HolderMyFavoriteVipPricePost(view);
        } else if (viewType == 11305) {
            View view = getItemView(R.layout.holder_favorite_post_welfare, parent);
            return new HolderMyFavoriteWelfarePost(view);
        } else if (viewType == 11306) {
            View view = getItemView(R.layout.holder_favorite_post_search, parent);
            return new HolderMyFavoriteResearchPost(view);
        } else if (viewType == 11307) {
            View view = getItemView(R.layout.holder_favorite_post_activity, parent);
            return new HolderMyFavoriteActivityPost(view);
        } else {
            // Any TaskItem whose type is not listed above makes list creation throw, so new types
            // must be added here first.
            throw new IllegalArgumentException("wrong viewType!!!");
        }
    }
}
