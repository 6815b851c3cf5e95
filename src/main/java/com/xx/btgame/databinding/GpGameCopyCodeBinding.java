/*
 * ViewBinding over a RelativeLayout root; getRoot returns the public root field, which nothing
 * here assigns.
 */
package com.xx.btgame.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GpGameCopyCodeBinding implements ViewBinding {
    @NonNull
    public RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
