/*
 * Binds a layout whose root is itself a RecyclerView. bind casts the root once and stores it in
 * both rootView and screenshotList, so both fields refer to one object.
 */
package com.xx.btgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class HolderGameDetailVideoScreenshotBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView screenshotList;

  public HolderGameDetailVideoScreenshotBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView screenshotList) {
    this.rootView = rootView;
    this.screenshotList = screenshotList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailVideoScreenshotBinding bind(@NonNull View rootView) {
    // The root is the only input, so a null rootView fails here with a NullPointerException whose
    // message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The list is the root itself, so no child lookup can fail; a root that is not a RecyclerView
    // throws ClassCastException at this cast.
    RecyclerView screenshotList = (RecyclerView) rootView;

    return new HolderGameDetailVideoScreenshotBinding((RecyclerView) rootView, screenshotList);
  }
}
