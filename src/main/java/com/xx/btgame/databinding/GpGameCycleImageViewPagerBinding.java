/*
 * ViewBinding whose root is a FrameLayout held in a public mutable field; getRoot returns that
 * field unchanged.
 */
package com.xx.btgame.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GpGameCycleImageViewPagerBinding implements ViewBinding {
    @NonNull
    public FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
