/*
 * Binds the fragment_discover_find_game layout, a LinearLayout root holding two RecyclerViews.
 * inflate builds and optionally attaches the hierarchy. bind then finds the category tab list and
 * the list page by ID, throws naming the first one absent, and stores both in public final fields.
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

import com.xxsy.btgame.R;

public final class FragmentDiscoverFindGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentFindGameCategoryTab;

  @NonNull
  public final RecyclerView fragmentFindGameListPage;

  public FragmentDiscoverFindGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentFindGameCategoryTab,
      @NonNull RecyclerView fragmentFindGameListPage) {
    this.rootView = rootView;
    this.fragmentFindGameCategoryTab = fragmentFindGameCategoryTab;
    this.fragmentFindGameListPage = fragmentFindGameListPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-derived layout params without
    // attaching. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover_find_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverFindGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id keeps the last ID tried. For example, if only fragment_find_game_list_page is missing,
    // the tab lookup succeeds, id stays at the list page resource, and the message names it.
    missingId: {
      id = R.id.fragment_find_game_category_tab;
      RecyclerView fragmentFindGameCategoryTab = (RecyclerView) rootView.findViewById(id);
      if (fragmentFindGameCategoryTab == null) {
        break missingId;
      }

      id = R.id.fragment_find_game_list_page;
      RecyclerView fragmentFindGameListPage = (RecyclerView) rootView.findViewById(id);
      if (fragmentFindGameListPage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new FragmentDiscoverFindGameBinding((LinearLayout) rootView,
          fragmentFindGameCategoryTab, fragmentFindGameListPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
