/*
 * A favourite post row with its title in the VIP price content title view; everything else comes
 * from HolderMyFavoritePost.
 */
package com.xx.btgame.module.favorite.view.holder;

import android.view.View;

import com.xxsy.btgame.R;

public final class HolderMyFavoriteVipPricePost extends HolderMyFavoritePost {
    public HolderMyFavoriteVipPricePost(View itemView) {
        super(itemView, R.id.community_post_vip_price_content_title);
    }
}
