/*
 * Exposes a FrameLayout root through a public, non-final field that getRoot returns exactly as
 * currently assigned.
 */
package com.xx.btgame.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionExplainBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
