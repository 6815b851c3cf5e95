/*
 * Holds a LinearLayout root in a public mutable field and returns it from getRoot as the
 * ViewBinding root.
 */
package com.xx.btgame.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GameDetailSubNoDataBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
