/*
 * Checks the search screen against the stub server. Each test opens it as the app does, through
 * GameNavigator.openSearch from a plain activity, then types into the top bar and reads the fuzzy
 * list, the result list and the key list back as flat lists of text. Result counts come from
 * resultAdapter, because not every row need be laid out. The first test also checks the bar's
 * layout by window positions.
 */
package com.xx.btgame.module.search.view.activity;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.btgame.databinding.SearchTopViewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.GameNavigator;
import app.common.InitConfig;

/** The search, opened as the home and find-game search buttons open it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {
    /**
     * Rebuilt in openSearch before each test.
     */
    private SearchMainActivity search;


    /** The texts the list shows, row by row. */
    private static List<String> texts(View view, List<String> out) {
        // Visibility is checked only on each TextView, so a visible TextView inside a hidden group
        // is still listed. The order of the list follows a depth-first walk of the tree.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Where the view stands in the window: {x, y}. */
    private static int[] at(View view) {
        // getLocationInWindow fills index 0 with x and index 1 with y.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    private static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    @Before
    public void openSearch() throws Exception {
        // The hint and the hot keys read later come from these keys, so the screen is opened only
        // after they have loaded.
        await(() -> InitConfig.searchKeys != null);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GameNavigator.openSearch(home);
        // openSearch records its intent on home. Building SearchMainActivity from that intent
        // gives it the same extras the app would.
        search = Robolectric.buildActivity(SearchMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private void type(String text) {
        search.binding.topView.binding.inputEdit.setText(text);
    }

    @Test
    public void matchingKeyListsTheGames() throws Exception {
        type("战");
        // One character gives exactly two fuzzy matches, asserted next in their order.
        await(() -> texts(search.binding.fuzzyList).size() == 2);
        assertEquals(List.of("三国战魂", "战舰指挥官"), texts(search.binding.fuzzyList));
        search.binding.topView.binding.searchButton.performClick();
        // Three results come back: the two matches plus one recommended row, which sorts first.
        await(() -> search.resultAdapter.getItemCount() == 3);
        List<String> rows = texts(search.binding.resultList);
        assertTrue(rows.toString(), rows.contains("三国战魂") && rows.contains("战舰指挥官"));
        assertEquals("星际远征", rows.get(0)); // AI-recommended: same category
        // One bar (back, input, search button side by side) and the first result below it.
        SearchTopViewBinding bar = search.binding.topView.binding;
        // Each view's right edge must be at or left of the next one's left edge. The back button's
        // nonzero width shows that layout has run.
        assertTrue(bar.backButton.getWidth() > 0 && at(bar.backButton)[0] + bar.backButton.getWidth() <= at(bar.inputEdit)[0]
                && at(bar.inputEdit)[0] + bar.inputEdit.getWidth() <= at(bar.searchButton)[0]);
        // The first result row must start at or below the bar's bottom edge.
        assertTrue(at(search.binding.resultList.getChildAt(0))[1] >= at(search.binding.topView)[1] + search.binding.topView.getHeight());
    }

    @Test
    public void keyWithoutMatchShowsTheNoDataRow() throws Exception {
        type("不存在的游戏");
        search.binding.topView.binding.searchButton.performClick();
        // The result list holds two items when nothing matches, and the first one is the no-data
        // text.
        await(() -> search.resultAdapter.getItemCount() == 2);
        assertEquals("没有找到相关游戏，看看AI为你推荐的吧", texts(search.binding.resultList).get(0));
    }

    @Test
    public void hotKeySearchesAndHistoryClears() throws Exception {
        assertEquals("剑侠奇缘", search.binding.topView.binding.inputEdit.getHint().toString());
        List<String> keys = texts(search.binding.keyRecyclerView);
        // The index in the flattened texts serves as a child index. This holds because each key
        // row, headers included, shows exactly one visible text.
        search.binding.keyRecyclerView.getChildAt(keys.indexOf("星际远征")).performClick();
        await(() -> texts(search.binding.resultList).contains("星际远征"));
        assertEquals("星际远征", search.binding.topView.binding.inputEdit.getText().toString());
        assertTrue(texts(search.binding.resultList).contains("星际远征"));
        assertFalse(texts(search.binding.resultList).contains("没有找到相关游戏，看看AI为你推荐的吧"));

        // Clearing the input and idling the main looper brings the key list back, now with a
        // history section.
        type("");
        shadowOf(Looper.getMainLooper()).idle();
        keys = texts(search.binding.keyRecyclerView);
        // Seven texts: the hot header, three hot keys, the history header, the one searched key,
        // and the clear row.
        assertEquals(List.of("热门搜索", "剑侠奇缘", "星际远征", "萌宠消消乐", "搜索历史", "星际远征", "清空搜索历史"), keys);
        search.binding.keyRecyclerView.getChildAt(keys.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the clear row is clicked, the history section goes away and only the hot header
        // and its three keys remain.
        assertEquals(4, texts(search.binding.keyRecyclerView).size());
    }
}
