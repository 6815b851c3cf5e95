package com.flamingo.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * The row of tab titles above a ViewPagerCompat.
 */
public class TabIndicator extends LinearLayout {

    /** One tab: its index, its title and the page it shows. */
    public static class TabInfo {
        public final int index;
        public final String title;
        public final Fragment fragment;

        public TabInfo(int index, String title, Fragment fragment) {
            this.index = index;
            this.title = title;
            this.fragment = fragment;
        }
    }

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
