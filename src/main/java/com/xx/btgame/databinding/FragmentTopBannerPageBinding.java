/*
 * Binds the fragment_top_banner_page layout, whose ConstraintLayout root holds a banner image and
 * game info built from nested LinearLayouts, a FlowLayout of tags and a ScrollTextView name.
 * inflate builds the tree and passes it to bind. bind checks the five children in a fixed order
 * and returns an instance only when all exist. Otherwise it throws with the first missing id's
 * name.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.FlowLayout;
import com.flamingo.basic_lib.widget.ScrollTextView;
import com.xxsy.btgame.R;

public final class FragmentTopBannerPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flGameTagContainer;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final LinearLayout llGameInfoRoot;

  @NonNull
  public final LinearLayout llGameItemInfo;

  /**
   * Typed as ScrollTextView, so the view at this id must be that class for the assignment from
   * findViewById to succeed.
   */
  @NonNull
  public final ScrollTextView tvGameItemName;

  public FragmentTopBannerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flGameTagContainer, @NonNull ImageView ivTopBanner,
      @NonNull LinearLayout llGameInfoRoot, @NonNull LinearLayout llGameItemInfo,
      @NonNull ScrollTextView tvGameItemName) {
    this.rootView = rootView;
    this.flGameTagContainer = flGameTagContainer;
    this.ivTopBanner = ivTopBanner;
    this.llGameInfoRoot = llGameInfoRoot;
    this.llGameItemInfo = llGameItemInfo;
    this.tvGameItemName = tvGameItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopBannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root. attachToParent true then
    // calls addView on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_top_banner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopBannerPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the absent view.
    int id;
    // The order of lookups decides which id is reported when several are missing. For example,
    // absent ll_game_info_root and tv_game_item_name report only ll_game_info_root.
    missingId: {
      id = R.id.fl_game_tag_container;
      FlowLayout flGameTagContainer = rootView.findViewById(id);
      if (flGameTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_top_banner;
      ImageView ivTopBanner = rootView.findViewById(id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.ll_game_info_root;
      LinearLayout llGameInfoRoot = rootView.findViewById(id);
      if (llGameInfoRoot == null) {
        break missingId;
      }

      id = R.id.ll_game_item_info;
      LinearLayout llGameItemInfo = rootView.findViewById(id);
      if (llGameItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_item_name;
      ScrollTextView tvGameItemName = rootView.findViewById(id);
      if (tvGameItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This runs only after all
      // five children are found.
      return new FragmentTopBannerPageBinding((ConstraintLayout) rootView, flGameTagContainer,
          ivTopBanner, llGameInfoRoot, llGameItemInfo, tvGameItemName);
    }
    // Turns the int id into its package:type/name form, for example a message ending in
    // id/fl_game_tag_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
