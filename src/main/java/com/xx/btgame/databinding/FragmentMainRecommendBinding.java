/*
 * Binds the fragment_main_recommend layout, whose FrameLayout root holds a home indicator, a
 * ViewPager2 and a top bar with download and search images plus background and mask views. inflate
 * builds the tree and calls bind. bind requires seven child ids in order and throws on the first
 * one missing. One of the required views, the top bar root, is checked for presence but not kept.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.module.common.view.widget.SimpleIndicator;
import com.xxsy.btgame.R;

public final class FragmentMainRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleIndicator homeIndicator;

  @NonNull
  public final ViewPager2 homeViewpager;

  @NonNull
  public final ImageView ivHomeDownload;

  @NonNull
  public final ImageView ivHomeSearch;

  /**
   * Typed as plain View, so any view class placed at this id satisfies the lookup.
   */
  @NonNull
  public final View llTopBarBackground;

  /**
   * Also a plain View. It only needs to exist under the root, whatever its class.
   */
  @NonNull
  public final View llTopBarMask;

  /**
   * llTopBarRoot is received but not stored, so callers can reach it only by looking it up again
   * from the root.
   */
  public FragmentMainRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleIndicator homeIndicator, @NonNull ViewPager2 homeViewpager,
      @NonNull ImageView ivHomeDownload, @NonNull ImageView ivHomeSearch,
      @NonNull View llTopBarBackground, @NonNull View llTopBarMask,
      @NonNull ConstraintLayout llTopBarRoot) {
    this.rootView = rootView;
    this.homeIndicator = homeIndicator;
    this.homeViewpager = homeViewpager;
    this.ivHomeDownload = ivHomeDownload;
    this.ivHomeSearch = ivHomeSearch;
    this.llTopBarBackground = llTopBarBackground;
    this.llTopBarMask = llTopBarMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. Attaching is done
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so the error after a break names the view that returned null.
    int id;
    missingId: {
      id = R.id.home_indicator;
      SimpleIndicator homeIndicator = rootView.findViewById(id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      ViewPager2 homeViewpager = rootView.findViewById(id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.iv_home_download;
      ImageView ivHomeDownload = rootView.findViewById(id);
      if (ivHomeDownload == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      ImageView ivHomeSearch = rootView.findViewById(id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.ll_top_bar_background;
      View llTopBarBackground = rootView.findViewById(id);
      if (llTopBarBackground == null) {
        break missingId;
      }

      id = R.id.ll_top_bar_mask;
      View llTopBarMask = rootView.findViewById(id);
      if (llTopBarMask == null) {
        break missingId;
      }

      // The top bar container must be a ConstraintLayout and must be present, even though the
      // binding does not keep it.
      id = R.id.ll_top_bar_root;
      ConstraintLayout llTopBarRoot = rootView.findViewById(id);
      if (llTopBarRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. This check runs only after all
      // seven lookups succeed.
      return new FragmentMainRecommendBinding((FrameLayout) rootView, homeIndicator, homeViewpager,
          ivHomeDownload, ivHomeSearch, llTopBarBackground, llTopBarMask, llTopBarRoot);
    }
    // Builds the message from the id's resource name, for example one ending in id/ll_top_bar_root
    // when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
