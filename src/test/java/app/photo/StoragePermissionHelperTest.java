package app.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.storage.SPCenter;
import app.sync.SettingsSync;
import stat.analytics.AnalyticsService;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionHelperTest {

    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private static void tapSetPermission() {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, "设置权限", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static String lastEvent() {
        List<AnalyticsService.Record> records = AnalyticsService.getRecords();
        return records.get(records.size() - 1).toString();
    }

    @Test
    public void grantedRunsAtOnceDeniedExplainsAndRunsOnceGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] runs = {0};
        Runnable upload = () -> runs[0]++;

        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        StoragePermissionHelper.requestStoragePermission(activity, "test", upload);
        assertEquals(1, runs[0]);
        assertEquals(null, ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        StoragePermissionHelper.requestStoragePermission(activity, "test", upload);
        tapSetPermission();
        // Denied: not run, explained again, reported as denied and the settings record it.
        assertEquals(1, runs[0]);
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1041 {source=test, TypesID=" + STORAGE + "}", lastEvent());
        assertEquals(0, SPCenter.getInt(SettingsSync.KEY_PREFIX + STORAGE, -1));

        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        tapSetPermission();
        assertEquals(2, runs[0]);
        assertEquals("1042 {source=test, TypesID=" + STORAGE + "}", lastEvent());
    }
}
