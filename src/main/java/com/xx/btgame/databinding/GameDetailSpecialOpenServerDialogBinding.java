/*
 * ViewBinding over a LinearLayout root; getRoot simply returns whatever the public, non-final root
 * field currently holds.
 */
package com.xx.btgame.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GameDetailSpecialOpenServerDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
