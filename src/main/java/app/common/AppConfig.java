package app.common;

/**
 * The app's run-time switches.
 */
public final class AppConfig {

    /** True while an update check (app.common.AppUpdater) waits for its answer. */
    public static boolean isUpdating;

    /** True when the game detail page leaves out the VIP price table tab. */
    public static boolean hideVipPrice;

    private AppConfig() {
    }
}
