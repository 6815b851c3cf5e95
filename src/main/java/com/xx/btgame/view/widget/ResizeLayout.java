/*
 * The only change from LinearLayout is vertical orientation, set in the two-argument constructor
 * that the other one calls; no size handling is added here.
 */
package com.xx.btgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical layout that holds a form whose height changes with the soft keyboard.
 */
public class ResizeLayout extends LinearLayout {

    public ResizeLayout(Context context) {
        this(context, null);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
