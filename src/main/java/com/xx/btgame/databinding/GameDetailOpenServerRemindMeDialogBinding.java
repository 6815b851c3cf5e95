/*
 * ViewBinding over a LinearLayout root; the root field is public and reassignable, and getRoot
 * returns its current value.
 */
package com.xx.btgame.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GameDetailOpenServerRemindMeDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
