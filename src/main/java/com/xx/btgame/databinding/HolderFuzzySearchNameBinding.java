/*
 * Binds a LinearLayout-rooted row to its single name text. bind throws a NullPointerException
 * naming holder_fuzzy_search_name when that child is absent.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class HolderFuzzySearchNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  public HolderFuzzySearchNameBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFuzzySearchNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so its id is the only one the error message can ever
      // name.
      id = R.id.holder_fuzzy_search_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new HolderFuzzySearchNameBinding((LinearLayout) rootView, name);
    }
    // Reached only when the name lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
