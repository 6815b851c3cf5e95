/*
 * Wraps one server Banner as a TaskItem list row. RecommendGameAdapter uses its getItemType to
 * pick the holder, and its span lookup gives every BannerItem a single grid column.
 */
package com.xx.btgame.module.main.model;

import app.lib.list.adapter.base.item.TaskItem;
import proto.Banner;

/** A quick entrance of the recommend list (view type 20004, shown by HolderQuickEntranceItem). */
public class BannerItem extends TaskItem {
    public static final int VIEW_TYPE = 20004;

    public final Banner banner;

    public BannerItem(Banner banner) {
        this.banner = banner;
    }

    public Banner getBanner() { return banner; }

    @Override
    public int getItemType() { return VIEW_TYPE; }
}
