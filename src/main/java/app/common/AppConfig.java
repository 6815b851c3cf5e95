package app.common;

/**
 * The app's run-time switches.
 */
public final class AppConfig {

    /** True while an update check (app.common.AppUpdater) waits for its answer. */
    public static boolean isUpdating;

    /** Leaves out the find-game lists whose name holds "下载" (download). */
    public static boolean hideDownloadCategory;

    private AppConfig() {
    }
}
