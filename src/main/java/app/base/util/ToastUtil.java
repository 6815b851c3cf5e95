package app.base.util;

import android.widget.Toast;

/**
 * Shows short toasts on the application context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(ApplicationUtils.getContext().getString(resId));
    }

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void showToast(String text, int duration) {
        Toast.makeText(ApplicationUtils.getContext(), text, duration).show();
    }
}
