package app.base.util;

import android.os.Handler;
import android.os.Looper;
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

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. From another thread, shows it on the main one. */
    public static void showToast(String text, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(text, duration));
            return;
        }
        Toast.makeText(ApplicationUtils.getContext(), text, duration).show();
    }
}
