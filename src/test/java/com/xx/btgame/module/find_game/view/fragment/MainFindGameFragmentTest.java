/*
 * Drives the find-game tab of a main screen that is built per test instance and destroyed after
 * each test. openTab clicks the tab and waits for its first child page. page waits for a child
 * fragment tagged "f" plus its index, which also reaches pages nested inside pages. rows waits for
 * a list's first page, scrolls to its end to load the next page, checks the item count, then reads
 * the visible texts from the top. The tests cover categories, ranks, server openings ordered by
 * time, and a home entrance that selects the tab and its category through a sticky event consumed
 * once the page exists.
 */
package com.xx.btgame.module.find_game.view.fragment;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.common.GameNavigator;
import app.event.TaskState;
import app.game.detail.data.DetailBannerItem;

/** The find-game tab of the main screen against the stub server's lists. */
@RunWith(RobolectricTestRunner.class)
public class MainFindGameFragmentTest {
    /**
     * Field initialisers run per test instance, so every test gets a fresh main screen, and close
     * destroys it.
     */
    private final ActivityController<XXMainActivity> controller = Robolectric.buildActivity(XXMainActivity.class).setup();
    private final XXMainActivity main = controller.get();

    @After
    public void close() {
        controller.destroy();
    }


    private static List<String> texts(View view, List<String> out) {
        // Only visible TextViews are collected, so hidden labels do not shift the indexes the
        // tests read.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The list's rows once it holds count of them, after scrolling to its end for more. */
    private static List<String> rows(RecyclerView list, int count) throws InterruptedException {
        // Waits until the adapter exists and holds more than one item before scrolling.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Idling lays the rows out, so the scroll that follows reaches the real end.
        shadowOf(Looper.getMainLooper()).idle();
        // Reaching the last position is what triggers loading the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        // Scrolls back to the top and idles, so the texts come from the first rows in order.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list, new ArrayList<>());
    }

    private MainFindGameFragment openTab() throws InterruptedException {
        main.findViewById(R.id.main_tab_find_game).performClick();
        MainFindGameFragment tab = (MainFindGameFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so "f0" is the first
        // page.
        await(() -> tab.getChildFragmentManager().findFragmentByTag("f0") != null);
        return tab;
    }

    private static Fragment page(Fragment parent, int index) throws InterruptedException {
        await(() -> parent.getChildFragmentManager().findFragmentByTag("f" + index) != null);
        return parent.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    @Test
    public void categoriesListTheirGamesPageByPage() throws Exception {
        FindGameFragment categories = (FindGameFragment) page(openTab(), 0);
        RecyclerView tabs = categories.getView().findViewById(R.id.fragment_find_game_category_tab);
        // Waits for all six categories before reading their labels.
        await(() -> tabs.getAdapter().getItemCount() == 6);
        assertEquals(List.of("精选", "角色扮演", "动作格斗", "策略卡牌", "休闲益智", "仙侠修真"), texts(tabs, new ArrayList<>()));
        RecyclerView games = categories.getView().findViewById(R.id.fragment_find_game_list_page);
        List<String> featured = rows(games, 12);
        assertEquals("剑侠奇缘", featured.get(0));
        // The category column sits to the left of the list and shares its top edge.
        assertTrue(tabs.getRight() <= games.getLeft() && tabs.getTop() == games.getTop()); // the column beside the list
        tabs.getChildAt(3).performClick();
        await(() -> games.getAdapter().getItemCount() == 3);
        List<String> strategy = texts(games, new ArrayList<>());
        assertTrue(strategy.toString(), strategy.containsAll(List.of("三国战魂", "战舰指挥官")));
        // The clicked category's data item is marked enabled.
        assertTrue(((DetailBannerItem) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tabs.getAdapter()).getData().get(3)).getEnabled());
        // Once the activity is finishing, the page reports itself inactive.
        main.finish(); // a closing screen takes no more answers
        assertFalse(categories.isActive());
    }

    @Test
    public void ranksNumberTheirGamesAndOpenTheDetail() throws Exception {
        MainFindGameFragment tab = openTab();
        // Switching without smooth scrolling creates the page at once, so the page lookup can find
        // it.
        tab.binding.vpGameList.setCurrentItem(1, false);
        // The rank list is the first child page inside the tab's second page.
        Fragment rank = page(page(tab, 1), 0);
        List<String> hot = rows(rank.getView().findViewById(R.id.rv_list), 12);
        // Each rank row shows its number before the game name.
        assertEquals("1", hot.get(0));
        assertEquals("剑侠奇缘", hot.get(1));
        RecyclerView list = rank.getView().findViewById(R.id.rv_list);
        list.getChildAt(1).findViewById(R.id.view_rank_game_item).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The rank item's tap starts the detail screen with this game id extra.
        assertEquals(1002L, detail.getLongExtra(GameNavigator.EXTRA_GAME_ID, 0));
    }

    @Test
    public void serverOpeningsStartAtTodayAndPageOn() throws Exception {
        MainFindGameFragment tab = openTab();
        tab.binding.vpGameList.setCurrentItem(2, false);
        FindGameCommonFragment openings = (FindGameCommonFragment) page(tab, 2);
        await(() -> openings.binding.rvGameList.getAdapter() != null);
        // The openings pager starts at index 1 rather than 0, and the next line reads that page.
        assertEquals(1, openings.binding.rvGameList.getCurrentItem());
        List<String> today = rows(page(openings, 1).getView().findViewById(R.id.rv_list), 12);
        // By opening time: 08:00 剑侠奇缘, 09:00 三国战魂, 10:00 仙途问道.
        assertTrue(today.toString(), today.indexOf("剑侠奇缘") < today.indexOf("三国战魂") && today.indexOf("三国战魂") < today.indexOf("仙途问道"));
    }

    @Test
    public void bannerAction40FromHomeSelectsTheTabAndItsCategory() throws Exception {
        // The home page's quick entrance 找游戏 carries banner action 40.
        ArrayList<View> entrance = new ArrayList<>();
        await(() -> {
            RecyclerView home = main.findViewById(R.id.rv_recommend_list);
            if (home != null) {
                home.findViewsWithText(entrance, "找游戏", View.FIND_VIEWS_WITH_TEXT);
            }
            return !entrance.isEmpty();
        });
        ((View) entrance.get(0).getParent()).performClick();
        // The tab switches at once, before its page exists.
        assertEquals(XXMainActivity.TAB_FIND_GAME, main.getCurrentTab());
        // The jump waits for the find-game page, made after it was posted.
        assertTrue(EventBus.getDefault().getStickyEvent(TaskState.class) != null);
        MainFindGameFragment tab = (MainFindGameFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        FindGameFragment categories = (FindGameFragment) page(tab, 0);
        RecyclerView games = categories.getView().findViewById(R.id.fragment_find_game_list_page);
        assertEquals("剑侠奇缘", rows(games, 12).get(0));
        RecyclerView tabs = categories.getView().findViewById(R.id.fragment_find_game_category_tab);
        // The category at index 0 is marked enabled.
        assertTrue(((DetailBannerItem) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tabs.getAdapter()).getData().get(0)).getEnabled());
        // The sticky event is removed once the page has consumed it.
        assertEquals(null, EventBus.getDefault().getStickyEvent(TaskState.class));
    }
}
