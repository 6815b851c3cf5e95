package app.base.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the running Application, set once at the start by XXApplication.
 */
public final class ApplicationUtils {

    private static Application application;

    private ApplicationUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    /** The versionName of the installed package, or "" when the package manager has none. */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
