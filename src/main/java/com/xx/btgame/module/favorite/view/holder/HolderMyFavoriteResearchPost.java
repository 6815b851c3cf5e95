/*
 * A favourite post row with its title in the post_title view; everything else comes from
 * HolderMyFavoritePost.
 */
package com.xx.btgame.module.favorite.view.holder;

import android.view.View;

import com.xxsy.btgame.R;

public final class HolderMyFavoriteResearchPost extends HolderMyFavoritePost {
    public HolderMyFavoriteResearchPost(View itemView) {
        super(itemView, R.id.post_title);
    }
}
