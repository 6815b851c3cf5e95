/*
 * Shows the my-games screen, made of a title bar, a ViewPager2 of list fragments and a tab
 * indicator. onCreate inflates the binding and then calls initView. initView sets up the title,
 * the page adapter, the tabs and a page-change tracker, and then raises the pager's touch slop.
 * AppConfig.liteMode shapes the whole screen. In lite mode there is a single favourites page, the
 * lite title and no indicator. Otherwise there are two pages, the playing list and then the
 * followed list, each with a tab.
 */
package com.xx.btgame.module.my_game.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.databinding.ActivityMineGameBinding;
import com.xx.btgame.module.my_game.view.fragment.MineFavoriteGameFragment;
import com.xx.btgame.module.my_game.view.fragment.MinePlayingGameFragment;
import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import app.common.AppConfig;
import app.event.BaseItem;
import app.event.IconItem;
import shared.stat.event.report.Tracker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class MyGameActivity extends BaseActivity {
    /**
     * Set in onCreate before initView runs, because initView and increaseTouchSlop both read it.
     */
    public ActivityMineGameBinding binding;

    public static final class MineGamePageAdapter extends FragmentStateAdapter {
        public MineGamePageAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Position 0 gives the favourites list in lite mode and the playing list otherwise. Every
         * other position gives the favourites list, since both remaining branches build the same
         * fragment.
         */
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;
            if (position == 0) {
                fragment = AppConfig.liteMode ? new MineFavoriteGameFragment() : new MinePlayingGameFragment();
            } else if (position != 1) {
                fragment = new MineFavoriteGameFragment();
            } else {
                fragment = new MineFavoriteGameFragment();
            }
            return fragment;
        }

        /**
         * The page count matches the tabs in initView: 1 page with no tabs in lite mode, otherwise
         * 2 pages for the two tabs.
         */
        @Override
        public int getItemCount() {
            return AppConfig.liteMode ? 1 : 2;
        }
    }

    public final void initView() {
        CommonTitleBar commonTitleBar = this.binding.titleBar;
        commonTitleBar.setLeftButton(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyGameActivity.this.finish();
            }
        });
        commonTitleBar.setTitleBarBackground(commonTitleBar.getResources().getColor(R.color.common_gray_f5f6f8));
        if (AppConfig.liteMode) {
            commonTitleBar.setTitle("关注游戏");
        } else {
            commonTitleBar.setTitle("我的游戏");
        }
        // The adapter is attached before the indicator is linked and before the touch slop is
        // changed, because both of those steps work on the populated pager.
        this.binding.pageMineGame.setAdapter(new MineGamePageAdapter(this));
        if (!AppConfig.liteMode) {
            List<BaseItem> tabItems = new ArrayList<>();
            IconItem playingTab = new IconItem();
            playingTab.setText("正在玩");
            tabItems.add(playingTab);
            IconItem followedTab = new IconItem();
            followedTab.setText("已关注");
            tabItems.add(followedTab);
            // The tab order must match createFragment: index 0 is the playing tab and index 1 is
            // the followed tab.
            this.binding.indicatorMineGame.setupWithViewPager(tabItems, this.binding.pageMineGame);
            this.binding.indicatorMineGame.setVisibility(View.VISIBLE);
        } else {
            this.binding.indicatorMineGame.setVisibility(View.GONE);
        }
        // Position 0 reports event 2126 and any other position reports 2127. In lite mode the only
        // page is the favourites list, so it reports 2126.
        this.binding.pageMineGame.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Report which tab was selected
                int eventId = position == 0 ? 2126 : 2127;
                Tracker.getInstance().newEvent().track(eventId);
            }
        });
        increaseTouchSlop();
    }

    // Raises the touch slop of the ViewPager2's inner RecyclerView so that swipes between pages are less sensitive
    public final void increaseTouchSlop() {
        // Reads the private mRecyclerView field of ViewPager2 and the private mTouchSlop field of
        // RecyclerView through reflection. For example, a slop of 8 px becomes 78. Any failure,
        // such as a renamed field, is caught and printed, and the default slop stays in place.
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            Object recyclerView = recyclerViewField.get(this.binding.pageMineGame);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            Object touchSlop = touchSlopField.get(recyclerView);
            // The field is written only when the value read back is a boxed int.
            if (touchSlop instanceof Integer) {
                touchSlopField.set(recyclerView, ((Number) touchSlop).intValue() + 70);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before setContentView and initView, since both use it.
        this.binding = ActivityMineGameBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initView();
    }
}
