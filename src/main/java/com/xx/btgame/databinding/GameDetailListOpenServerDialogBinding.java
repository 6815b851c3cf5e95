/*
 * ViewBinding whose root is a ConstraintLayout kept in a public mutable field; getRoot hands that
 * field back unchanged.
 */
package com.xx.btgame.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GameDetailListOpenServerDialogBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
