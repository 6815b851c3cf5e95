package com.xx.btgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.module.common.adapter.SimpleIndicatorAdapter;
import com.xxsy.btgame.R;

import java.util.List;

import app.event.BaseItem;

/**
 * The tab row over a ViewPager2 (home tab, find-game tab, my games): one tab per item, the
 * current page's tab in style 2 (selected), the others in style 1; a tap shows the tab's page.
 * Theme 0 draws the items in their own colours (over a dark picture), theme 1 in dark text (over
 * the light top bar).
 */
public class SimpleIndicator extends FrameLayout {
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    private final RecyclerView tabList;
    private List<BaseItem> items;
    private int[] ownTextColors;
    private int[] ownHintColors;
    private int curTheme = THEME_DARK;

    public SimpleIndicator(Context context) {
        this(context, null);
    }

    public SimpleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabList = new RecyclerView(context);
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabList.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(tabList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows items as the pager's tabs (item i for page i) and follows the pager's page. */
    public void setupWithViewPager(@NonNull List<BaseItem> items, @NonNull final ViewPager2 pager) {
        this.items = items;
        ownTextColors = new int[items.size()];
        ownHintColors = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            final int page = i;
            BaseItem item = items.get(i);
            ownTextColors[i] = item.getTextColor();
            ownHintColors[i] = item.getHintColor();
            item.setClickListener(v -> pager.setCurrentItem(page));
        }
        applyTheme();
        tabList.setAdapter(new SimpleIndicatorAdapter(items));
        select(pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public int getCurTheme() { return curTheme; }

    /** THEME_DARK or THEME_LIGHT. */
    public void setTheme(int theme) {
        if (theme == curTheme) {
            return;
        }
        curTheme = theme;
        if (items != null) {
            applyTheme();
            notifyTabs();
        }
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStyle(i == position ? 2 : 1);
        }
        notifyTabs();
        if (position >= 0 && position < items.size()) {
            tabList.scrollToPosition(position);
        }
    }

    private void applyTheme() {
        for (int i = 0; i < items.size(); i++) {
            BaseItem item = items.get(i);
            item.setTextColor(curTheme == THEME_LIGHT ? R.color.common_272b37 : ownTextColors[i]);
            item.setHintColor(curTheme == THEME_LIGHT ? R.color.common_5f6672 : ownHintColors[i]);
        }
    }

    private void notifyTabs() {
        if (tabList.getAdapter() != null) {
            tabList.getAdapter().notifyDataSetChanged();
        }
    }
}
