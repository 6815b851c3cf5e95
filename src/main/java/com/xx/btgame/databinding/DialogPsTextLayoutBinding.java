/*
 * Exposes a RelativeLayout root through a public, non-final field that getRoot returns exactly as
 * currently assigned.
 */
package com.xx.btgame.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPsTextLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
