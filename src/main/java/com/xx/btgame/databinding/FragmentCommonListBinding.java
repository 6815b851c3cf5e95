/*
 * Binds the fragment_common_list layout, a FrameLayout root holding a RecyclerView. inflate builds
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind reuses the
 * root as fragmentCommonList, so rootView and fragmentCommonList are the same object.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentCommonList;

  @NonNull
  public final RecyclerView fragmentCommonListReal;

  public FragmentCommonListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentCommonList, @NonNull RecyclerView fragmentCommonListReal) {
    this.rootView = rootView;
    this.fragmentCommonList = fragmentCommonList;
    this.fragmentCommonListReal = fragmentCommonListReal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent. A true
    // attachToParent with a null parent fails at addView. The view is added before bind can throw,
    // so a failed bind leaves it attached.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    // A missing list view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This cast throws ClassCastException, rather than the missing-view exception, if the layout
      // root is not a FrameLayout.
      FrameLayout fragmentCommonList = (FrameLayout) rootView;

      // The RecyclerView is found under the ID fragment_common_list_real (the root carries
      // fragment_common_list). This is the only lookup that can break out.
      id = R.id.fragment_common_list_real;
      RecyclerView fragmentCommonListReal = (RecyclerView) rootView.findViewById(id);
      if (fragmentCommonListReal == null) {
        break missingId;
      }

      return new FragmentCommonListBinding(fragmentCommonList, fragmentCommonList,
          fragmentCommonListReal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
