/*
 * Builds dialogs in code from view bindings; the builder-less show fills a ConfirmDialogBuilder
 * and hands it to the builder version, which always builds and shows on the main thread and
 * returns the dialog. The loading dialog is a plain centered progress bar that the user cannot
 * cancel.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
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
        // Only a non-activity context is replaced; with no top activity the given context is kept.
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
                // The context here is the one the dialog was built with, passed back by the click
                // listener.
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
        // Off the main thread, the same call is posted to the main looper and the caller blocks
        // until it has returned the dialog; an interrupt or a failure inside is rethrown unchecked
        // as IllegalStateException.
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
        GpGameCommonDialogBinding binding = GpGameCommonDialogBinding.inflate(LayoutInflater.from(context), null, false);
        setText(binding.title, builder.title);
        setText(binding.message, builder.message);
        binding.cancel.setVisibility(builder.showCancelButton ? View.VISIBLE : View.GONE);
        if (builder.cancelText != null) {
            binding.cancel.setText(builder.cancelText);
        }
        // With a callback, dismissing is up to the callback; without one, either button just
        // dismisses.
        binding.cancel.setOnClickListener(v -> {
            if (builder.callback != null) {
                builder.callback.onCancel(dialog, context);
            } else {
                dialog.dismiss();
            }
        });
        binding.confirm.setVisibility(builder.showConfirmButton ? View.VISIBLE : View.GONE);
        if (builder.confirmText != null) {
            binding.confirm.setText(builder.confirmText);
        }
        binding.confirm.setOnClickListener(v -> {
            if (builder.callback != null) {
                builder.callback.onConfirm(dialog, context);
            } else {
                dialog.dismiss();
            }
        });
        // Transparent window background so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(binding.getRoot());
        // With cancelable false, the back key does not close it; only the buttons do.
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
        // Not cancelable, so the caller must dismiss the returned dialog itself.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows the text, or hides the view when there is none. */
    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null text hides the view; an empty string still shows it.
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
