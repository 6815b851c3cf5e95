/*
 * Wraps a ConstraintLayout root exposed through getRoot. The public rootView field must be
 * assigned by the caller beforehand.
 */
package com.xx.btgame.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HolderGameDetailOpenServerRemindMeAiGameItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
