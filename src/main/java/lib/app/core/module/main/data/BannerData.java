/*
 * List item carrying everything one banner carousel row needs; the adapter picks its holder
 * through getItemType.
 */
package lib.app.core.module.main.data;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

import app.lib.list.adapter.base.item.TaskItem;
import proto.Banner;

/**
 * The banner carousel row of the recommend list (view type 20002, shown by BannerViewHolder):
 * the banners, the row's background and padding in px, and the width/height ratio (0: 690/306).
 */
public class BannerData extends TaskItem {
    public static final int VIEW_TYPE = 20002;

    /**
     * Starts empty, never null, so getBannerCount is 0 until banners are added.
     */
    public ArrayList<Banner> bannerList = new ArrayList<>();
    public Drawable background;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * Width over height of each banner; 0 falls back to 690/306, about 2.25, so a 1080 px wide
     * banner is then about 479 px high.
     */
    public float ratio;
    public View.OnClickListener itemClickListener;

    @Override
    public int getItemType() { return VIEW_TYPE; }

    public int getBannerCount() { return bannerList.size(); }
    public Drawable getBackground() { return background; }
    public int getPaddingLeft() { return paddingLeft; }
    public int getPaddingTop() { return paddingTop; }
    public int getPaddingRight() { return paddingRight; }
    public int getPaddingBottom() { return paddingBottom; }
    public float getRatio() { return ratio; }
    public View.OnClickListener getItemClickListener() { return itemClickListener; }
}
