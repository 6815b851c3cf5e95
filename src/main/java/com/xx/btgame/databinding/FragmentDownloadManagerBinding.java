/*
 * Binds the fragment_download_manager layout, a RelativeLayout root holding a LinearLayout, two
 * TextViews and a RecyclerView. The one-argument inflate delegates to the three-argument form,
 * which builds the hierarchy, optionally adds it to a parent, and calls bind. bind looks up the
 * four children in a fixed order, throws naming the first one absent, and passes them to the
 * constructor.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class FragmentDownloadManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downloadManSubTitleBar;

  @NonNull
  public final TextView downloadManagerProcessing;

  @NonNull
  public final TextView downloadManagerStartOrStopAll;

  @NonNull
  public final RecyclerView downloadRecyclerView;

  public FragmentDownloadManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downloadManSubTitleBar, @NonNull TextView downloadManagerProcessing,
      @NonNull TextView downloadManagerStartOrStopAll,
      @NonNull RecyclerView downloadRecyclerView) {
    this.rootView = rootView;
    this.downloadManSubTitleBar = downloadManSubTitleBar;
    this.downloadManagerProcessing = downloadManagerProcessing;
    this.downloadManagerStartOrStopAll = downloadManagerStartOrStopAll;
    this.downloadRecyclerView = downloadRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-derived layout params while bind
    // still sees the layout's own root. A true attachToParent with a null parent fails at addView,
    // and the view is added before bind runs.
    View root = inflater.inflate(R.layout.fragment_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id keeps the last ID tried. For example, if download_manager_start_or_stop_all is missing,
    // the sub-title bar and processing lookups pass, id stays at that resource, and the exception
    // message ends with its name.
    missingId: {
      id = R.id.download_man_sub_title_bar;
      LinearLayout downloadManSubTitleBar = (LinearLayout) rootView.findViewById(id);
      if (downloadManSubTitleBar == null) {
        break missingId;
      }

      id = R.id.download_manager_processing;
      TextView downloadManagerProcessing = (TextView) rootView.findViewById(id);
      if (downloadManagerProcessing == null) {
        break missingId;
      }

      id = R.id.download_manager_start_or_stop_all;
      TextView downloadManagerStartOrStopAll = (TextView) rootView.findViewById(id);
      if (downloadManagerStartOrStopAll == null) {
        break missingId;
      }

      id = R.id.download_recycler_view;
      RecyclerView downloadRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (downloadRecyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all four
      // lookups have passed.
      return new FragmentDownloadManagerBinding((RelativeLayout) rootView, downloadManSubTitleBar,
          downloadManagerProcessing, downloadManagerStartOrStopAll, downloadRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
