/*
 * Binds the activity_game_list_648 layout. bind looks up a scroll view, a top banner image, a
 * title bar, a game RecyclerView and two TextViews (tv_activity_rule and tv_gain_record) in that
 * order, then passes them with the LinearLayout root to the constructor. inflate builds the tree
 * and forwards its root to bind. The layout shares the scroll view, banner and list ids with the
 * 0-play list layout and adds its own title id plus the two text ids.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityGameList648Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityRule;

  @NonNull
  public final TextView gainRecord;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final NestedScrollView gameWithBannerScrollView;

  @NonNull
  public final CommonTitleBar page648Title;

  /**
   * activityRule and gainRecord are adjacent TextView parameters, so swapping them in a call
   * compiles but exchanges the two fields.
   */
  public ActivityGameList648Binding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView gameWithBannerScrollView, @NonNull ImageView ivTopBanner,
      @NonNull CommonTitleBar page648Title, @NonNull RecyclerView gameList,
      @NonNull TextView activityRule, @NonNull TextView gainRecord) {
    this.rootView = rootView;
    this.activityRule = activityRule;
    this.gainRecord = gainRecord;
    this.gameList = gameList;
    this.gameWithBannerScrollView = gameWithBannerScrollView;
    this.page648Title = page648Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameList648Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameList648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_list_648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameList648Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.game_with_banner_scroll_view;
      NestedScrollView gameWithBannerScrollView = (NestedScrollView) rootView.findViewById(id);
      if (gameWithBannerScrollView == null) {
        break missingId;
      }

      id = R.id.iv_top_banner;
      ImageView ivTopBanner = (ImageView) rootView.findViewById(id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.page_648_title;
      CommonTitleBar page648Title = (CommonTitleBar) rootView.findViewById(id);
      if (page648Title == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      RecyclerView gameList = (RecyclerView) rootView.findViewById(id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule;
      TextView activityRule = (TextView) rootView.findViewById(id);
      if (activityRule == null) {
        break missingId;
      }

      id = R.id.tv_gain_record;
      TextView gainRecord = (TextView) rootView.findViewById(id);
      if (gainRecord == null) {
        break missingId;
      }

      // A layout whose top element is not a LinearLayout throws ClassCastException here, after all
      // six lookups have passed.
      return new ActivityGameList648Binding((LinearLayout) rootView, gameWithBannerScrollView,
          ivTopBanner, page648Title, gameList, activityRule, gainRecord);
    }
    // id names the failed lookup. With only tv_gain_record missing, bind gets through the other
    // five and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
