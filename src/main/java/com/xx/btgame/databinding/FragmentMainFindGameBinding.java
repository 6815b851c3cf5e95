/*
 * Holds typed references to the views of the fragment_main_find_game layout: an indicator, a
 * search image and a ViewPager2, all under a LinearLayout root. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and either returns a
 * filled instance or throws naming the first id it could not find, so every field is non-null once
 * an instance exists.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.module.common.view.widget.SimpleIndicator;
import com.xxsy.btgame.R;

public final class FragmentMainFindGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleIndicator findGameIndicator;

  @NonNull
  public final ImageView ivFindGameSearch;

  @NonNull
  public final ViewPager2 vpGameList;

  public FragmentMainFindGameBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleIndicator findGameIndicator, @NonNull ImageView ivFindGameSearch,
      @NonNull ViewPager2 vpGameList) {
    this.rootView = rootView;
    this.findGameIndicator = findGameIndicator;
    this.ivFindGameSearch = ivFindGameSearch;
    this.vpGameList = vpGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFindGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout's
    // own root and not the parent. Passing parent still lets the inflater build layout params for
    // it. Attaching is then done by addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_main_find_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFindGameBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.find_game_indicator;
      SimpleIndicator findGameIndicator = rootView.findViewById(id);
      if (findGameIndicator == null) {
        break missingId;
      }

      id = R.id.iv_find_game_search;
      ImageView ivFindGameSearch = rootView.findViewById(id);
      if (ivFindGameSearch == null) {
        break missingId;
      }

      id = R.id.vp_game_list;
      ViewPager2 vpGameList = rootView.findViewById(id);
      if (vpGameList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentMainFindGameBinding((LinearLayout) rootView, findGameIndicator,
          ivFindGameSearch, vpGameList);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing search image
    // gives a message ending in id/iv_find_game_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
