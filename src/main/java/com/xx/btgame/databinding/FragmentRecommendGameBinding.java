/*
 * Binds the fragment_recommend_game layout, whose SwipeRefreshLayout root holds an app bar with a
 * banner pager, a page tip and a recommendation list. inflate creates the tree and calls bind.
 * bind takes the refresh layout from the root itself and then requires six children by id. It
 * throws on the first absent one, so every field is non-null on success.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.xx.btgame.module.common.view.widget.NestedScrollableHost;
import com.xxsy.btgame.R;

public final class FragmentRecommendGameBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of looking this up.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Wraps the banner pager; it is kept as its own field apart from vpRecommendBanner.
   */
  @NonNull
  public final NestedScrollableHost nhRecommendBanner;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final TextView tvBannerPageTip;

  /**
   * Plain View type, so any view class at this id is accepted.
   */
  @NonNull
  public final View viewGameListBg;

  @NonNull
  public final ViewPager2 vpRecommendBanner;

  public FragmentRecommendGameBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollableHost nhRecommendBanner,
      @NonNull RecyclerView rvRecommendList, @NonNull AppBarLayout topAppBar,
      @NonNull TextView tvBannerPageTip, @NonNull View viewGameListBg,
      @NonNull ViewPager2 vpRecommendBanner) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.nhRecommendBanner = nhRecommendBanner;
    this.rvRecommendList = rvRecommendList;
    this.topAppBar = topAppBar;
    this.tvBannerPageTip = tvBannerPageTip;
    this.viewGameListBg = viewGameListBg;
    this.vpRecommendBanner = vpRecommendBanner;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root. attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendGameBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the error after a break names the right view.
    int id;
    missingId: {
      // The root cast comes first, so a root of another type throws ClassCastException before any
      // child lookup runs, even if children are also missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.nh_recommend_banner;
      NestedScrollableHost nhRecommendBanner = rootView.findViewById(id);
      if (nhRecommendBanner == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      AppBarLayout topAppBar = rootView.findViewById(id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_banner_page_tip;
      TextView tvBannerPageTip = rootView.findViewById(id);
      if (tvBannerPageTip == null) {
        break missingId;
      }

      id = R.id.view_game_list_bg;
      View viewGameListBg = rootView.findViewById(id);
      if (viewGameListBg == null) {
        break missingId;
      }

      id = R.id.vp_recommend_banner;
      ViewPager2 vpRecommendBanner = rootView.findViewById(id);
      if (vpRecommendBanner == null) {
        break missingId;
      }

      // Casts rootView again; rootView and refreshLayout end up as the same instance.
      return new FragmentRecommendGameBinding((SwipeRefreshLayout) rootView, refreshLayout,
          nhRecommendBanner, rvRecommendList, topAppBar, tvBannerPageTip, viewGameListBg,
          vpRecommendBanner);
    }
    // Example: with tv_banner_page_tip absent, the lookups for the background and banner pager
    // never run, and the message ends in id/tv_banner_page_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
