/*
 * Logs in, opens the detail page of game 1001 through the navigator, switches its pager to the
 * second tab and finds a review row by its author text. Clicking the like must raise the count by
 * one, show the success toast and add an SVGA view at the root. The count must then stay the same
 * after a posted RankHolder event and after a full adapter rebind, and a second tap must be
 * refused without changing it. Because rows can be rebound, every later read goes through countOf,
 * which finds the row again instead of keeping an old view.
 */
package com.xx.btgame.module.common.view.widget;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.xx.btgame.module.game_detail.view.activity.GameDetailActivity;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubBaseFragment;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import app.common.GameNavigator;
import app.common.UserInfoManager;
import app.event.RankHolder;
import app.login.LoginHelper;

/** The like button of a review on the game detail page, against the stub server's likes. */
@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {

    /**
     * Scans only the laid-out children and returns the first child of the matching row's post_like
     * container. The result is null when no row shows the author, for example before data arrives.
     */
    private static View likeOf(ViewGroup list, String author) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without an author field, such as headers, give null here and are skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.post_author);
            if (name != null && name.getText().toString().equals(author)) {
                return ((ViewGroup) list.getChildAt(i).findViewById(R.id.post_like)).getChildAt(0);
            }
        }
        return null;
    }

    private static String count(View like) {
        return ((TextView) like.findViewById(R.id.like_num)).getText().toString();
    }

    /** The row's count as shown now: the list may have rebound its rows meanwhile. */
    private static String countOf(ViewGroup list, String author) {
        View like = likeOf(list, author);
        // Passing null through lets the await keep polling while the row is not laid out.
        return like == null ? null : count(like);
    }

    @Test
    public void likeCountsOnceAndSurvivesTheRefresh() throws Exception {
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GameNavigator.openGameDetail(home, null, null, 1001);
        // The navigator starts the detail page from a plain activity, and its next started intent
        // builds the detail screen.
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Tabs exist only after the detail data has loaded, so index 1 cannot be read before this.
        await(() -> !detail.tabs.isEmpty());
        detail.binding.detailViewPager.setCurrentItem(1);
        ViewGroup list = ((GameDetailSubBaseFragment) detail.tabs.get(1).fragment).getBinding().gameDetailSubBaseRecyclerView;
        await(() -> likeOf(list, "剑心") != null);
        View like = likeOf(list, "剑心");
        assertEquals("12", count(like));

        like.performClick();
        await(() -> "13".equals(countOf(list, "剑心")));
        assertEquals("13", countOf(list, "剑心"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        ViewGroup root = detail.findViewById(R.id.layout_root);
        // The last child of the root is the animation view added on top of the page after a
        // successful like.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof SVGAImageView);

        EventBus.getDefault().post(new RankHolder());
        // The event is delivered through the main looper, so the looper is idled before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13", countOf(list, "剑心"));
        // Rows bound again (the next page's answer, a scroll back) keep it too.
        ((RecyclerView) list).getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13", countOf(list, "剑心"));

        // The row is looked up again because the rebind may have replaced the view found earlier.
        likeOf(list, "剑心").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经点赞，不许反悔哦", ShadowToast.getTextOfLatestToast());
        assertEquals("13", countOf(list, "剑心"));
    }
}
