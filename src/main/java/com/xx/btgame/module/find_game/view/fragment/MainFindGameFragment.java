/*
 * Hosts the find-game tab: a three-page ViewPager2 with an indicator bar and a search button.
 * pageLazyStart runs initPage, which needs the binding from onCreateView to exist. initPage sets
 * the page adapter, builds the three indicator labels in adapter order, wires the search click and
 * page-change tracking, and widens the pager's drag threshold. pageStart switches to a light
 * status bar, while pageEnd and onResume restore the system UI.
 */
package com.xx.btgame.module.find_game.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.databinding.FragmentMainFindGameBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.event.BaseItem;
import app.event.IconItem;
import shared.stat.event.report.Tracker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面中找游戏标签下的fragment
 */
public final class MainFindGameFragment extends BasePageFragment {

    public FragmentMainFindGameBinding binding;

    @Override
    public void pageStart() {
        super.pageStart();
        setLightStatusBar();
    }

    @Override
    public void pageLazyStart() {
        super.pageLazyStart();
        initPage();
    }

    @Override
    public void pageEnd() {
        super.pageEnd();
        restoreSystemUi();
    }

    /**
     * 初始化界面
     */
    public final void initPage() {
        // The labels below are added in the same order as createFragment positions 0, 1, 2, so
        // label n names page n when the indicator is tied to the pager.
        binding.vpGameList.setAdapter(new MainFindGamePageAdapter(this));
        List<BaseItem> items = new ArrayList<>();
        // 分类
        IconItem categoryItem = new IconItem();
        categoryItem.setText("分类");
        categoryItem.setTextColor(R.color.common_272b37);
        categoryItem.setTextSize(19f);
        categoryItem.setHintColor(R.color.common_272b37);
        categoryItem.setSubTextSize(15f);
        categoryItem.setCornerRadius(3f);
        items.add(categoryItem);
        // 排行榜
        IconItem rankingListItem = new IconItem();
        rankingListItem.setText("排行榜");
        rankingListItem.setTextColor(R.color.common_272b37);
        rankingListItem.setTextSize(19f);
        rankingListItem.setHintColor(R.color.common_272b37);
        rankingListItem.setSubTextSize(15f);
        rankingListItem.setCornerRadius(3f);
        items.add(rankingListItem);
        // 开服
        IconItem openingItem = new IconItem();
        openingItem.setText("开服");
        openingItem.setTextColor(R.color.common_272b37);
        openingItem.setTextSize(19f);
        openingItem.setHintColor(R.color.common_272b37);
        openingItem.setSubTextSize(15f);
        openingItem.setCornerRadius(3f);
        items.add(openingItem);
        // Ties the indicator to the pager, whose adapter was set above.
        binding.findGameIndicator.setupWithViewPager(items, binding.vpGameList);
        binding.ivFindGameSearch.setSelected(true);
        binding.ivFindGameSearch.setOnClickListener(view -> {
            // Each search click reports event 1200, tagged with this tab's page name, before
            // opening search.
            Tracker.Event event = Tracker.getInstance().newEvent();
            event.put("page", "找游戏tab");
            event.track(1200);
            GameNavigator.openSearch(getContext());
        });
        // 切换页面时上报埋点
        binding.vpGameList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions outside 0 to 2 report nothing; the adapter only has three pages.
                switch (position) {
                    case 0:
                        Tracker.getInstance().newEvent().track(1500);
                        break;
                    case 1:
                        Tracker.getInstance().newEvent().track(1506);
                        break;
                    case 2:
                        Tracker.getInstance().newEvent().track(1509);
                        break;
                }
            }
        });
        // 不保存ViewPager2的状态
        binding.vpGameList.setSaveEnabled(false);
        adjustTouchSlop();
    }

    /**
     * 通过反射把ViewPager2内部RecyclerView的touchSlop调大
     */
    public final void adjustTouchSlop() {
        // Reads ViewPager2's private RecyclerView and then that view's private mTouchSlop, and
        // adds 5 * 24 = 120 pixels, so a drag must travel further before the pager takes it. For
        // example, a slop of 24 becomes 144. If either field is missing or cannot be read, the
        // stack trace is printed and the slop stays as it was.
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            Object recyclerView = recyclerViewField.get(binding.vpGameList);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            Object value = touchSlopField.get(recyclerView);
            // Guards the cast, so a value that is not an Integer leaves the slop unchanged.
            if (value instanceof Integer) {
                touchSlopField.set(recyclerView, (int) value + 5 * 24);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainFindGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system UI is restored here on every resume, and also in pageEnd.
        restoreSystemUi();
    }

    /**
     * Supplies the three pages by position. FragmentStateAdapter asks for a position when that
     * page is needed, and getItemCount fixes the count at three.
     */
    public static final class MainFindGamePageAdapter extends FragmentStateAdapter {
        public MainFindGamePageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    // 分类
                    return new FindGameFragment();
                // The rankings and opening-servers pages share one fragment class, told apart by
                // the arguments 2 and 3.
                case 1:
                    // 排行榜
                    return new FindGameCommonFragment(2);
                case 2:
                // Position 2 and any out-of-range position both give the opening-servers page with
                // argument 3.
                default:
                    // 开服
                    return new FindGameCommonFragment(3);
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
