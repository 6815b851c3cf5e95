/*
 * BaseItem subclass that adds a label, a Drawable icon and one padding per side, each with a
 * getter and setter. The label starts empty, the icon null and all paddings zero.
 */
package app.event;

import android.graphics.drawable.Drawable;

/**
 * 定义item
 */
public final class IconItem extends BaseItem {

    /**
     * Separate from the inherited text field, so setting one does not change the other.
     */
    public String label = "";

    public Drawable icon;

    public int paddingLeft;

    public int paddingTop;

    public int paddingRight;

    public int paddingBottom;

    /**
     * Every instance returns 1001 whatever its style, so all icon items share one view type.
     */
    @Override
    public int getViewType() {
        return 1001;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getPaddingLeft() {
        return paddingLeft;
    }

    public final void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public final int getPaddingTop() {
        return paddingTop;
    }

    public final void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public final int getPaddingBottom() {
        return paddingBottom;
    }

    public final void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public final int getPaddingRight() {
        return paddingRight;
    }

    public final void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }
}
