package app.common;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void topActivityIsTheNewestLiveOne() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertSame(second.get(), AppComponent.Companion.getInstance().getTopActivity());
        second.destroy();
        assertSame(first, AppComponent.Companion.getInstance().getTopActivity());
    }
}
