package app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.xx.btgame.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameNavigatorTest {

    @Test
    public void openWebPageLoadsTheUrlUnderItsTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameNavigator.openWebPage(activity, "活动详情", "http://localhost/page.html");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://localhost/page.html", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("活动详情", page.titleBar.getTitle());
    }
}
