/*
 * Describes one tab of a slide bar: a title, a style, a bar click listener and selected and normal
 * colours stored as color resource ids. The two colours have getters only, so they keep their
 * defaults unless the public fields are assigned.
 */
package app.event;

import com.xx.btgame.module.common.adapter.SimpleSlideBarAdapter;
import com.xxsy.btgame.R;

public final class SlideTab {

    /**
     * 类型
     */
    public int style = 1;

    public String title = "";

    /**
     * Null until setTabItem is called or the field is assigned.
     */
    public SimpleSlideBarAdapter.OnBarClickListener tabItem;

    public int selectedColor = R.color.color_FC7A17;

    public int normalColor = R.color.common_5f6672;

    public final SimpleSlideBarAdapter.OnBarClickListener getTabItem() {
        return tabItem;
    }

    public final void setTabItem(SimpleSlideBarAdapter.OnBarClickListener tabItem) {
        this.tabItem = tabItem;
    }

    public final int getSelectedColor() {
        return selectedColor;
    }

    public final int getNormalColor() {
        return normalColor;
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
