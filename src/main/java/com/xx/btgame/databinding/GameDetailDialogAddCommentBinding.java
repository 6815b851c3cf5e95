/*
 * Wraps a LinearLayout as a ViewBinding root; getRoot returns whatever the public, reassignable
 * root field holds when called.
 */
package com.xx.btgame.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GameDetailDialogAddCommentBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
