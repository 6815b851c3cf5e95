/*
 * Binds a LinearLayout-rooted holder to one GameDetailPostSortTitle child. bind looks it up by id
 * and throws a NullPointerException naming post_sort_title when it is absent.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.game_detail.widget.GameDetailPostSortTitle;
import com.xxsy.btgame.R;

public final class HolderGameDetailPostSortTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDetailPostSortTitle sortTitle;

  public HolderGameDetailPostSortTitleBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailPostSortTitle sortTitle) {
    this.rootView = rootView;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailPostSortTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; a view here of another class throws ClassCastException at the
      // cast instead.
      id = R.id.post_sort_title;
      GameDetailPostSortTitle sortTitle = (GameDetailPostSortTitle) rootView.findViewById(id);
      if (sortTitle == null) {
        break missingId;
      }

      return new HolderGameDetailPostSortTitleBinding((LinearLayout) rootView, sortTitle);
    }
    // Only reachable when post_sort_title was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
