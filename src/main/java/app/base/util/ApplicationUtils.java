package app.base.util;

import android.app.Application;
import android.content.Context;

/**
 * The running application, set by com.xx.btgame.XXApplication at the start.
 */
public final class ApplicationUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
