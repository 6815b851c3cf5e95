/*
 * Binds a LinearLayout-rooted holder to its ExpandableTextView child. bind requires desc_detail to
 * exist under the root and throws a NullPointerException naming that id otherwise.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.ExpandableTextView;
import com.xxsy.btgame.R;

public final class HolderGameDetailSubDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView descDetail;

  public HolderGameDetailSubDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView descDetail) {
    this.rootView = rootView;
    this.descDetail = descDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailSubDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child; a desc_detail view that is not an ExpandableTextView
      // fails the cast with ClassCastException.
      id = R.id.desc_detail;
      ExpandableTextView descDetail = (ExpandableTextView) rootView.findViewById(id);
      if (descDetail == null) {
        break missingId;
      }

      return new HolderGameDetailSubDetailBinding((LinearLayout) rootView, descDetail);
    }
    // Runs only after the desc_detail lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
