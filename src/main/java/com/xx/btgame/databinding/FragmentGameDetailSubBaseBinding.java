/*
 * Binds the fragment_game_detail_sub_base layout, a LinearLayout root holding a
 * GameDetailSubNoDataTitle and a RecyclerView. inflate builds and optionally attaches the
 * hierarchy, then calls bind. bind requires both children, throws naming the first one absent, and
 * exposes the RecyclerView through a public final field.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.game_detail.widget.GameDetailSubNoDataTitle;
import com.xxsy.btgame.R;

public final class FragmentGameDetailSubBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameDetailSubBaseRecyclerView;

  public FragmentGameDetailSubBaseBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailSubNoDataTitle gameDetailSubBaseNoDataTitle,
      @NonNull RecyclerView gameDetailSubBaseRecyclerView) {
    this.rootView = rootView;
    this.gameDetailSubBaseRecyclerView = gameDetailSubBaseRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailSubBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent. A true
    // attachToParent with a null parent fails at addView, before bind runs.
    View root = inflater.inflate(R.layout.fragment_game_detail_sub_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailSubBaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The no-data title is looked up first. If it is absent, id stays at
    // game_detail_sub_base_no_data_title and the RecyclerView lookup never runs.
    missingId: {
      id = R.id.game_detail_sub_base_no_data_title;
      GameDetailSubNoDataTitle gameDetailSubBaseNoDataTitle = (GameDetailSubNoDataTitle) rootView.findViewById(id);
      if (gameDetailSubBaseNoDataTitle == null) {
        break missingId;
      }

      id = R.id.game_detail_sub_base_recycler_view;
      RecyclerView gameDetailSubBaseRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (gameDetailSubBaseRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new FragmentGameDetailSubBaseBinding((LinearLayout) rootView,
          gameDetailSubBaseNoDataTitle, gameDetailSubBaseRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
