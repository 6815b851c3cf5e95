/*
 * Drives the game detail screen in Robolectric and checks what it shows: the header, the tab
 * strip, each tab's list and the bottom bar. Each test first calls open, which fills page and
 * detail and waits until the tab list is filled. Only after that may tab or any field of detail be
 * used. The recursive texts helper turns a view tree into its visible strings, and most checks
 * compare those strings or their order. The Before step fixes the shared sort store. One test then
 * changes the sort through the sort menu and checks that the destroyed page leaves the event bus.
 * Another logs in and toggles a favourite in the community feed, then checks that the detail
 * header is rebuilt.
 */
package com.xx.btgame.module.game_detail;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.btgame.databinding.ViewGameDetailBottomBinding;
import com.xx.btgame.module.community.view.activity.CommunityActivity;
import com.xx.btgame.module.game_detail.adapter.holder.GameDetailPostSortTitleHolder;
import com.xx.btgame.module.game_detail.view.activity.GameDetailActivity;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubBaseFragment;
import com.xxsy.btgame.R;
import com.xx.btgame.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.GameNavigator;
import app.event.PopupWindowDismissEvent;
import app.common.UserInfoManager;
import app.login.LoginHelper;
import lib.app.core.base.download.manager.DownloadManager;
import shared.app.main.module.gamedetail.sort.SortTypeStore;

/** The game detail page, opened as GameNavigator opens it, against the stub server's games, on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameDetailActivityTest {
    /**
     * Kept beside detail so a test can drive the lifecycle (pause, stop, destroy). Every call to
     * open replaces both fields, and the earlier page is not destroyed.
     */
    private ActivityController<GameDetailActivity> page;
    private GameDetailActivity detail;


    /**
     * Walks the tree depth-first and adds each visible TextView's text in child order, which is
     * the order the ordering asserts depend on. A hidden ViewGroup skips its whole subtree, so a
     * visible TextView inside a hidden group never shows up. Returning out lets callers pass a
     * fresh list inline.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Before
    public void latestFirst() {
        // The sort store is a singleton that outlives a single test, and one test switches it from
        // the menu. Setting it to 1 before each test gives a fixed starting order, for example 剑心,
        // 逍遥客, 小雨 in the review tab.
        SortTypeStore.getInstance().setSortType(1);
    }

    private void open(long gameId) throws Exception {
        // The bare Activity is only there to receive the navigator's start call. Its recorded
        // intent is then read back to build the detail activity, so the page gets exactly the
        // extras that openGameDetail puts on it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GameNavigator.openGameDetail(home, null, null, gameId);
        page = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        detail = page.get();
        // The tabs are filled from loaded data, so reading the pager or the indicator before this
        // wait would see nothing.
        await(() -> !detail.tabs.isEmpty());
    }

    /** Shows the tab at this position and waits until its list shows the text. */
    private List<String> tab(int position, String expected) throws Exception {
        // The list is looked up after the pager switches, from the fragment of that tab. The cast
        // assumes every tab's fragment extends GameDetailSubBaseFragment. The wait matches a
        // substring anywhere in the joined texts, and a fresh snapshot is returned once the
        // expected text shows.
        detail.binding.detailViewPager.setCurrentItem(position);
        View list = ((GameDetailSubBaseFragment) detail.tabs.get(position).fragment).getBinding().gameDetailSubBaseRecyclerView;
        await(() -> texts(list, new ArrayList<>()).toString().contains(expected));
        return texts(list, new ArrayList<>());
    }

    @Test
    public void pageShowsTheGameWithItsTabs() throws Exception {
        open(1001);
        assertTrue(texts(detail.binding.contentLayout, new ArrayList<>()).contains("剑侠奇缘"));
        // Game 1001 has all five tabs, while 1003 below only gets the first three. The tab strip
        // follows the game's data, not a fixed list.
        assertEquals(List.of("详情", "点评", "开服表", "游戏活动", "VIP价格表"), texts(detail.binding.detailTabIndicator, new ArrayList<>()));
        open(1003);
        assertEquals(List.of("详情", "点评", "开服表"), texts(detail.binding.detailTabIndicator, new ArrayList<>()));
    }

    @Test
    public void eachTabShowsItsItems() throws Exception {
        open(1001);
        assertTrue(tab(0, "玩家点评").contains("剑心"));
        List<String> reviews = tab(1, "小雨");
        // This is the review order under the sort type set in latestFirst. The sort test expects
        // 小雨 to move ahead of 逍遥客 once the order is changed.
        assertTrue(reviews.indexOf("剑心") < reviews.indexOf("逍遥客") && reviews.indexOf("逍遥客") < reviews.indexOf("小雨"));
        List<String> servers = tab(2, "S3 剑指苍穹");
        assertTrue(servers.toString(), servers.contains("S2 凤舞九天"));
        List<String> news = tab(3, "五一登录有礼");
        // The activity 端午充值返利 comes before the 往期活动 divider, and the older 五一登录有礼 follows the
        // divider.
        assertTrue(news.indexOf("端午充值返利") < news.indexOf("往期活动") && news.indexOf("往期活动") < news.indexOf("五一登录有礼"));
        ViewGroup newsList = (ViewGroup) ((GameDetailSubBaseFragment) detail.tabs.get(3).fragment).getBinding().gameDetailSubBaseRecyclerView;
        // Only rows laid out as children can be clicked. Any row whose texts include the activity
        // name gets a click.
        for (int i = 0; i < newsList.getChildCount(); i++) {
            if (texts(newsList.getChildAt(i), new ArrayList<>()).contains("端午充值返利")) {
                newsList.getChildAt(i).performClick();
            }
        }
        // The click opens WebViewActivity with the post's address in EXTRA_URL. The intent is read
        // from the detail activity's shadow.
        assertEquals("https://act.appbox.example/post/202", shadowOf(detail).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
        assertTrue(tab(4, "98元").contains("VIP3"));
    }

    @Test
    public void sortSwitchReloadsTheReviews() throws Exception {
        open(1001);
        tab(1, "小雨");
        ViewGroup list = (ViewGroup) ((GameDetailSubBaseFragment) detail.tabs.get(1).fragment).getBinding().gameDetailSubBaseRecyclerView;
        // Child 0 of the review list is the sort title row. Its holder gives access to the sort
        // button and the popup menu it opens.
        GameDetailPostSortTitleHolder title = (GameDetailPostSortTitleHolder) ((androidx.recyclerview.widget.RecyclerView) list)
                .getChildViewHolder(list.getChildAt(0));
        title.binding.sortTitle.sortType.performClick();
        ((ViewGroup) title.sortMenu.getContentView()).getChildAt(1).performClick();
        await(() -> texts(list, new ArrayList<>()).indexOf("小雨") < texts(list, new ArrayList<>()).indexOf("逍遥客"));
        List<String> reviews = texts(list, new ArrayList<>());
        assertTrue(reviews.toString(), reviews.contains("最热") && reviews.indexOf("小雨") < reviews.indexOf("逍遥客"));
        page.pause().stop().destroy(); // the closed page's sort title leaves the event bus
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(PopupWindowDismissEvent.class));
    }

    @Test
    public void gameWithoutOpeningsShowsTheEmptyText() throws Exception {
        open(1002);
        // Game 1002 has no server openings, so its third tab shows the placeholder 精彩内容，敬请期待
        // together with the empty text.
        List<String> shown = tab(2, "精彩内容，敬请期待");
        assertTrue(shown.toString(), shown.contains("暂未获取到开服信息"));
    }

    @Test
    public void bottomBarDownloadsTheShownGame() throws Exception {
        open(1002);
        // The bottom bar is the first child inflated into bottomLayout, so it is bound from that
        // view after the fact.
        ViewGameDetailBottomBinding bar = ViewGameDetailBottomBinding.bind(detail.binding.bottomLayout.getChildAt(0));
        assertEquals(List.of("点评", "分享", "下载"), texts(bar.getRoot(), new ArrayList<>()));
        // The click downloads detail.softData. Once the button reads 已下载, the package file at the
        // path DownloadManager gives for that game must exist with nonzero length.
        bar.downloadProgressBar.performClick();
        await(() -> bar.downloadProgressBar.getText().toString().equals("已下载"));
        assertEquals("已下载", bar.downloadProgressBar.getText().toString());
        assertTrue(new File(DownloadManager.getPackagePath(detail.softData)).length() > 0);
    }

    /**
     * Screen coordinates from getLocationOnScreen, widened by the view's own width and height.
     */
    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void pageReadsTitleHeaderTabsPagesBottomBarWithoutOverlap() throws Exception {
        open(1001);
        Rect pages = box(detail.binding.detailViewPager);
        // The pager's box is stretched to the coordinator layout's bottom. The stacking check then
        // also requires the bottom bar to start below the whole coordinator area, not just below
        // the pager.
        pages.bottom = box(detail.findViewById(R.id.game_detail_coordinator_layout)).bottom;
        List<Rect> boxes = List.of(box(detail.binding.titleBarGameDetail), box(detail.binding.contentLayout),
                box(detail.binding.detailTabIndicator), pages, box(detail.binding.bottomLayout));
        // Every box needs a nonzero size, and each one's bottom must be at or above the next one's
        // top. With i == 0 there is no box above, so that comparison is skipped.
        for (int i = 0; i < boxes.size(); i++) {
            assertTrue(boxes.toString(), boxes.get(i).height() > 0 && boxes.get(i).width() > 0);
            assertTrue(boxes.toString(), i == 0 || boxes.get(i - 1).bottom <= boxes.get(i).top);
        }
        // The title bar's back image closes the page.
        detail.binding.titleBarGameDetail.getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancellingAFavouriteInTheFeedReloadsThePage() throws Exception {
        // The feed's favourite button acts for the logged-in user, so login has to finish before
        // either page opens.
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
        open(1001);
        // A reload is detected by identity: a newly built header is a different view object even
        // when it shows the same text.
        View header = detail.binding.contentLayout.getChildAt(0);
        CommunityActivity feed = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        await(() -> feed.findViewById(R.id.community_feed_favorite) != null);
        TextView favorite = feed.findViewById(R.id.community_feed_favorite);
        favorite.performClick();
        await(() -> favorite.getText().toString().equals("已收藏"));
        // Adding the favourite must leave the detail header alone. Only cancelling it, on the
        // second click, rebuilds the header, which must still show 剑侠奇缘.
        assertTrue(detail.binding.contentLayout.getChildAt(0) == header);
        favorite.performClick();
        await(() -> detail.binding.contentLayout.getChildAt(0) != header && detail.binding.contentLayout.getChildCount() > 0);
        assertTrue(detail.binding.contentLayout.getChildAt(0) != header);
        assertTrue(texts(detail.binding.contentLayout, new ArrayList<>()).contains("剑侠奇缘"));
    }
}
