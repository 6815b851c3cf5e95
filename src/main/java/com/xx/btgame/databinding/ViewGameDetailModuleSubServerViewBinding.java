/*
 * Implements ViewBinding over a ConstraintLayout held in a public, reassignable field, returning
 * that field from getRoot unchanged.
 */
package com.xx.btgame.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewGameDetailModuleSubServerViewBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
