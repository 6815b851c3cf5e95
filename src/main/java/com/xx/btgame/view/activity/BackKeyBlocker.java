/*
 * Keeps the update dialog from reacting to keys; UpdateDialogActivity installs the single shared
 * instance as its dialog's key listener.
 */
package com.xx.btgame.view.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes every key event except the release of the back key.
 */
public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    public static final BackKeyBlocker instance = new BackKeyBlocker();

    private BackKeyBlocker() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the event: back pressed down gives true, while back released
        // gives false and reaches the dialog's own handling.
        return keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP;
    }
}
