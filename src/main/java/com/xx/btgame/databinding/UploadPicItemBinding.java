/*
 * Exposes a FrameLayout held in a public mutable field through the ViewBinding getRoot method,
 * returning it unchanged.
 */
package com.xx.btgame.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UploadPicItemBinding implements ViewBinding {

    @NonNull
    public FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
