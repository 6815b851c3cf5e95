/*
 * Static helpers over one private SharedPreferences file, looked up from the application context
 * on every call. Writes go through apply, so memory updates at once and the disk write follows in
 * the background. ApplicationUtils must already hold a context before the first call.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.util.ApplicationUtils;

/**
 * The app's preferences: one shared preferences file of the application context.
 */
public final class SPCenter {

    private static final String FILE_NAME = "app_preferences";

    private SPCenter() {
    }

    private static SharedPreferences preferences() {
        return ApplicationUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply returns before the data reaches disk, and a later read in the same process already
        // sees the value.
        preferences().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    /** 0 when the key was never stored. */
    public static long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
