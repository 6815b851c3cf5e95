package com.xx.btgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.module.common.adapter.SimpleSlideBarAdapter;

import java.util.ArrayList;

import app.event.SlideTab;

/**
 * A row of slide-bar tabs over a ViewPager2 (the rank and server-opening lists): the current
 * page's tab in style 2 (selected, see-through), the first in style 3 (left end), the last in
 * style 4 (right end), the others in style 1; a tap shows the tab's page.
 */
public class SimpleSlideBar extends FrameLayout {
    private final RecyclerView barList;
    private ArrayList<SlideTab> tabs;

    public SimpleSlideBar(Context context) {
        this(context, null);
    }

    public SimpleSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barList = new RecyclerView(context);
        barList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        barList.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(barList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows tabs (tab i for page i) and follows the pager's page. */
    public void setupWithPager(@NonNull ArrayList<SlideTab> tabs, @NonNull final ViewPager2 pager) {
        this.tabs = tabs;
        for (SlideTab tab : tabs) {
            tab.setTabItem(pager::setCurrentItem);
        }
        barList.setAdapter(new SimpleSlideBarAdapter(tabs));
        select(pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        int last = tabs.size() - 1;
        for (int i = 0; i <= last; i++) {
            int style = 1;
            if (i == position) {
                style = 2;
            } else if (i == 0) {
                style = 3;
            } else if (i == last) {
                style = 4;
            }
            tabs.get(i).setStyle(style);
        }
        barList.getAdapter().notifyDataSetChanged();
        if (position >= 0 && position <= last) {
            barList.scrollToPosition(position);
        }
    }
}
