/*
 * Binds a LinearLayout-rooted row to a DownloadProgressBar, a second text button, an image and a
 * name text. bind looks up all four children by id in order and stops at the first missing one
 * with a NullPointerException naming it; getRoot returns the searched root.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xx.btgame.view.widget.download.DownloadProgressBar;
import com.xxsy.btgame.R;

public final class HolderFuzzySearchGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadProgressBar searchButton;

  @NonNull
  public final TextView h5Button;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView name;

  public HolderFuzzySearchGameBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressBar searchButton, @NonNull TextView h5Button,
      @NonNull CommonImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.h5Button = h5Button;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFuzzySearchGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The download progress bar lives under the fuzzy_search_btn id, which is why the field is
      // called searchButton even though it holds a DownloadProgressBar.
      id = R.id.fuzzy_search_btn;
      DownloadProgressBar searchButton = (DownloadProgressBar) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.fuzzy_search_h5_btn;
      TextView h5Button = (TextView) rootView.findViewById(id);
      if (h5Button == null) {
        break missingId;
      }

      id = R.id.fuzzy_search_icon;
      CommonImageView icon = (CommonImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.fuzzy_search_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The argument order must match the constructor: root, searchButton, h5Button, icon, name.
      // Swapping the two buttons would still compile only if the types matched, and they do not.
      return new HolderFuzzySearchGameBinding((LinearLayout) rootView, searchButton, h5Button, icon,
          name);
    }
    // Example: a layout without fuzzy_search_icon stops after the two buttons are found, and the
    // message ends with that icon's "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
