/*
 * Binds a tabbed page layout: a TabIndicator, a title bar and a ViewPagerCompat under a
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up the three ids in order, exits at the first missing one, and throws a
 * NullPointerException carrying that view's resource name. Only a complete set of lookups produces
 * the holder, whose final fields then give direct access to the three widgets and the root.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.viewpager.TabIndicator;
import com.flamingo.basic_lib.widget.viewpager.ViewPagerCompat;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityCommonTabIndicatorViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator activityCommonTabIndicator;

  @NonNull
  public final CommonTitleBar activityCommonTitleBar;

  @NonNull
  public final ViewPagerCompat activityCommonViewPager;

  public ActivityCommonTabIndicatorViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator activityCommonTabIndicator,
      @NonNull CommonTitleBar activityCommonTitleBar,
      @NonNull ViewPagerCompat activityCommonViewPager) {
    this.rootView = rootView;
    this.activityCommonTabIndicator = activityCommonTabIndicator;
    this.activityCommonTitleBar = activityCommonTitleBar;
    this.activityCommonViewPager = activityCommonViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params here; adding the view is left to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.activity_common_tab_indicator_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // id tracks the lookup in progress, so the throw after the block can name the view that was
    // not found.
    missingId: {
      id = R.id.activity_common_tab_indicator;
      TabIndicator activityCommonTabIndicator = rootView.findViewById(id);
      if (activityCommonTabIndicator == null) {
        break missingId;
      }

      id = R.id.activity_common_title_bar;
      CommonTitleBar activityCommonTitleBar = rootView.findViewById(id);
      if (activityCommonTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_common_view_pager;
      ViewPagerCompat activityCommonViewPager = rootView.findViewById(id);
      if (activityCommonViewPager == null) {
        break missingId;
      }

      return new ActivityCommonTabIndicatorViewpagerBinding((LinearLayout) rootView,
          activityCommonTabIndicator, activityCommonTitleBar, activityCommonViewPager);
    }
    // getResourceName maps the id to package:type/entry text, and throws NotFoundException for an
    // id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
