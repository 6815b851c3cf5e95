/*
 * A plain holder of a section header's settings: callers fill fields directly or through setters,
 * and the title holder reads them back through the getters. Every visual setting has a default, so
 * a header needs little more than a title or an icon.
 */
package lib.app.core.module.main.data;

import android.view.View;

import app.lib.list.adapter.base.item.TaskItem;

/**
 * A section title row (view type 20001, shown by HolderTitle) of the home and game-detail lists:
 * a title or an icon, an optional "more" button, the background and the row's margins in px.
 * -1 means the default for backgroundRes (grey), moreTextColor (grey text) and each margin.
 */
public class SectionHeaderItem extends TaskItem {
    public String title;
    public String iconUrl;
    public boolean showMore;
    public String moreText;
    public View.OnClickListener moreClickListener;
    /**
     * The divider shows unless a caller turns it off.
     */
    public boolean showDivider = true;
    /**
     * All six start at -1, so an untouched header takes the holder's defaults and each one that is
     * set overrides only itself.
     */
    public int backgroundRes = -1;
    public int moreTextColor = -1;
    public int marginTop = -1;
    public int marginBottom = -1;
    public int marginLeft = -1;
    public int marginRight = -1;

    /**
     * Setters only store the value; nothing here notifies the list of a change.
     */
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public boolean isShowMore() { return showMore; }
    public void setShowMore(boolean showMore) { this.showMore = showMore; }
    public String getMoreText() { return moreText; }
    public void setMoreText(String moreText) { this.moreText = moreText; }
    public View.OnClickListener getMoreClickListener() { return moreClickListener; }
    public void setMoreClickListener(View.OnClickListener listener) { this.moreClickListener = listener; }
    public int getBackgroundRes() { return backgroundRes; }
    public void setBackgroundRes(int backgroundRes) { this.backgroundRes = backgroundRes; }
    public int getMoreTextColor() { return moreTextColor; }
    public void setMoreTextColor(int moreTextColor) { this.moreTextColor = moreTextColor; }
    public int getMarginTop() { return marginTop; }
    public void setMarginTop(int marginTop) { this.marginTop = marginTop; }
    public int getMarginBottom() { return marginBottom; }
    public void setMarginBottom(int marginBottom) { this.marginBottom = marginBottom; }
    public int getMarginLeft() { return marginLeft; }
    public void setMarginLeft(int marginLeft) { this.marginLeft = marginLeft; }
    public int getMarginRight() { return marginRight; }
    public void setMarginRight(int marginRight) { this.marginRight = marginRight; }

    /**
     * The literal matches the 20001 of the class comment and differs from BannerData's 20002 and
     * RecommendData's 20003, so the three rows never share a view type.
     */
    @Override
    public int getItemType() { return 20001; }
}
