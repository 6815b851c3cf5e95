/*
 * Builds a row of tab titles for a ViewPager and keeps the two in step: a tap on a title moves the
 * pager, and the pager's page changes mark the matching title as selected.
 */
package com.flamingo.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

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

    /**
     * One title per tab, in order; a tap shows its page, and the shown page's title is selected.
     */
    public void setup(final ViewPager pager, List<TabInfo> tabs) {
        // Clears the titles from any earlier setup first, so exactly one title per tab remains.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).title);
            title.setGravity(Gravity.CENTER);
            final int position = i;
            title.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 splits the row equally among the titles. They follow list
            // order; TabInfo's index and fragment are not read here.
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the current page at once, since the listener only hears later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // A position outside the titles leaves all of them unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
