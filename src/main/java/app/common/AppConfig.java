package app.common;

/**
 * The app's run-time switches.
 */
public final class AppConfig {

    /** True while an update check (app.common.AppUpdater) waits for its answer. */
    public static boolean isUpdating;

    private AppConfig() {
    }
}
