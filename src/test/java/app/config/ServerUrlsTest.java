/*
 * Checks how ServerUrls picks production or test addresses, and that a switch stored in
 * preferences overrides the argument to selectEnvironment.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ServerUrlsTest {

    private static void storeTestSwitch(boolean value) {
        // commit writes synchronously, so the value is stored before selectEnvironment reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("KEY_TEST_SWITCH_URL", value).commit();
    }

    @Test
    public void startChoosesProductionAndMakesTheDownloadConfigDirectory() {
        // With no stored switch, the start has chosen production and created the download config
        // directory.
        assertFalse(TestSwitchState.instance.getTestSwitch());
        assertFalse(ServerUrls.userApiUrl.contains("testing"));
        assertTrue(new File(StoragePaths.downloadConfigPath).isDirectory());
    }

    @Test
    public void storedTestSwitchOverridesTheArgument() {
        storeTestSwitch(true);
        // Passing false while true is stored still selects the test addresses. The second half
        // checks the reverse case.
        ServerUrls.instance.selectEnvironment(false);
        assertTrue(TestSwitchState.instance.getTestSwitch());
        assertTrue(ServerUrls.userApiUrl.contains("testing"));

        storeTestSwitch(false);
        ServerUrls.instance.selectEnvironment(true);
        assertFalse(TestSwitchState.instance.getTestSwitch());
        assertFalse(ServerUrls.userApiUrl.contains("testing"));
    }
}
