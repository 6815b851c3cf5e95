/*
 * Abstract base for list items that holds display settings: style, text and sub text sizes, text
 * and hint colours stored as color resource ids, title text, icon size, corner radius and a click
 * listener. All accessors are final, so subclasses cannot override them; they add their own fields
 * and implement only getViewType. Defaults are style 1, sizes 17 and 15, empty text, zero icon
 * size and corner radius, and a null listener.
 */
package app.event;

import android.view.View;

import com.xxsy.btgame.R;

/**
 * 定义item
 */
public abstract class BaseItem {

    /**
     * 类型
     */
    public int style = 1;

    /**
     * 文字大小
     */
    public float textSize = 17;

    /**
     * 文字颜色
     */
    public int textColor = R.color.color_272b37;

    /**
     * 文字大小
     */
    public float subTextSize = 15;

    /**
     * 文字颜色
     */
    public int hintColor = R.color.color_5f6672;

    /**
     * 标题
     */
    public String text = "";

    /**
     * Has a getter but no setter, so it changes only by assigning the public field; it starts at
     * 0.
     */
    public float iconSize;

    /**
     * 圆角
     */
    public float cornerRadius;

    /**
     * 点击事件
     */
    public View.OnClickListener clickListener;

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final float getSubTextSize() {
        return subTextSize;
    }

    public final void setSubTextSize(float subTextSize) {
        this.subTextSize = subTextSize;
    }

    public final int getHintColor() {
        return hintColor;
    }

    public final void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public final String getText() {
        return text;
    }

    /**
     * Stores the argument as given, so null can replace the empty-string default.
     */
    public final void setText(String text) {
        this.text = text;
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final float getIconSize() {
        return iconSize;
    }

    /**
     * Subclasses return a fixed number here, as IconItem does with 1001.
     */
    abstract public int getViewType();
}
