/*
 * Writes error lines to logcat. String.valueOf turns a null message or throwable into the text
 * "null" rather than passing null on.
 */
package util.log;

import android.util.Log;

/**
 * The app's log: every line goes to logcat under its tag.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
