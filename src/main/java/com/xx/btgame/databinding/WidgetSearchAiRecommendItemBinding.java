/*
 * Wraps an inflated recommended-game row. bind finds the game icon and name under the given view
 * and keeps them with the LinearLayout root. There is no inflate method, so the caller supplies
 * the inflated root.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xxsy.btgame.R;

/**
 * Binding for the search result's AI-recommended game row: its icon and name.
 */
public final class WidgetSearchAiRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  public WidgetSearchAiRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView gameIcon, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchAiRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids carry the search_ai_recommend prefix while the fields do not. A missing
      // view is reported by its id name, not its field name.
      id = R.id.search_ai_recommend_game_icon;
      CommonImageView gameIcon = (CommonImageView) rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.search_ai_recommend_game_name;
      TextView gameName = (TextView) rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // Reached only when both views exist, and the view must be a LinearLayout for this cast.
      return new WidgetSearchAiRecommendItemBinding((LinearLayout) rootView, gameIcon, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
