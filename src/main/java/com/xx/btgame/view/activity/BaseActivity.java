/*
 * Base activity that reports itself as the ActiveScreen, switches the status bar icon style, and
 * lazily creates one loading dialog that it then reuses.
 */
package com.xx.btgame.view.activity;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogHelper;
import proto.client.ActiveScreen;

/**
 * Base of the app's screens: status bar style, a loading dialog, and the ActiveScreen that
 * requests started by the screen are bound to.
 */
public class BaseActivity extends AppCompatActivity implements ActiveScreen {
    private Dialog loadingDialog;

    @Override
    public boolean isActive() {
        // False as soon as finish has been called or the activity is destroyed.
        return !isFinishing() && !isDestroyed();
    }

    public ActiveScreen getBaseView() {
        return this;
    }

    /** Light status bar: the system draws dark icons on it. */
    public void setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces all system UI flags with the light status bar flag; below API 23 nothing
            // changes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Dark status bar: the system draws light icons on it. */
    public void setDarkStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, the light status bar
            // included.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // The first call creates the dialog through DialogHelper, and later calls show that
            // same dialog again; hideLoading before any showLoading does nothing.
            loadingDialog = DialogHelper.showLoadingDialog(this);
        } else {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
