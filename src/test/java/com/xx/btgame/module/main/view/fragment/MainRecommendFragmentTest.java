/*
 * Tests the home tab as it opens at app start, with InitConfig.homeTabs cleared so the tab is
 * built before its tab data arrives. The Before step builds the main screen, waits until the
 * recommend list has rows and keeps that list in list for the tests. The tests read the indicator
 * and pager that come from the server tabs and click banners. They also run the carousel with the
 * shadow looper's clock and recreate the activity as after a rotation.
 */
package com.xx.btgame.module.main.view.fragment;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.module.main.view.widget.BannerViewHolder;
import com.xxsy.btgame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameNavigator;
import com.xx.btgame.module.game_detail.view.activity.GameDetailActivity;
import app.common.InitConfig;
import app.common.UserInfoManager;

/** The home tab as the app opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainRecommendFragmentTest {
    private ActivityController<XXMainActivity> controller;
    private XXMainActivity activity;
    private RecyclerView list;


    /**
     * Unlike the detail test's helper, this one descends into every ViewGroup whatever its
     * visibility. Only a TextView's own visibility decides whether its text is added.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Before
    public void openHome() throws Exception {
        UserInfoManager.INSTANCE.clearUserInfo();
        // As at the start: the home tab opens before the start's home data (its tabs) has come.
        InitConfig.homeTabs = null;
        controller = Robolectric.buildActivity(XXMainActivity.class).setup();
        activity = controller.get();
        // The list view may not exist until the fragment is attached, so both its presence and its
        // first rows are awaited.
        await(() -> activity.findViewById(R.id.rv_recommend_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_recommend_list)).getChildCount() > 0);
        list = activity.findViewById(R.id.rv_recommend_list);
    }

    @Test
    public void showsServerTabsAndRecommendItems() {
        // The recommend tab, then one tab and page per home tab of the server (three).
        assertEquals(List.of("精品推荐", "新游", "折扣", "礼包"), texts(activity.findViewById(R.id.home_indicator), new ArrayList<>()));
        ViewPager2 pager = activity.findViewById(R.id.home_viewpager);
        // One page for the recommend tab plus one per server tab gives 4.
        assertEquals(4, pager.getAdapter().getItemCount());
        List<String> rows = texts(list, new ArrayList<>());
        // The quick entrances take two lines: the first section is below them.
        list.scrollBy(0, list.getHeight() / 2);
        texts(list, rows);
        assertTrue(rows.toString(), rows.containsAll(List.of("找游戏", "充值", "今日推荐", "编辑精选", "剑侠奇缘")));
    }

    @Test
    public void bannerOpensItsGameAndFlaggedBannerAsksForLogin() {
        // Adapter position 0 of the recommend list is the banner. Its first page opens the detail
        // of game 1003 through GameNavigator's game id extra.
        BannerViewHolder banner = (BannerViewHolder) list.findViewHolderForAdapterPosition(0);
        banner.itemViews.get(0).findViewById(R.id.banner_image).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1003L, detail.getLongExtra(GameNavigator.EXTRA_GAME_ID, 0));

        // The Before step cleared the user, so the second, flagged banner starts a login screen
        // instead.
        banner.itemViews.get(1).findViewById(R.id.banner_image).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void carouselTurnsForHalfAMinuteAndTheListScrollsDownAndBack() {
        BannerViewHolder banner = (BannerViewHolder) list.findViewHolderForAdapterPosition(0);
        int first = banner.viewPager.getCurrentItem();
        // The banner has three page views, and the pager's current item modulo 3 picks the one for
        // that position. The check is that this view is attached to the pager.
        assertEquals(banner.viewPager, banner.itemViews.get(first % 3).getParent());
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        // Nine seconds of looper time must move the pager at least two items beyond first.
        assertTrue(banner.viewPager.getCurrentItem() >= first + 2);
        // The list is scrolled to its end and back, then the clock runs on. The holder is fetched
        // again because the banner row may have been recycled or rebound, and the current page's
        // view must still sit in the pager.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        banner = (BannerViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(banner.viewPager, banner.itemViews.get(banner.viewPager.getCurrentItem() % 3).getParent());
    }

    @Test
    public void homeTabComesBackAfterARotation() throws Exception {
        // recreate goes through a full destroy and create. The banner must show 星际远征 again and the
        // list must get rows again.
        activity = controller.recreate().get();
        await(() -> texts(activity.findViewById(R.id.vp_recommend_banner), new ArrayList<>()).contains("星际远征"));
        await(() -> ((RecyclerView) activity.findViewById(R.id.rv_recommend_list)).getChildCount() > 0);
    }
}
