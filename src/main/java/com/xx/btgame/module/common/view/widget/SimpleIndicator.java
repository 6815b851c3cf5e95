package com.xx.btgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.module.common.adapter.SimpleIndicatorAdapter;

import java.util.List;

import app.event.BaseItem;

/**
 * A row of tabs above a ViewPager2: a tap on a tab shows its page, and the tab of the shown page
 * is drawn selected (style 2).
 */
public class SimpleIndicator extends FrameLayout {
    private final RecyclerView tabList;

    public SimpleIndicator(Context context) {
        this(context, null);
    }

    public SimpleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabList = new RecyclerView(context);
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(tabList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows one tab per item, in page order, and keeps them in step with pager. */
    public void bindViewPager(List<? extends BaseItem> items, ViewPager2 pager) {
        SimpleIndicatorAdapter adapter = new SimpleIndicatorAdapter(items);
        for (int i = 0; i < items.size(); i++) {
            int page = i;
            items.get(i).setClickListener(view -> pager.setCurrentItem(page));
        }
        select(items, pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(items, position);
                adapter.notifyDataSetChanged();
            }
        });
        tabList.setAdapter(adapter);
    }

    private static void select(List<? extends BaseItem> items, int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStyle(i == position ? 2 : 1);
        }
    }
}
