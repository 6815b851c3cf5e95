/*
 * Refreshes the permission settings and pushes them to the settings sync when a required
 * permission appears both in the given types and in the given array.
 */
package app.photo;

import app.base.util.ApplicationUtils;
import app.main.core.init.settings.PermissionSettings;
import app.sync.SettingsSync;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static final List<String> requiredPermissions = new ArrayList<>();

    static {
        requiredPermissions.add("android.permission.READ_PHONE_STATE");
        requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Example: types [READ_PHONE_STATE, CAMERA] and permissions [READ_PHONE_STATE] match on
     * READ_PHONE_STATE and trigger the refresh. Empty types or an empty array skip it.
     */
    public static void handleDeniedPermissions(List<String> types, String[] permissions) {
        List<String> checkPermissions = new ArrayList<>();
        for (String permission : types) {
            if (requiredPermissions.contains(permission)) {
                checkPermissions.add(permission);
            }
        }
        boolean hasDeniedRequiredPermission = false;
        for (String deniedPermission : permissions) {
            if (checkPermissions.contains(deniedPermission)) {
                hasDeniedRequiredPermission = true;
                break;
            }
        }
        if (hasDeniedRequiredPermission) {
            // Settings are initialized first so that getSettings returns current values for the
            // sync update.
            PermissionSettings.init(ApplicationUtils.getContext());
            SettingsSync.getInstance().update(PermissionSettings.getSettings());
        }
    }
}
