/*
 * A ViewPager with the two standard constructors and no behaviour of its own, so it pages exactly
 * as ViewPager does.
 */
package com.flamingo.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under a TabIndicator.
 */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        this(context, null);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
