/*
 * Holds a FrameLayout root in a public reassignable field and returns it from getRoot as the
 * binding root.
 */
package com.xx.btgame.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GpGameSimpleWebviewBinding implements ViewBinding {
    @NonNull
    public FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
