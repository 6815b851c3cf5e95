/*
 * Static wrappers over android.util.Log share one fixed tag, so all plugin output can be filtered
 * together. debug prints the map through String.valueOf, so a null map prints as "null".
 */
package app.pay.sdk.log;

import android.util.Log;

import java.util.Map;

/**
 * The plugin's log, under the tag "ipaynow".
 */
public final class Logger {
    private static final String TAG = "ipaynow";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(Map map) {
        Log.d(TAG, String.valueOf(map));
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
