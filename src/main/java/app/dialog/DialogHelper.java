package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xx.btgame.databinding.GpGameCommonDialogBinding;
import com.xx.btgame.databinding.GpGameDialogLoadingBinding;
import com.xxsy.btgame.R;

import app.callback.UserCenterEngine;
import app.common.AppComponent;
import app.main.core.widget.dialog.ConfirmDialogBuilder;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The app's dialogs: confirm dialogs, the "login expired" notice that answers code 1001, and the
 * loading dialog.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * The notice shown when the server answers 1001 (login expired). A dialog needs an activity's
     * window: given the application context, it shows over the top activity.
     */
    public static Dialog show(Context context) {
        Activity top = AppComponent.getInstance().getTopActivity();
        if (!(context instanceof Activity) && top != null) {
            context = top;
        }
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.message = context.getString(R.string.dialog_login_expired);
        builder.showCancelButton = false;
        // "Please log in again": the button opens the login screen.
        builder.callback = new ConfirmDialogBuilder.ConfirmCallback() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                UserCenterEngine.getInstance().startLogin(context, null, false);
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        };
        return show(context, builder);
    }

    /** From another thread (a pay channel's), shows it on the main thread and waits for it. */
    public static Dialog show(Context context, ConfirmDialogBuilder builder) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FutureTask<Dialog> onMain = new FutureTask<>(() -> show(context, builder));
            new Handler(Looper.getMainLooper()).post(onMain);
            try {
                return onMain.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
        }
        final Dialog dialog = new Dialog(context);
        GpGameCommonDialogBinding binding = new GpGameCommonDialogBinding();
        binding.root = new LinearLayout(context);
        binding.root.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            binding.root.addView(text(context, builder.title));
        }
        if (builder.message != null) {
            binding.root.addView(text(context, builder.message));
        }
        LinearLayout buttons = new LinearLayout(context);
        if (builder.showCancelButton) {
            TextView cancel = text(context, builder.cancelText != null ? builder.cancelText : context.getString(R.string.dialog_cancel));
            cancel.setOnClickListener(v -> {
                if (builder.callback != null) {
                    builder.callback.onCancel(dialog, context);
                } else {
                    dialog.dismiss();
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.showConfirmButton) {
            TextView confirm = text(context, builder.confirmText != null ? builder.confirmText : context.getString(R.string.ok));
            confirm.setOnClickListener(v -> {
                if (builder.callback != null) {
                    builder.callback.onConfirm(dialog, context);
                } else {
                    dialog.dismiss();
                }
            });
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        binding.root.addView(buttons);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(builder.cancelable);
        dialog.show();
        return dialog;
    }

    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        GpGameDialogLoadingBinding binding = new GpGameDialogLoadingBinding();
        binding.root = new LinearLayout(context);
        binding.root.setGravity(Gravity.CENTER);
        binding.root.addView(new ProgressBar(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return view;
    }
}
