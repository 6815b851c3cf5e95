/*
 * Holds a RelativeLayout root with no inflate or bind, so getRoot returns whatever was last
 * assigned to rootView, possibly null.
 */
package com.xx.btgame.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityBaseSingleRecyclerviewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
