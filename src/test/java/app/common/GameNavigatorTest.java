/*
 * Checks that openWebPage starts WebViewActivity, which loads the page under the base-address
 * property and shows the given title.
 */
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
import proto.client.NetClient;

@RunWith(RobolectricTestRunner.class)
public class GameNavigatorTest {

    @Test
    public void openWebPageLoadsTheUrlUnderItsTitleFromTheSetServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The page's host is replaced, but its path and query must reach the loaded URL unchanged.
        GameNavigator.openWebPage(activity, "活动详情", "https://pages.example.com/page.html?id=7");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Building the activity from the started intent runs its setup, which loads the page into
        // the shadowed web view.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The base-address setting (the stub server under tests) replaces scheme and host.
        assertEquals(System.getProperty(NetClient.BASE_ADDRESS) + "/page.html?id=7", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("活动详情", page.titleBar.getTitle());
    }
}
