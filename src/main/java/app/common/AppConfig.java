package app.common;

/**
 * The app's run-time switches.
 */
public final class AppConfig {

    /** True while an update check (app.common.AppUpdater) waits for its answer. */
    public static boolean isUpdating;

    /** The lite build: my games shows only the followed games. Off in this app. */
    public static boolean liteMode;

    /** The hot-game build: the home tab's first page is "热游新游" and has no download centre. */
    public static boolean isHotGameMode;

    /** Leaves out the find-game lists whose name holds "下载" (download). */
    public static boolean hideDownloadCategory;

    /** True when the game detail page leaves out the VIP price table tab. */
    public static boolean hideVipPrice;

    private AppConfig() {
    }
}
