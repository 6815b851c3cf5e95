/*
 * Drives the my-games screen under Robolectric against the stub server. The first test logs in,
 * waits for the first tab's list to fill, switches to the second tab and reads its rows, then
 * checks which detail screen a click opens. It then rebinds live view holders with empty or
 * hand-built data to check that clicks start nothing and that a short description fills the label
 * container. The second test replaces the stored login key before the screen loads, so its request
 * fails and the relogin dialog appears.
 */
package com.xx.btgame.module.my_game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xxsy.btgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.GameNavigator;
import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import app.game.model.FavouriteGameData;
import app.game.model.GameRankItem;
import com.xx.btgame.module.my_game.view.holder.HolderMineFavouriteGameItem;
import com.xx.btgame.module.my_game.view.holder.HolderMinePlayingGame;
import com.xx.btgame.module.game_detail.view.activity.GameDetailActivity;
import app.common.UserInfoManager;
import app.login.LoginHelper;

import static start.Waits.await;

/** My games: the playing and followed lists of the logged-in user from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {
    /**
     * Reads the text of one view inside the child at a layout position. getChildAt counts only
     * attached views, so this matches the adapter position only while every row is on screen and
     * none has scrolled off.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void bothListsComeFromTheServerAndOpenTheGame() throws Exception {
        // Login answers asynchronously. The wait on isLogined keeps the activity from being built
        // before the user is known, because the screen loads the lists for the logged-in user.
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        await(() -> UserInfoManager.INSTANCE.getUserInfo().isLogined());
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        // A one-element array lets the lambda store the view it finds. await polls until the list
        // exists and has exactly three rows laid out.
        RecyclerView[] lists = new RecyclerView[1];
        await(() -> (lists[0] = activity.findViewById(R.id.mine_game_sub_base_recycler_view)) != null
                && lists[0].getChildCount() == 3);
        RecyclerView playing = lists[0];
        assertEquals("剑侠奇缘", row(playing, 0, R.id.tv_game_name));
        // Only a prefix of the shown time is compared, up to the first digit of the day.
        assertEquals(true, row(playing, 0, R.id.tv_last_login_time).startsWith("最近登录：2023-11-1"));
        assertEquals("疯狂赛车", row(playing, 2, R.id.tv_game_name));

        // The indicator's first child is taken as the RecyclerView of tab titles, and index 1 is
        // the second tab.
        RecyclerView tabs = (RecyclerView) activity.binding.indicatorMineGame.getChildAt(0);
        assertEquals("已关注", row(tabs, 1, R.id.indicator_title));
        tabs.getChildAt(1).performClick();
        // The tab click adds a second fragment. The wait checks the adapter's item count rather
        // than the child count, because the followed list arrives from the server after the
        // fragment's view exists.
        await(() -> activity.getSupportFragmentManager().getFragments().size() == 2
                && ((RecyclerView) activity.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.mine_game_sub_base_recycler_view)).getAdapter().getItemCount() == 4);
        RecyclerView followed = activity.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.mine_game_sub_base_recycler_view);
        assertEquals("三国战魂", row(followed, 0, R.id.tv_game_name));
        assertEquals("魔域传说", row(followed, 2, R.id.tv_game_name));

        followed.getChildAt(1).performClick();
        // Robolectric only records started activities. The next intent must target
        // GameDetailActivity and carry the second row's game id as a long extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1003L, detail.getLongExtra(GameNavigator.EXTRA_GAME_ID, 0));

        // Reused rows: one bound to an item without its game opens nothing; one whose game has only
        // a short description shows it.
        HolderMineFavouriteGameItem row = (HolderMineFavouriteGameItem) followed.getChildViewHolder(followed.getChildAt(1));
        row.bindData(new FavouriteGameData());
        followed.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so the detail intent is already
        // gone and null here means this click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        FavouriteGameData described = new FavouriteGameData();
        // The game has only a name and a short description and no labels, so the container is
        // expected to show the description as its one text.
        described.bind(GameInfo.newBuilder().setBase(GameBaseInfo.newBuilder().setAppName("小镇").setShortDesc("一句话简介")).build());
        row.bindData(described);
        assertEquals(View.VISIBLE, row.binding.gameLabelContainer.getVisibility());
        assertEquals(List.of("一句话简介"), texts(row.binding.gameLabelContainer));
        HolderMinePlayingGame played = (HolderMinePlayingGame) playing.getChildViewHolder(playing.getChildAt(0));
        // The same check on the playing list: a GameRankItem with no data bound makes the row's
        // click start no activity.
        played.bindData(new GameRankItem());
        playing.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Collects the text of each direct child. Every child is cast to TextView, so a child of
     * another type would throw ClassCastException.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void anExpiredLoginShowsTheReloginDialog() throws Exception {
        // Clearing first means the wait below depends on this login's answer, not on a value the
        // singleton already held.
        UserInfoManager.INSTANCE.clearUserInfo();
        LoginHelper.INSTANCE.login("tester", "test1234", false);
        // The wait ends only after the login answer has filled the voucher URL, so the key set
        // next is written after the login has been stored.
        await(() -> !UserInfoManager.INSTANCE.getUserInfo().getMyVoucherUrl().isEmpty());
        // The server no longer takes the kept key (as after a password change elsewhere).
        UserInfoManager.INSTANCE.getUserInfo().setLoginKey("expired");
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog's context wraps the activity, so unwrapping one level with getBaseContext
        // must give this activity.
        assertEquals(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        ArrayList<View> texts = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches every view whose text contains the string, so exactly one
        // match means the message appears once in the dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(texts, "登录已失效，请重新登录", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
