/*
 * Logs in before each test, then builds one social screen at a time and reads its RecyclerView
 * rows through text and its taps through openedPage. Each list loads asynchronously, so the tests
 * wait on item or child counts before reading, and they scroll to the end to trigger the next
 * page. The favourite test links two screens: it favourites the first feed row, expects the same
 * title and page in the favourites screen, and expects an empty-state row once the favourite is
 * cancelled.
 */
package com.xx.btgame.module.community;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.community.view.activity.CommunityActivity;
import com.xx.btgame.module.favorite.view.activity.MyFavoriteActivity;
import com.xx.btgame.module.my_strategy.view.activity.MyStrategyActivity;
import com.xx.btgame.module.task.view.activity.TryPlayTaskActivity;
import com.xx.btgame.view.activity.WebViewActivity;
import com.xxsy.btgame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UserInfoManager;
import app.login.LoginHelper;

/** The social lists from the stub server: strategy posts, try-play tasks, feeds and favourites. */
@RunWith(RobolectricTestRunner.class)
public class SocialScreensTest {
    /**
     * position indexes laid-out children, not adapter positions, so only rows currently on screen
     * can be read. The cast fails if the id is not a TextView.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Taps the row and gives the address of the web page it opened. */
    private static String openedPage(RecyclerView list, int position) {
        // Each call pops one intent from the application's started-activity queue and returns its
        // URL extra, so it must directly follow the tap.
        list.getChildAt(position).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL);
    }

    @Before
    public void login() throws Exception {
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
    }

    @Test
    public void myStrategyPostsPageOn() throws Exception {
        MyStrategyActivity activity = Robolectric.buildActivity(MyStrategyActivity.class).setup().get();
        RecyclerView list = activity.binding.strategyList;
        // The first page holds ten posts.
        await(() -> list.getAdapter().getItemCount() == 10);
        // The title is read before scrolling, while child 0 is still the first item.
        String first = text(list, 0, R.id.my_post_title);
        assertEquals("https://community.appbox.example/post/5036", openedPage(list, 0));
        // Scrolling far past the end reaches the bottom and loads the next page: 10 + 6 = 16
        // items.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 16);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("攻略 36：", first.substring(0, 6));
    }

    @Test
    public void tryPlayTasksListAndTakeOne() throws Exception {
        TryPlayTaskActivity activity = Robolectric.buildActivity(TryPlayTaskActivity.class).setup().get();
        RecyclerView list = activity.binding.tryPlayTaskRecyclerView;
        // This waits on laid-out children rather than adapter items, because text reads children
        // by position.
        await(() -> list.getChildCount() == 10);
        assertEquals("试玩 11 分钟得 5 金币", text(list, 0, R.id.try_play_task_award));
        // The transparent title bar stands over the page's header, not over the list.
        android.view.View header = ((android.view.ViewGroup) list.getParent()).getChildAt(0);
        // The list's parent's first child is the header; it must end below the title bar and no
        // lower than the list's top.
        assertEquals(true, header != list && header.getBottom() > activity.binding.titleBar.getBottom() && header.getBottom() <= list.getTop());
        assertEquals("剩余 18/21", text(list, 0, R.id.try_play_task_remain));
        list.getChildAt(0).findViewById(R.id.try_play_task_status).performClick();
        await(() -> text(list, 0, R.id.try_play_task_status).equals("进行中"));
        // Taking the task lowers the remaining count by one, from 18 to 17 of 21.
        assertEquals("剩余 17/21", text(list, 0, R.id.try_play_task_remain));
        // The outer scroll view is scrolled, not the list, to load the next page: 10 + 3 = 13
        // items.
        activity.binding.scrollView.scrollTo(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void favouriteFromFeedShowsInMyFavouritesAndCancelRemovesIt() throws Exception {
        CommunityActivity feed = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        // A one-element array lets the lambda store the found list, because lambdas only capture
        // effectively final locals.
        RecyclerView[] lists = new RecyclerView[1];
        // The first RecyclerView in the window may be empty, or its first row may lack a feed
        // title, so the test polls until both hold.
        await(() -> (lists[0] = find(feed.getWindow().getDecorView())) != null && lists[0].getChildCount() > 0
                && lists[0].getChildAt(0).findViewById(R.id.community_feed_title) != null);
        RecyclerView list = lists[0];
        String title = text(list, 0, R.id.community_feed_title);
        // The page URL is kept to compare with what the favourites row opens.
        String page = openedPage(list, 0);
        list.getChildAt(0).findViewById(R.id.community_feed_favorite).performClick();
        await(() -> text(list, 0, R.id.community_feed_favorite).equals("已收藏"));

        MyFavoriteActivity mine = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        RecyclerView favorites = mine.findViewById(R.id.fragment_common_list_real);
        // Waits for exactly one favourite row that has a cancel button, which excludes the
        // empty-state row.
        await(() -> favorites.getChildCount() == 1 && favorites.getChildAt(0).findViewById(R.id.cancel_btn) != null);
        assertEquals(title, text(favorites, 0, R.id.post_title));
        assertEquals(page, openedPage(favorites, 0));
        favorites.getChildAt(0).findViewById(R.id.cancel_btn).performClick();
        // After the cancel, row 0 is replaced by a row without a cancel button.
        await(() -> favorites.getChildAt(0).findViewById(R.id.cancel_btn) == null);
        // The empty-state text sits at the second child of the second child of row 0.
        assertEquals("暂无收藏", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) favorites.getChildAt(0)).getChildAt(1)).getChildAt(1)).getText().toString());
    }

    /**
     * Returns the first RecyclerView found in depth-first layout order, or null if there is none.
     */
    private static RecyclerView find(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
