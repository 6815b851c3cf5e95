/*
 * Builds its children in code as one horizontal row in which the title takes the width left over,
 * so the right items narrow it once shown. The right items stay gone until their setter makes them
 * visible. background is one ColorDrawable shared by setTitleBarBackground and setTitleBarAlpha,
 * so color and alpha change independently.
 */
package com.xx.btgame.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xxsy.btgame.R;

/**
 * A screen's title bar: back image on the left, the title, and on the right a second image, an
 * image and a text. Images and texts show once set. The alpha fades only the background.
 */
public class CommonTitleBar extends LinearLayout {
    private final ImageView leftImage;
    private final TextView titleView;
    private final ImageView secondRightImage;
    private final ImageView rightImage;
    private final TextView rightText;
    /**
     * Starts with color 0 and stays fully transparent until a color is set.
     */
    private final ColorDrawable background = new ColorDrawable(0);

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(background);
        leftImage = new ImageView(context);
        // The back image, unless the screen sets another.
        leftImage.setImageResource(R.drawable.icon_black_back);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        secondRightImage = new ImageView(context);
        rightImage = new ImageView(context);
        rightText = new TextView(context);
        addView(leftImage);
        // Width 0 with weight 1 lets the title fill the space between the left image and the right
        // items.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(secondRightImage);
        addView(rightImage);
        addView(rightText);
        secondRightImage.setVisibility(GONE);
        rightImage.setVisibility(GONE);
        rightText.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * title is a string resource id.
     */
    public void setTitle(int title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * Replaces both the image and the click listener of the left image.
     */
    public void setLeftButton(int image, View.OnClickListener listener) {
        leftImage.setImageResource(image);
        leftImage.setOnClickListener(listener);
    }

    public void setLeftImgOnClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightImage(int image, View.OnClickListener listener) {
        show(rightImage, listener);
        rightImage.setImageResource(image);
    }

    public void setSecondRightImage(int image, View.OnClickListener listener) {
        show(secondRightImage, listener);
        secondRightImage.setImageResource(image);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        show(rightText, listener);
        rightText.setText(text);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
        rightText.setTextColor(color);
    }

    public void setImgTint(int color) {
        // Tints the three images only; the title and the right text take their color from
        // setTextColor.
        leftImage.setColorFilter(color);
        secondRightImage.setColorFilter(color);
        rightImage.setColorFilter(color);
    }

    public void setTitleBarBackground(int color) {
        // setColor drops any alpha set before, so the current alpha is read first and set again; a
        // half-faded bar stays half-faded in the new color.
        int alpha = background.getAlpha();
        background.setColor(color);
        background.setAlpha(alpha);
    }

    /** 0 is transparent, 1 and above opaque. */
    public void setTitleBarAlpha(float alpha) {
        // Clamped to 0..1 and then scaled, so setAlpha gets 127 for 0.5 (the cast drops the half),
        // 255 for 1.7 and 0 for -0.2.
        background.setAlpha((int) (Math.max(0f, Math.min(1f, alpha)) * 255));
    }

    /**
     * Makes the view visible and sets its listener; no method in the bar hides a right item again.
     */
    private static void show(View view, View.OnClickListener listener) {
        view.setVisibility(VISIBLE);
        view.setOnClickListener(listener);
    }
}
