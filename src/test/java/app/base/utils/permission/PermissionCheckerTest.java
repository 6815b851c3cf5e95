package app.base.utils.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String CAMERA = "android.permission.CAMERA";

    @Test
    public void checkSplitsByGrantStateAndRequestReportsTheMissingAsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(CAMERA);
        String[] names = {STORAGE, CAMERA};
        assertArrayEquals(new String[]{STORAGE}, PermissionChecker.check(app, names, false));
        assertArrayEquals(new String[]{CAMERA}, PermissionChecker.check(app, names, true));

        // Without an activity nothing can be asked, so the missing one comes back denied.
        PermissionRequest request = new PermissionRequest();
        request.add(STORAGE);
        request.add(CAMERA);
        String[][] result = new String[2][];
        PermissionChecker.request(app, request, (requested, denied) -> {
            result[0] = requested;
            result[1] = denied;
        });
        assertArrayEquals(names, result[0]);
        assertArrayEquals(new String[]{STORAGE}, result[1]);
    }
}
