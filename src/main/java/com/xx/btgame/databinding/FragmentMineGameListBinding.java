/*
 * Binds the fragment_mine_game_list layout: a FrameLayout root with a single RecyclerView. inflate
 * builds the tree and passes it to bind, which either returns both views or throws naming the
 * missing id.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class FragmentMineGameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView mineGameSubBaseRecyclerView;

  public FragmentMineGameListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mineGameSubBaseRecyclerView) {
    this.rootView = rootView;
    this.mineGameSubBaseRecyclerView = mineGameSubBaseRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root. attachToParent true then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGameListBinding bind(@NonNull View rootView) {
    // Still holds the recycler view id after a break, so the error can name it.
    int id;
    missingId: {
      id = R.id.mine_game_sub_base_recycler_view;
      RecyclerView mineGameSubBaseRecyclerView = rootView.findViewById(id);
      if (mineGameSubBaseRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentMineGameListBinding((FrameLayout) rootView,
          mineGameSubBaseRecyclerView);
    }
    // The only id that can reach here is the recycler view, so the message ends in
    // id/mine_game_sub_base_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
