/*
 * Drives StoragePermissionHelper.requestStoragePermission under Robolectric through three cases in
 * turn: permission already granted, denied, then granted on a second try. It checks the upload
 * count, the explanation dialog, the last analytics record and the stored setting.
 * tapSetPermission and answer act for the user: one presses the dialog's 设置权限 button, the other
 * hands the system's result back to the activity. All steps share one activity and one counter, so
 * they must run in this order, because each assertion counts the runs from the earlier steps.
 */
package app.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import app.storage.SPCenter;
import app.sync.SettingsSync;
import stat.analytics.AnalyticsService;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionHelperTest {

    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Looks in the most recently shown dialog and clicks the first view whose text matches. It
     * throws if no dialog has been shown or nothing matches, so call it only after the helper has
     * put up its explanation.
     */
    private static void tapSetPermission() {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, "设置权限", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The user answers the system's permission request, which the system hands back as it does. */
    private static void answer(FragmentActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fails the test unless the last request asked for exactly the storage permission and
        // nothing else.
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // The extras pair permission names with results by index, one entry each here, in the form
        // the activity's result dispatch reads.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // Reflection lets the test pass the request's own code, so the answer reaches whatever
        // request the helper made, whatever code it chose.
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
    }

    private static String lastEvent() {
        List<AnalyticsService.Record> records = AnalyticsService.getRecords();
        // Only the newest record is read, so earlier events never affect the check. It throws if
        // nothing has been recorded.
        return records.get(records.size() - 1).toString();
    }

    @Test
    public void grantedRunsAtOnceDeniedExplainsAndAnAllowAfterIsStored() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda increment a count the test can read afterwards.
        int[] runs = {0};
        Runnable upload = () -> runs[0]++;

        // When the permission is already granted, the upload runs straight away and no dialog is
        // ever created, so getLatestDialog stays null.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        StoragePermissionHelper.requestStoragePermission(activity, "test", upload);
        assertEquals(1, runs[0]);
        assertEquals(null, ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        StoragePermissionHelper.requestStoragePermission(activity, "test", upload);
        tapSetPermission();
        answer(activity, PackageManager.PERMISSION_DENIED);
        // Denied: not run, explained again, reported as denied and the settings record it.
        assertEquals(1, runs[0]);
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1041 {source=test, TypesID=" + STORAGE + "}", lastEvent());
        // The default -1 tells an unset key apart from a stored 0, so this proves the denial was
        // written.
        assertEquals(0, SPCenter.getInt(SettingsSync.KEY_PREFIX + STORAGE, -1));

        tapSetPermission();
        // Granting in the shadow before answering keeps the app's permission state in line with
        // the granted result the activity is about to receive.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        // The count goes from 1 to 2: after the later allow the same upload runs once more.
        assertEquals(2, runs[0]);
        assertEquals("1042 {source=test, TypesID=" + STORAGE + "}", lastEvent());
        assertEquals(1, SPCenter.getInt(SettingsSync.KEY_PREFIX + STORAGE, -1));
    }
}
