/*
 * Guards Process.killProcess with a package check so that only this app's own process is ended.
 */
package lib.utils.common;

import android.content.Context;
import android.os.Process;

/**
 * Ends the app's process.
 */
public final class AppRestarter {

    private AppRestarter() {
    }

    /** Kills this process when it is packageName's; other packages are left alone. */
    public static void killProcess(Context context, String packageName) {
        if (context.getPackageName().equals(packageName)) {
            // Nothing after this call runs; the process ends at once.
            Process.killProcess(Process.myPid());
        }
    }
}
