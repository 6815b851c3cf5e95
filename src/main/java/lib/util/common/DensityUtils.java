/*
 * Pixel conversions from the current display metrics.
 */
package lib.util.common;

import android.content.Context;

import app.base.util.ApplicationUtils;

/**
 * Converts density-independent sizes to pixels and reads the screen size.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds: 3 dp at density 2.75 is 8.25, plus 0.5 is 8.75,
        // truncated to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return ApplicationUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
