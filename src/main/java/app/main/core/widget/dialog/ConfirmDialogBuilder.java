/*
 * Holds the texts, flags and callback for one confirm dialog as public fields, set directly or
 * through the two setters; cancelable and both buttons start on, and the texts and callback stay
 * null until set.
 */
package app.main.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * What DialogHelper.show puts in a confirm dialog. The buttons don't close the dialog by
 * themselves: the callback decides (without one, they close it).
 */
public class ConfirmDialogBuilder {

    public interface ConfirmCallback {
        void onConfirm(Dialog dialog, Context context);

        void onCancel(Dialog dialog, Context context);
    }

    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    public boolean cancelable = true;
    public boolean showConfirmButton = true;
    public boolean showCancelButton = true;
    public ConfirmCallback callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
}
