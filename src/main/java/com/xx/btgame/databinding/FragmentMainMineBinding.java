/*
 * Binds the fragment_main_mine layout, whose root is a SwipeRefreshLayout holding a background
 * image, a user header layout, two banner images and several MineTabFuncEntrance rows. inflate
 * creates the tree and hands it to bind. bind checks each required view in a fixed order and
 * builds the instance only when all of them exist. Otherwise it throws with the name of the first
 * absent id. Some views are required by bind but are not exposed as fields.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.main.view.widget.HolderMineTabUserLayout;
import com.xx.btgame.module.main.view.widget.MineTabFuncEntrance;
import com.xx.btgame.module.main.view.widget.MineTopBar;
import com.xxsy.btgame.R;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final MineTabFuncEntrance accountRecycleEntrance;

  @NonNull
  public final MineTabFuncEntrance changeGameEntrance;

  @NonNull
  public final MineTabFuncEntrance gameRebateEntrance;

  @NonNull
  public final ImageView mineIvBg;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout mineRefreshLayout;

  @NonNull
  public final ImageView mineTabBannerMonthCard;

  @NonNull
  public final ImageView mineTabBannerVip;

  @NonNull
  public final HolderMineTabUserLayout mineTabTopLayout;

  @NonNull
  public final MineTabFuncEntrance myCommentEntrance;

  @NonNull
  public final MineTabFuncEntrance myFavoriteEntrance;

  @NonNull
  public final MineTabFuncEntrance myGameEntrance;

  @NonNull
  public final MineTabFuncEntrance settingEntrance;

  /**
   * mineBannerLayout, mineLayoutFuncLayout1 and mineTopBar are accepted but not stored, so for
   * callers they only serve as a presence check during bind. Code that needs them must find them
   * again from the root.
   */
  public FragmentMainMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MineTabFuncEntrance accountRecycleEntrance,
      @NonNull MineTabFuncEntrance changeGameEntrance,
      @NonNull MineTabFuncEntrance gameRebateEntrance, @NonNull LinearLayout mineBannerLayout,
      @NonNull ImageView mineIvBg, @NonNull LinearLayout mineLayoutFuncLayout1,
      @NonNull SwipeRefreshLayout mineRefreshLayout, @NonNull ImageView mineTabBannerMonthCard,
      @NonNull ImageView mineTabBannerVip, @NonNull HolderMineTabUserLayout mineTabTopLayout,
      @NonNull MineTopBar mineTopBar, @NonNull MineTabFuncEntrance myCommentEntrance,
      @NonNull MineTabFuncEntrance myFavoriteEntrance, @NonNull MineTabFuncEntrance myGameEntrance,
      @NonNull MineTabFuncEntrance settingEntrance) {
    this.rootView = rootView;
    this.accountRecycleEntrance = accountRecycleEntrance;
    this.changeGameEntrance = changeGameEntrance;
    this.gameRebateEntrance = gameRebateEntrance;
    this.mineIvBg = mineIvBg;
    this.mineRefreshLayout = mineRefreshLayout;
    this.mineTabBannerMonthCard = mineTabBannerMonthCard;
    this.mineTabBannerVip = mineTabBannerVip;
    this.mineTabTopLayout = mineTabTopLayout;
    this.myCommentEntrance = myCommentEntrance;
    this.myFavoriteEntrance = myFavoriteEntrance;
    this.myGameEntrance = myGameEntrance;
    this.settingEntrance = settingEntrance;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root and not the
    // parent. Any attaching happens through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was null.
    int id;
    // Lookups run in a fixed order and the first null exits the block. When several views are
    // absent, only the earliest in this order is reported. For example, if both
    // game_rebate_entrance and setting_entrance are missing, the message names
    // game_rebate_entrance.
    missingId: {
      id = R.id.account_recycle_entrance;
      MineTabFuncEntrance accountRecycleEntrance = rootView.findViewById(id);
      if (accountRecycleEntrance == null) {
        break missingId;
      }

      id = R.id.change_game_entrance;
      MineTabFuncEntrance changeGameEntrance = rootView.findViewById(id);
      if (changeGameEntrance == null) {
        break missingId;
      }

      id = R.id.game_rebate_entrance;
      MineTabFuncEntrance gameRebateEntrance = rootView.findViewById(id);
      if (gameRebateEntrance == null) {
        break missingId;
      }

      // Must exist even though no field keeps it: a layout without this id fails here, and the
      // lookups below do not run.
      id = R.id.mine_banner_layout;
      LinearLayout mineBannerLayout = rootView.findViewById(id);
      if (mineBannerLayout == null) {
        break missingId;
      }

      id = R.id.mine_iv_bg;
      ImageView mineIvBg = rootView.findViewById(id);
      if (mineIvBg == null) {
        break missingId;
      }

      id = R.id.mine_layout_func_layout1;
      LinearLayout mineLayoutFuncLayout1 = rootView.findViewById(id);
      if (mineLayoutFuncLayout1 == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so this needs no lookup and no null check. The
      // cast comes after the six lookups above, so a root of another type throws
      // ClassCastException only when those views were all found. If one of them was missing, the
      // missing-view exception comes first.
      SwipeRefreshLayout mineRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.mine_tab_banner_month_card;
      ImageView mineTabBannerMonthCard = rootView.findViewById(id);
      if (mineTabBannerMonthCard == null) {
        break missingId;
      }

      id = R.id.mine_tab_banner_vip;
      ImageView mineTabBannerVip = rootView.findViewById(id);
      if (mineTabBannerVip == null) {
        break missingId;
      }

      id = R.id.mine_tab_top_layout;
      HolderMineTabUserLayout mineTabTopLayout = rootView.findViewById(id);
      if (mineTabTopLayout == null) {
        break missingId;
      }

      // Required but not stored, like the banner and function layouts above.
      id = R.id.mine_top_bar;
      MineTopBar mineTopBar = rootView.findViewById(id);
      if (mineTopBar == null) {
        break missingId;
      }

      id = R.id.my_comment_entrance;
      MineTabFuncEntrance myCommentEntrance = rootView.findViewById(id);
      if (myCommentEntrance == null) {
        break missingId;
      }

      id = R.id.my_favorite_entrance;
      MineTabFuncEntrance myFavoriteEntrance = rootView.findViewById(id);
      if (myFavoriteEntrance == null) {
        break missingId;
      }

      id = R.id.my_game_entrance;
      MineTabFuncEntrance myGameEntrance = rootView.findViewById(id);
      if (myGameEntrance == null) {
        break missingId;
      }

      id = R.id.setting_entrance;
      MineTabFuncEntrance settingEntrance = rootView.findViewById(id);
      if (settingEntrance == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as mineRefreshLayout.
      return new FragmentMainMineBinding((SwipeRefreshLayout) rootView, accountRecycleEntrance,
          changeGameEntrance, gameRebateEntrance, mineBannerLayout, mineIvBg,
          mineLayoutFuncLayout1, mineRefreshLayout, mineTabBannerMonthCard, mineTabBannerVip,
          mineTabTopLayout, mineTopBar, myCommentEntrance, myFavoriteEntrance, myGameEntrance,
          settingEntrance);
    }
    // Converts the int id to its package:type/name form, for example a missing setting row ends
    // the message with id/setting_entrance. This throws NullPointerException rather than returning
    // null, so callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
