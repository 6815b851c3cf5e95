/*
 * init snapshots each required permission's grant state under the class lock, and getSettings
 * hands out a copy in the same order.
 */
package app.main.core.init.settings;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.utils.permission.PermissionChecker;
import app.photo.PermissionUtils;

/**
 * The grant state of the permissions the app's settings depend on
 * (PermissionUtils.requiredPermissions), read again by each init.
 */
public final class PermissionSettings {

    private static final Map<String, Boolean> SETTINGS = new LinkedHashMap<>();

    private PermissionSettings() {
    }

    public static synchronized void init(Context context) {
        // Cleared first so a permission no longer in the required list does not linger.
        SETTINGS.clear();
        for (String permission : PermissionUtils.requiredPermissions) {
            SETTINGS.put(permission, PermissionChecker.hasPermission(context, permission));
        }
    }

    /** Permission name to granted, as the last init read them. */
    public static synchronized Map<String, Boolean> getSettings() {
        // A copy, so callers cannot change the stored map and a later init does not change what
        // they hold.
        return new LinkedHashMap<>(SETTINGS);
    }
}
