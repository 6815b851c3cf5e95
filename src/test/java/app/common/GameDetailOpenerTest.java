/*
 * Checks under Robolectric that GameNavigator.openGameDetail starts GameDetailActivity with the
 * game's id and package name.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameDetailOpenerTest {

    @Test
    public void openGameDetailStartsTheDetailScreenWithTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Tab index -1 goes in.
        GameNavigator.openGameDetail(activity, "剑侠奇缘", "com.example.jianxia", 1001L, -1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.xx.btgame.module.game_detail.view.activity.GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001L, intent.getLongExtra(GameNavigator.EXTRA_GAME_ID, 0));
        assertEquals("com.example.jianxia", intent.getStringExtra(GameNavigator.EXTRA_PKG_NAME));
        // It comes out of the intent as 0. The default of 9 makes sure the extra is really present
        // rather than defaulted.
        assertEquals(0, intent.getIntExtra(GameNavigator.EXTRA_TAB_INDEX, 9));
    }
}
