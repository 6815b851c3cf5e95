/*
 * Binds a FrameLayout-rooted item to a category title text and a selected-state icon. bind
 * requires both children and throws a NullPointerException naming whichever id is missing first.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class HolderFindGameCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView selectedIcon;

  public HolderFindGameCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull TextView categoryTitle,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFindGameCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned. This is fine for the error path because every
      // break comes after an assignment to id, which Java's definite-assignment rule requires for
      // the throw below.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.category_title;
      TextView categoryTitle = (TextView) rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.iv_category_selected;
      ImageView selectedIcon = (ImageView) rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new HolderFindGameCategoryItemBinding((FrameLayout) rootView, root, categoryTitle,
          selectedIcon);
    }
    // Example: if the title is found but iv_category_selected is missing, id holds that id, and
    // the message names it as "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
