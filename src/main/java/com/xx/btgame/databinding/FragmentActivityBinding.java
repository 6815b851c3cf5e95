/*
 * Binds the fragment_activity layout. Its FrameLayout root contains an ImageView, a TextView, a
 * nested FrameLayout, an ExWebView and a plain View, each found by ID. inflate builds the
 * hierarchy, optionally adds it to a parent, and calls bind. bind fetches each child, fails on the
 * first absent one, and constructs the binding. The root doubles as activityFragmentRoot, so
 * rootView and that field point to the same FrameLayout.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.ExWebView;
import com.xxsy.btgame.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView activityFragmentRefresh;

  @NonNull
  public final FrameLayout activityFragmentRoot;

  @NonNull
  public final TextView activityFragmentTitle;

  @NonNull
  public final FrameLayout activityFragmentTitleBar;

  @NonNull
  public final ExWebView activityFragmentWebview;

  @NonNull
  public final View viewStatusBar;

  public FragmentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityFragmentRefresh, @NonNull FrameLayout activityFragmentRoot,
      @NonNull TextView activityFragmentTitle, @NonNull FrameLayout activityFragmentTitleBar,
      @NonNull ExWebView activityFragmentWebview, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.activityFragmentRefresh = activityFragmentRefresh;
    this.activityFragmentRoot = activityFragmentRoot;
    this.activityFragmentTitle = activityFragmentTitle;
    this.activityFragmentTitleBar = activityFragmentTitleBar;
    this.activityFragmentWebview = activityFragmentWebview;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here. Passing parent without attaching gives the root
   * layout params from parent. A true attachToParent requires a non-null parent, and the view is
   * added before bind can throw.
   */
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id keeps the last ID tried. For example, if activity_fragment_webview is missing, the
    // refresh, title and title-bar lookups have passed and the message names
    // activity_fragment_webview.
    missingId: {
      id = R.id.activity_fragment_refresh;
      ImageView activityFragmentRefresh = (ImageView) rootView.findViewById(id);
      if (activityFragmentRefresh == null) {
        break missingId;
      }

      // activityFragmentRoot is the root itself, cast rather than looked up, so it never reaches
      // the missing-view path. A root that is not a FrameLayout throws ClassCastException here,
      // after only the refresh lookup has run.
      FrameLayout activityFragmentRoot = (FrameLayout) rootView;

      id = R.id.activity_fragment_title;
      TextView activityFragmentTitle = (TextView) rootView.findViewById(id);
      if (activityFragmentTitle == null) {
        break missingId;
      }

      id = R.id.activity_fragment_title_bar;
      FrameLayout activityFragmentTitleBar = (FrameLayout) rootView.findViewById(id);
      if (activityFragmentTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_fragment_webview;
      ExWebView activityFragmentWebview = (ExWebView) rootView.findViewById(id);
      if (activityFragmentWebview == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // No cast is applied, so any view type carrying view_status_bar is accepted.
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityFragmentRoot, so both fields refer to
      // the same FrameLayout.
      return new FragmentActivityBinding(activityFragmentRoot, activityFragmentRefresh,
          activityFragmentRoot, activityFragmentTitle, activityFragmentTitleBar,
          activityFragmentWebview, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
