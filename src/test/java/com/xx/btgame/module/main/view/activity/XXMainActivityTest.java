package com.xx.btgame.module.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.event.TaskState;

@RunWith(RobolectricTestRunner.class)
public class XXMainActivityTest {

    @Test
    public void launchesWithTabBarAndSwitchesTabs() {
        ActivityController<XXMainActivity> controller = Robolectric.buildActivity(XXMainActivity.class).setup();
        XXMainActivity activity = controller.get();
        TextView home = activity.findViewById(R.id.main_tab_home);
        TextView find = activity.findViewById(R.id.main_tab_find_game);
        TextView mine = activity.findViewById(R.id.main_tab_mine);
        assertEquals("首页", home.getText().toString());
        assertEquals("找游戏", find.getText().toString());
        assertEquals("我的", mine.getText().toString());
        assertTrue(home.isSelected());
        assertEquals(activity, XXMainActivity.instance);

        mine.performClick();
        assertTrue(mine.isSelected());
        assertEquals(XXMainActivity.TAB_MINE, activity.getCurrentTab());

        // A TaskState event posted to the main screen selects the find-game tab.
        EventBus.getDefault().post(new TaskState());
        assertEquals(XXMainActivity.TAB_FIND_GAME, activity.getCurrentTab());
        assertTrue(find.isSelected());

        controller.destroy();
    }
}
