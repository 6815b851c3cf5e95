/*
 * Binds the fragment_common_find_game layout: a LinearLayout root with a SimpleSlideBar, a plain
 * background View and a ViewPager2. Both inflate overloads end in bind. bind finds the three
 * children by ID in that order, throws naming the first one missing, and otherwise stores them in
 * the binding's public final fields.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.module.common.view.widget.SimpleSlideBar;
import com.xxsy.btgame.R;

public final class FragmentCommonFindGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleSlideBar barIndicator;

  @NonNull
  public final View barIndicatorBackground;

  @NonNull
  public final ViewPager2 rvGameList;

  public FragmentCommonFindGameBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleSlideBar barIndicator, @NonNull View barIndicatorBackground,
      @NonNull ViewPager2 rvGameList) {
    this.rootView = rootView;
    this.barIndicator = barIndicator;
    this.barIndicatorBackground = barIndicatorBackground;
    this.rvGameList = rvGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentCommonFindGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent while bind
    // still receives the layout's own root. A true attachToParent with a null parent fails at
    // addView, before bind runs.
    View root = inflater.inflate(R.layout.fragment_common_find_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonFindGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bar_indicator;
      SimpleSlideBar barIndicator = (SimpleSlideBar) rootView.findViewById(id);
      if (barIndicator == null) {
        break missingId;
      }

      id = R.id.bar_indicator_background;
      // This view is kept as a plain View with no cast, so the ID may sit on any view type.
      View barIndicatorBackground = rootView.findViewById(id);
      if (barIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      ViewPager2 rvGameList = (ViewPager2) rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all three
      // lookups have passed.
      return new FragmentCommonFindGameBinding((LinearLayout) rootView, barIndicator,
          barIndicatorBackground, rvGameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
