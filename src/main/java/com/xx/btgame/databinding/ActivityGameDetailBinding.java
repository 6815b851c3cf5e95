/*
 * Binds the activity_game_detail layout, whose root is a ConstraintLayout. inflate builds the
 * tree, and bind looks up fifteen ids: the toolbar placeholder, tab indicator and view pager; the
 * app bar, collapsing toolbar and coordinator layouts; the top banner images and their container;
 * the content and bottom layouts; the open-server text; the title bar; and two plain views.
 * Lookups run in a fixed order and stop at the first missing id, which is reported by name in a
 * NullPointerException. Otherwise the views go to the constructor, which keeps them in final
 * fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.viewpager.TabIndicator;
import com.flamingo.basic_lib.widget.viewpager.ViewPagerCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

/**
 * Fields are declared in a different order from the constructor's parameters, so the two cannot be
 * matched up by position.
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar barPlaceholder;

  @NonNull
  public final View contentBottom;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabIndicator detailTabIndicator;

  @NonNull
  public final ViewPagerCompat detailViewPager;

  @NonNull
  public final ConstraintLayout topBannerRoot;

  @NonNull
  public final ImageView topBanner;

  @NonNull
  public final ImageView topBannerBottom;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView openServerDesc;

  @NonNull
  public final CommonTitleBar titleBarGameDetail;

  @NonNull
  public final View viewAlpha;

  /**
   * Parameters follow bind's lookup order, not the field order. The two ImageViews (topBanner,
   * topBannerBottom) share a type, as do the two plain Views (contentBottom, viewAlpha). Swapping
   * either pair in a call compiles but assigns the wrong fields.
   */
  public ActivityGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar barPlaceholder, @NonNull TabIndicator detailTabIndicator,
      @NonNull ViewPagerCompat detailViewPager, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout gameDetailCapLayout,
      @NonNull CoordinatorLayout gameDetailCoordinatorLayout,
      @NonNull ConstraintLayout topBannerRoot, @NonNull View contentBottom,
      @NonNull LinearLayout contentLayout, @NonNull ImageView topBanner,
      @NonNull ImageView topBannerBottom, @NonNull LinearLayout bottomLayout,
      @NonNull ConstraintLayout imgCopy, @NonNull TextView openServerDesc,
      @NonNull CommonTitleBar titleBarGameDetail, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barPlaceholder = barPlaceholder;
    this.contentBottom = contentBottom;
    this.contentLayout = contentLayout;
    this.detailTabIndicator = detailTabIndicator;
    this.detailViewPager = detailViewPager;
    this.topBannerRoot = topBannerRoot;
    this.topBanner = topBanner;
    this.topBannerBottom = topBannerBottom;
    this.bottomLayout = bottomLayout;
    this.openServerDesc = openServerDesc;
    this.titleBarGameDetail = titleBarGameDetail;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. addView below does it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar_placeholder;
      Toolbar barPlaceholder = (Toolbar) rootView.findViewById(id);
      if (barPlaceholder == null) {
        break missingId;
      }

      id = R.id.detail_tab_indicator;
      TabIndicator detailTabIndicator = (TabIndicator) rootView.findViewById(id);
      if (detailTabIndicator == null) {
        break missingId;
      }

      id = R.id.detail_view_pager;
      ViewPagerCompat detailViewPager = (ViewPagerCompat) rootView.findViewById(id);
      if (detailViewPager == null) {
        break missingId;
      }

      id = R.id.game_detail_app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_cap_layout;
      CollapsingToolbarLayout gameDetailCapLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (gameDetailCapLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_coordinator_layout;
      CoordinatorLayout gameDetailCoordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (gameDetailCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_top_banner_root;
      ConstraintLayout topBannerRoot = (ConstraintLayout) rootView.findViewById(id);
      if (topBannerRoot == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, so any view type under this id satisfies bind.
      // view_alpha below works the same way.
      id = R.id.immerce_game_detail_content_bottom;
      View contentBottom = rootView.findViewById(id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.immerce_game_detail_content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_top_banner;
      ImageView topBanner = (ImageView) rootView.findViewById(id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_top_banner_bottom;
      ImageView topBannerBottom = (ImageView) rootView.findViewById(id);
      if (topBannerBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root is reused as this ConstraintLayout with no lookup, and id is left unchanged. A
      // root that is not a ConstraintLayout fails here with ClassCastException, before the
      // remaining lookups run.
      ConstraintLayout imgCopy = (ConstraintLayout) rootView;

      id = R.id.open_server_desc;
      TextView openServerDesc = (TextView) rootView.findViewById(id);
      if (openServerDesc == null) {
        break missingId;
      }

      id = R.id.title_bar_game_detail;
      CommonTitleBar titleBarGameDetail = (CommonTitleBar) rootView.findViewById(id);
      if (titleBarGameDetail == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = rootView.findViewById(id);
      if (viewAlpha == null) {
        break missingId;
      }

      return new ActivityGameDetailBinding((ConstraintLayout) rootView, barPlaceholder,
          detailTabIndicator, detailViewPager, appBarLayout, gameDetailCapLayout,
          gameDetailCoordinatorLayout, topBannerRoot, contentBottom, contentLayout, topBanner,
          topBannerBottom, bottomLayout, imgCopy, openServerDesc, titleBarGameDetail, viewAlpha);
    }
    // id holds the lookup that returned null. For example, if both the tab indicator and the view
    // pager are missing, detail_tab_indicator is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
