/*
 * Gives typed access to the views of the dialog_download_bottom_tip layout: three TextViews and a
 * CheckBox under a ConstraintLayout root. Both inflate overloads build the hierarchy from the
 * layout resource and hand its root to bind. bind looks up each required child by ID and throws if
 * one is absent; otherwise it passes the views to the constructor, which stores them in public
 * final fields. getRoot returns the root the host should display.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class DialogDownloadBottomTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadBottomConfirmBt;

  @NonNull
  public final CheckBox downloadBottomNoMoreCheckBox;

  @NonNull
  public final TextView downloadBottomTipContent;

  @NonNull
  public final TextView downloadBottomTitle;

  public DialogDownloadBottomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadBottomConfirmBt, @NonNull CheckBox downloadBottomNoMoreCheckBox,
      @NonNull TextView downloadBottomTipContent, @NonNull TextView downloadBottomTitle,
      @NonNull LinearLayout downloadTipsNoMoreLayout) {
    this.rootView = rootView;
    this.downloadBottomConfirmBt = downloadBottomConfirmBt;
    this.downloadBottomNoMoreCheckBox = downloadBottomNoMoreCheckBox;
    this.downloadBottomTipContent = downloadBottomTipContent;
    this.downloadBottomTitle = downloadBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DialogDownloadBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_download_bottom_tip, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null. The view is
    // added before bind runs, so if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBottomTipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the last ID tried, so the exception names the first missing view in lookup
    // order. For example, if download_bottom_tip_content is absent, the confirm and check-box
    // lookups pass, id is left at that resource, and its name ends the message.
    missingId: {
      id = R.id.download_bottom_confirm_bt;
      TextView downloadBottomConfirmBt = (TextView) rootView.findViewById(id);
      if (downloadBottomConfirmBt == null) {
        break missingId;
      }

      id = R.id.download_bottom_no_more_check_box;
      CheckBox downloadBottomNoMoreCheckBox = (CheckBox) rootView.findViewById(id);
      if (downloadBottomNoMoreCheckBox == null) {
        break missingId;
      }

      id = R.id.download_bottom_tip_content;
      TextView downloadBottomTipContent = (TextView) rootView.findViewById(id);
      if (downloadBottomTipContent == null) {
        break missingId;
      }

      id = R.id.download_bottom_title;
      TextView downloadBottomTitle = (TextView) rootView.findViewById(id);
      if (downloadBottomTitle == null) {
        break missingId;
      }

      id = R.id.download_tips_no_more_layout;
      LinearLayout downloadTipsNoMoreLayout = (LinearLayout) rootView.findViewById(id);
      if (downloadTipsNoMoreLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, if the layout root is
      // not a ConstraintLayout, and it runs only after all five lookups succeed.
      return new DialogDownloadBottomTipBinding((ConstraintLayout) rootView, downloadBottomConfirmBt,
          downloadBottomNoMoreCheckBox, downloadBottomTipContent, downloadBottomTitle,
          downloadTipsNoMoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
