/*
 * Binds the activity_download_and_update layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up the indicator, title bar, view pager and
 * nav bar by id. It then passes them, with the root, to the constructor. A binding is produced
 * only when all four views are found; otherwise the first id in lookup order that finds nothing is
 * turned into its resource name and thrown in a NullPointerException. getRoot returns the view
 * bind received, so the layout's top element must be a LinearLayout.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.viewpager.TabIndicator;
import com.flamingo.basic_lib.widget.viewpager.ViewPagerCompat;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

/**
 * Instances are immutable: every field is final and set once by the constructor.
 */
public final class ActivityDownloadAndUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator downloadIndicator;

  @NonNull
  public final CommonTitleBar downloadTitleBar;

  @NonNull
  public final ViewPagerCompat downloadViewpager;

  @NonNull
  public final FrameLayout navBar;

  public ActivityDownloadAndUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator downloadIndicator, @NonNull CommonTitleBar downloadTitleBar,
      @NonNull ViewPagerCompat downloadViewpager, @NonNull FrameLayout navBar) {
    this.rootView = rootView;
    this.downloadIndicator = downloadIndicator;
    this.downloadTitleBar = downloadTitleBar;
    this.downloadViewpager = downloadViewpager;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_and_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadAndUpdateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_indicator;
      TabIndicator downloadIndicator = (TabIndicator) rootView.findViewById(id);
      if (downloadIndicator == null) {
        break missingId;
      }

      id = R.id.download_title_bar;
      CommonTitleBar downloadTitleBar = (CommonTitleBar) rootView.findViewById(id);
      if (downloadTitleBar == null) {
        break missingId;
      }

      id = R.id.download_viewpager;
      ViewPagerCompat downloadViewpager = (ViewPagerCompat) rootView.findViewById(id);
      if (downloadViewpager == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      FrameLayout navBar = (FrameLayout) rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, rather than the missing-view error, when the root is
      // not a LinearLayout.
      return new ActivityDownloadAndUpdateBinding((LinearLayout) rootView, downloadIndicator,
          downloadTitleBar, downloadViewpager, navBar);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. When several
    // views are missing, the first in the order above is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
