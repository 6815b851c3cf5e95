/*
 * Binds the fragment_update_manager layout: a LinearLayout root holding an update-all TextView and
 * a RecyclerView. The inflate overloads create the tree and call bind. bind looks up both children
 * in order and either returns an instance or throws naming the first one missing.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class FragmentUpdateManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView updateFragmentUpdateAll;

  @NonNull
  public final RecyclerView updateManRecyclerView;

  public FragmentUpdateManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView updateFragmentUpdateAll, @NonNull RecyclerView updateManRecyclerView) {
    this.rootView = rootView;
    this.updateFragmentUpdateAll = updateFragmentUpdateAll;
    this.updateManRecyclerView = updateManRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root itself. attachToParent true then
    // adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateManagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.update_fragment_update_all;
      TextView updateFragmentUpdateAll = rootView.findViewById(id);
      if (updateFragmentUpdateAll == null) {
        break missingId;
      }

      id = R.id.update_man_recycler_view;
      RecyclerView updateManRecyclerView = rootView.findViewById(id);
      if (updateManRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This happens only after both
      // lookups succeed.
      return new FragmentUpdateManagerBinding((LinearLayout) rootView, updateFragmentUpdateAll,
          updateManRecyclerView);
    }
    // If the text view is absent, the recycler lookup is skipped and the message ends in
    // id/update_fragment_update_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
