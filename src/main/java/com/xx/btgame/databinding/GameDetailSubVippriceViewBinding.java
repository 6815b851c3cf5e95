/*
 * ViewBinding whose ConstraintLayout root sits in a public, reassignable field; getRoot returns
 * that field as it currently stands.
 */
package com.xx.btgame.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GameDetailSubVippriceViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
