package util.log;

import android.util.Log;

/**
 * The app's log.
 */
public final class AppLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
