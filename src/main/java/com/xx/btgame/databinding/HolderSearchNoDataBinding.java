/*
 * Wraps an inflated no-result row with a single required text view and its LinearLayout root. bind
 * returns the binding or throws when the text is absent.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

/**
 * Binding for the search result's row shown when no game matches: its text.
 */
public final class HolderSearchNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView searchNoDataText;

  public HolderSearchNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView searchNoDataText) {
    this.rootView = rootView;
    this.searchNoDataText = searchNoDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, a break can only mean the text view is missing. The exception
      // names search_no_data_text's resource.
      id = R.id.search_no_data_text;
      TextView searchNoDataText = (TextView) rootView.findViewById(id);
      if (searchNoDataText == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast fails.
      return new HolderSearchNoDataBinding((LinearLayout) rootView, searchNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
