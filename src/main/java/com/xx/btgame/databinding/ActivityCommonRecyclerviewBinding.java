/*
 * Binds a layout that holds just a title bar and a RecyclerView under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the list and then the title bar, throwing
 * a NullPointerException that names whichever is missing first.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityCommonRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  public ActivityCommonRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonList, @NonNull CommonTitleBar commonTitleBar) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.commonTitleBar = commonTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the parent only sets layout params. The explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If common_list is missing, the title bar is never checked, because the block exits at the
    // first null.
    missingId: {
      id = R.id.common_list;
      RecyclerView commonList = rootView.findViewById(id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups pass.
      return new ActivityCommonRecyclerviewBinding((LinearLayout) rootView, commonList,
          commonTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
