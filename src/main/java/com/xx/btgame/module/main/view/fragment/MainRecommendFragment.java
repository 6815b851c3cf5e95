/*
 * Hosts the home screen's recommend area: a top bar with search and download buttons, a tab
 * indicator and a ViewPager2 whose first page is the recommend feed and whose remaining pages come
 * from the server's home tab list. Tabs are built only after InitManager reports that the home
 * data has arrived, and setupTabs wires the indicator, the adapter and the page callback together.
 * The light or dark top bar look follows scroll reports from the first page through onThemeScroll.
 * Those reports are stored in currentTheme and topBarAlpha so refreshTheme can restore them. Every
 * other page forces the light look at full opacity.
 */
package com.xx.btgame.module.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.databinding.FragmentMainRecommendBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;

import shared.stat.event.report.Tracker;
import app.common.AppConfig;
import app.common.GameNavigator;
import app.init.InitManager;
import app.event.BaseItem;
import app.event.IconItem;
import core.client.app.module.main.view.listener.ThemeSwitcher;
import core.data.model.HomeTab;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class MainRecommendFragment extends BasePageFragment implements ThemeSwitcher {

    public FragmentMainRecommendBinding binding;

    /**
     * Top bar background alpha read back after the last scroll report on the first page; it stays
     * 0 until the first report arrives.
     */
    public float topBarAlpha;

    /**
     * 1 selects the light look, any other value the dark one; it is read back from the indicator
     * after each scroll report.
     */
    public int currentTheme = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On returning to the fragment, the first page gets its saved look back, while other pages
        // keep the opaque light bar.
        if (binding.homeViewpager.getCurrentItem() == 0) {
            refreshTheme();
        } else {
            applyLightTheme(1f);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The server's home tabs come with the start's home data, which may still be on its way.
        InitManager.INSTANCE.whenHomeDataAnswered(() -> {
            // The home data may answer after this view was destroyed and a new one created, so
            // tabs are set up only while the same view is still attached.
            if (getView() == view) {
                setupTabs();
            }
        });
    }

    @Override
    public void onThemeScroll(int currentTheme, float topBarAlpha) {
        // Scroll reports only matter while the recommend page is showing; otherwise they would
        // repaint the bar over another tab.
        if (binding.homeViewpager.getCurrentItem() != 0) {
            return;
        }
        if (currentTheme == 1) {
            applyLightTheme(topBarAlpha);
        } else {
            applyDarkTheme(topBarAlpha);
        }
        // The state is read back from the views rather than taken from the arguments, so
        // refreshTheme replays what was actually applied.
        this.currentTheme = binding.homeIndicator.getCurTheme();
        this.topBarAlpha = binding.llTopBarBackground.getAlpha();
    }

    public final void applyLightTheme(float topBarAlpha) {
        binding.ivHomeDownload.setSelected(true);
        binding.ivHomeSearch.setSelected(true);
        binding.homeIndicator.setTheme(1);
        // 顶部栏背景透明度
        binding.llTopBarBackground.setAlpha(topBarAlpha);

        setLightStatusBar();
    }

    public final void applyDarkTheme(float topBarAlpha) {
        binding.ivHomeDownload.setSelected(false);
        binding.ivHomeSearch.setSelected(false);
        binding.homeIndicator.setTheme(0);
        // 顶部栏背景透明度
        binding.llTopBarBackground.setAlpha(topBarAlpha);

        setDarkStatusBar();
    }

    /**
     * Must run after the home data is available: it reads InitManager's top tab list once, and the
     * pager's page count is fixed from that snapshot.
     */
    public final void setupTabs() {
        binding.ivHomeSearch.setOnClickListener(view -> {
            Tracker.Event event = Tracker.getInstance().newEvent();
            event.put("page", "推荐tab");
            event.track(1200);
            GameNavigator.openSearch(getContext());
        });

        if (AppConfig.isHotGameMode) {
            binding.ivHomeDownload.setVisibility(View.GONE);
        } else {
            binding.ivHomeDownload.setVisibility(View.VISIBLE);
            binding.ivHomeDownload.setOnClickListener(view -> GameNavigator.openDownloadCenter(getContext(), 0, "首页"));
        }

        // The indicator's first item is always the local recommend tab, and its title depends on
        // the hot game mode flag. Server tabs follow in list order.
        List<BaseItem> itemList = new ArrayList<>();
        BaseItem recommendItem = new IconItem();
        recommendItem.setText(AppConfig.isHotGameMode ? "热游新游" : "精品推荐");
        recommendItem.setTextColor(android.R.color.white);
        recommendItem.setTextSize(19);
        recommendItem.setHintColor(android.R.color.white);
        recommendItem.setSubTextSize(15);
        recommendItem.setCornerRadius(3);
        itemList.add(recommendItem);

        List<String> subFragmentTabList = new ArrayList<>();
        if (InitManager.INSTANCE.getHomeTopTab() != null) {
            //一级tab
            ArrayList<HomeTab> list = InitManager.INSTANCE.getHomeTopTab();
            for (HomeTab tab : list) {
                IconItem item = new IconItem();
                item.setLabel(tab.getTabIcon());
                item.setText(tab.getTabName());
                item.setTextColor(android.R.color.white);
                item.setTextSize(19);
                item.setHintColor(android.R.color.white);
                item.setSubTextSize(15);
                item.setCornerRadius(3);
                itemList.add(item);
                // Only the ad tab ids go to the adapter, so indicator index i+1 and pager page i+1
                // both map to server tab i.
                subFragmentTabList.add(tab.getAdTabId());
            }
        }

        binding.homeIndicator.setupWithViewPager(itemList, binding.homeViewpager);

        // 一级tab对应的界面
        RecommendSubFragmentAdapter adapter = new RecommendSubFragmentAdapter(this, subFragmentTabList, this);

        binding.homeViewpager.setAdapter(adapter);
        binding.homeViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    refreshTheme();
                    Tracker.getInstance().newEvent().track(1400);
                } else {
                    applyLightTheme(1);
                    // Page positions are offset by one from the server list. With 3 server tabs,
                    // positions 1..3 pass the check and read tabs 0..2.
                    if (InitManager.INSTANCE.getHomeTopTab() != null
                            && position <= InitManager.INSTANCE.getHomeTopTab().size()) {
                        HomeTab homeTab = InitManager.INSTANCE.getHomeTopTab().get(position - 1);
                        String name = homeTab.getTabName();
                        if (TextUtils.isEmpty(name)) {
                            name = homeTab.getTabIcon();
                        }
                        Tracker.Event event = Tracker.getInstance().newEvent();
                        event.put("tabName", name);
                        event.track(1401);
                    }

                }

            }
        });
        // Keeps up to three pages on each side alive, so switching nearby tabs does not recreate
        // their fragments.
        binding.homeViewpager.setOffscreenPageLimit(3);
        //防止信息还原
        binding.homeViewpager.setSaveEnabled(false);

        // Applied after the adapter is set, on the pager's inner RecyclerView.
        increaseTouchSlop();
    }

    /**
     * Reads ViewPager2's private RecyclerView and raises its touch slop by 70 pixels, so a drag
     * must travel further before the pager takes it as a swipe. Any reflection failure is printed
     * and the default slop stays.
     */
    public final void increaseTouchSlop() {
        try {
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            Object recyclerView = field.get(binding.homeViewpager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            Object touchSlop = touchSlopField.get(recyclerView);
            if (touchSlop instanceof Integer) {
                int value = (int) touchSlop;
                touchSlopField.set(recyclerView, value + 70);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays the saved look and alpha. It is used when the first page is selected again and on
     * resume.
     */
    public final void refreshTheme() {
        if (currentTheme == 1) {
            applyLightTheme(topBarAlpha);
        } else {
            applyDarkTheme(topBarAlpha);
        }
    }


    /**
     * Serves one fixed page plus one page per ad tab id. Only the first page receives the theme
     * switcher, so only it can drive the top bar look.
     */
    public static final class RecommendSubFragmentAdapter extends FragmentStateAdapter {

        public final ThemeSwitcher themeSwitcher;
        public final List<String> adTabList;

        public RecommendSubFragmentAdapter(@NonNull Fragment fragment, List<String> adTabList, ThemeSwitcher themeSwitcher) {
            super(fragment);
            this.themeSwitcher = themeSwitcher;
            this.adTabList = adTabList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // 推荐界面（第一个界面）判断推荐界面主题
            if (position == 0) {
                return new RecommendGameFragment(themeSwitcher);
            } else {
                // Position p maps to ad tab id p-1; for example, with ids [a, b], position 2
                // builds the page for b.
                return new MainActivityFragment(adTabList.get(position - 1), false, true, false);
            }
        }

        @Override
        public int getItemCount() {
            // The extra one counts the recommend page, so an empty tab list still yields a single
            // page.
            return adTabList.size() + 1;
        }

    }
}
