/*
 * Binds a LinearLayout-rooted title row to a title text, left and right entrance texts, and a
 * divider view. bind finds all four by id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class HolderGameDetailTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView leftEntrance;

  /**
   * Kept as a plain View, so any widget type under this id is accepted without a cast.
   */
  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView rightEntrance;

  public HolderGameDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView leftEntrance, @NonNull View rightDivider,
      @NonNull TextView rightEntrance) {
    this.rootView = rootView;
    this.title = title;
    this.leftEntrance = leftEntrance;
    this.rightDivider = rightDivider;
    this.rightEntrance = rightEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failed id behind for the error message
      // below.
      id = R.id.game_detail_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.game_detail_title_left_entrance;
      TextView leftEntrance = (TextView) rootView.findViewById(id);
      if (leftEntrance == null) {
        break missingId;
      }

      id = R.id.game_detail_title_right_divider;
      View rightDivider = rootView.findViewById(id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.game_detail_title_right_entrance;
      TextView rightEntrance = (TextView) rootView.findViewById(id);
      if (rightEntrance == null) {
        break missingId;
      }

      return new HolderGameDetailTitleBinding((LinearLayout) rootView, title, leftEntrance,
          rightDivider, rightEntrance);
    }
    // Example: if only game_detail_title_right_entrance is missing, the three earlier lookups
    // pass, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
