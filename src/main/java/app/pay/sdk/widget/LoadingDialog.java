/*
 * A dialog whose only content is a ProgressBar. It cannot be cancelled by the back key or an
 * outside tap, so the code that shows it must dismiss it.
 */
package app.pay.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The plugin's loading dialog, shown while a gateway task runs.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
