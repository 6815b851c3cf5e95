package app.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.base.util.ApplicationUtils;

/**
 * The app's preferences.
 */
public final class SPCenter {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getContext());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }
}
