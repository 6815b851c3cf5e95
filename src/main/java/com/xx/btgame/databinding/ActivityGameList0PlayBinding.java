/*
 * Binds the activity_game_list_0_play layout. bind finds the scroll view, top banner image, title
 * bar and game RecyclerView by id, in that order, and passes them with the LinearLayout root to
 * the constructor. inflate creates the tree and forwards its root to bind. A missing id ends bind
 * with a NullPointerException that names it.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityGameList0PlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final NestedScrollView gameWithBannerScrollView;

  @NonNull
  public final CommonTitleBar page0PlayTitle;

  /**
   * Parameter order matches bind's lookup order, not field order: the RecyclerView comes last
   * here, although its field is declared first.
   */
  public ActivityGameList0PlayBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView gameWithBannerScrollView, @NonNull ImageView ivTopBanner,
      @NonNull CommonTitleBar page0PlayTitle, @NonNull RecyclerView gameList) {
    this.rootView = rootView;
    this.gameList = gameList;
    this.gameWithBannerScrollView = gameWithBannerScrollView;
    this.page0PlayTitle = page0PlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameList0PlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameList0PlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_game_list_0_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameList0PlayBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.game_with_banner_scroll_view;
      NestedScrollView gameWithBannerScrollView = (NestedScrollView) rootView.findViewById(id);
      if (gameWithBannerScrollView == null) {
        break missingId;
      }

      // The banner image is required: a layout without iv_top_banner cannot be bound.
      id = R.id.iv_top_banner;
      ImageView ivTopBanner = (ImageView) rootView.findViewById(id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.page_0_play_title;
      CommonTitleBar page0PlayTitle = (CommonTitleBar) rootView.findViewById(id);
      if (page0PlayTitle == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      RecyclerView gameList = (RecyclerView) rootView.findViewById(id);
      if (gameList == null) {
        break missingId;
      }

      return new ActivityGameList0PlayBinding((LinearLayout) rootView, gameWithBannerScrollView,
          ivTopBanner, page0PlayTitle, gameList);
    }
    // id names the lookup that found nothing. If only rv_game_list is absent, the other three
    // lookups succeed and rv_game_list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
