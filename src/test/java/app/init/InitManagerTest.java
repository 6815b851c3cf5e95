/*
 * Checks the start's home-data request against the stub server. A full answer fills InitConfig, a
 * failed request leaves it as it was, and the popup ad choice follows preferences. Each test waits
 * with await until the answer has been applied, because the request runs off the main thread.
 */
package app.init;

import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import app.common.InitConfig;
import proto.client.NetClient;


/** The start's home-data request against the stub server (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
public class InitManagerTest {


    /** The start's answer is applied when the main looper runs, after this. */
    @Before
    public void clearInitConfig() {
        // Clearing popupAd gives await something to wait for; clearing homeTabs keeps a stale list
        // from passing the checks.
        InitConfig.popupAd = null;
        InitConfig.homeTabs = null;
    }

    @Test
    public void startFillsInitConfigFromTheServer() throws Exception {
        await(() -> InitConfig.popupAd != null);
        assertEquals("剑侠奇缘", InitConfig.defaultSearchKey.getKeyword());
        assertEquals(3, InitConfig.searchKeys.size());
        assertEquals("http://127.0.0.1/kf", InitConfig.serviceUrl);
        assertEquals("折扣", InitManager.INSTANCE.getHomeTopTab().get(1).getTabName());
        assertEquals("103", InitConfig.homeTabs.get(2).getAdTabId());
        assertEquals("新服开启", InitConfig.banners.get(1).getTitle());
        assertEquals("活动", InitConfig.activityTab.getTitle());
        assertEquals("签到有礼", InitConfig.floatBanners.get(0).getTitle());
        assertEquals(1, InitConfig.serviceFlag);
        // Type 0 is skipped; type 2 is taken when MAIN_AD_TIME is not today.
        assertEquals(21, InitConfig.popupAd.getId());
    }

    private static boolean failureLogged() {
        return ShadowLog.getLogsForTag("InitManager").stream().anyMatch(log -> log.msg.startsWith("init request fail!"));
    }

    @Test
    public void failedRequestLeavesInitConfig() throws Exception {
        await(() -> InitConfig.popupAd != null);
        // Kept so the test can later show that the failed request did not replace the list object.
        ArrayList<?> tabs = InitConfig.homeTabs;
        String base = System.getProperty(NetClient.BASE_ADDRESS);
        // Points all requests at another address so requestInit fails. finally restores the
        // previous address so later tests reach the stub server again.
        System.setProperty(NetClient.BASE_ADDRESS, "http://127.0.0.1:1");
        try {
            InitManager.INSTANCE.requestInit();
            // Waits for the InitManager error line in the captured log, which shows the failure
            // was handled.
            await(InitManagerTest::failureLogged);
        } finally {
            System.setProperty(NetClient.BASE_ADDRESS, base);
        }
        assertTrue(failureLogged());
        // The same object, not merely equal content: the failure path leaves the old config in
        // place.
        assertSame(tabs, InitConfig.homeTabs);
        assertEquals(3, InitConfig.homeTabs.size());
        assertEquals("http://127.0.0.1/kf", InitConfig.serviceUrl);
    }

    @Test
    public void popupAdSkipsTodaysAdAndShownIds() throws Exception {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // Setting MAIN_AD_TIME to now marks today's ad as shown, so the one otherwise taken (21)
        // is passed over and 31 is chosen.
        preferences.edit().putLong("MAIN_AD_TIME", System.currentTimeMillis()).commit();
        await(() -> InitConfig.popupAd != null);
        assertEquals(31, InitConfig.popupAd.getId());

        // Ids listed in MAIN_AD_IDS count as shown; with 7 and 31 excluded, the choice moves to
        // 11.
        preferences.edit().putString("MAIN_AD_IDS", "7,31").commit();
        // Reset before requestInit so await waits for the new answer instead of passing at once.
        InitConfig.popupAd = null;
        InitManager.INSTANCE.requestInit();
        await(() -> InitConfig.popupAd != null);
        assertEquals(11, InitConfig.popupAd.getId());
    }
}
