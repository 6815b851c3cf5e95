/*
 * ViewBinding over a ConstraintLayout root; getRoot returns the public, non-final root field,
 * which no constructor or method here sets.
 */
package com.xx.btgame.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GameDetailFanliViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
