/*
 * ViewBinding whose root is a single TextView in a public mutable field; getRoot returns that
 * field as is.
 */
package com.xx.btgame.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderCommentTipsBinding implements ViewBinding {
    @NonNull
    public TextView root;

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }
}
