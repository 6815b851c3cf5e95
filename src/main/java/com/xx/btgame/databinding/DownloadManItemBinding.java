/*
 * Binds an already-inflated download list item. bind looks up nine views by ID under a
 * LinearLayout root and throws at the first one missing. Otherwise it passes the views and the
 * root to the constructor, which stores them in public final fields. The class has no inflate
 * method, so callers inflate the item layout themselves and pass its root to bind. The root is
 * exposed twice, as rootView and as gpGameDownloadManLl, and both hold the same LinearLayout.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xx.btgame.view.widget.download.DownloadProgressBar;
import com.xxsy.btgame.R;

public final class DownloadManItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView downloadManItemBottomDesc;

  @NonNull
  public final ImageView gpGameDownloadItemClose;

  /**
   * This is the project's DownloadProgressBar widget, a separate view from the plain ProgressBar
   * held in gpGameDownloadManItemProgress.
   */
  @NonNull
  public final DownloadProgressBar gpGameDownloadItemDownloadPb;

  @NonNull
  public final TextView gpGameDownloadManItemDesc;

  @NonNull
  public final TextView gpGameDownloadManItemFinishSize;

  @NonNull
  public final CommonImageView gpGameDownloadManItemIcon;

  @NonNull
  public final TextView gpGameDownloadManItemName;

  @NonNull
  public final ProgressBar gpGameDownloadManItemProgress;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout gpGameDownloadManLl;

  public DownloadManItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadManItemBottomDesc, @NonNull ImageView gpGameDownloadItemClose,
      @NonNull DownloadProgressBar gpGameDownloadItemDownloadPb,
      @NonNull RelativeLayout gpGameDownloadManItem, @NonNull TextView gpGameDownloadManItemDesc,
      @NonNull TextView gpGameDownloadManItemFinishSize,
      @NonNull CommonImageView gpGameDownloadManItemIcon,
      @NonNull TextView gpGameDownloadManItemName,
      @NonNull ProgressBar gpGameDownloadManItemProgress,
      @NonNull LinearLayout gpGameDownloadManLl) {
    this.rootView = rootView;
    this.downloadManItemBottomDesc = downloadManItemBottomDesc;
    this.gpGameDownloadItemClose = gpGameDownloadItemClose;
    this.gpGameDownloadItemDownloadPb = gpGameDownloadItemDownloadPb;
    this.gpGameDownloadManItemDesc = gpGameDownloadManItemDesc;
    this.gpGameDownloadManItemFinishSize = gpGameDownloadManItemFinishSize;
    this.gpGameDownloadManItemIcon = gpGameDownloadManItemIcon;
    this.gpGameDownloadManItemName = gpGameDownloadManItemName;
    this.gpGameDownloadManItemProgress = gpGameDownloadManItemProgress;
    this.gpGameDownloadManLl = gpGameDownloadManLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of an inflated item. All nine looked-up views must be present, including the
   * RelativeLayout under gp_game_download_man_item, or bind throws NullPointerException naming the
   * first absent one.
   */
  @NonNull
  public static DownloadManItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id keeps the last ID tried. For example, if gp_game_download_man_item_icon is missing, the
    // six earlier lookups succeed, id stays at that resource, and the exception message ends with
    // its resource name.
    missingId: {
      id = R.id.download_man_item_bottom_desc;
      TextView downloadManItemBottomDesc = (TextView) rootView.findViewById(id);
      if (downloadManItemBottomDesc == null) {
        break missingId;
      }

      id = R.id.gp_game_download_main_item_close;
      ImageView gpGameDownloadItemClose = (ImageView) rootView.findViewById(id);
      if (gpGameDownloadItemClose == null) {
        break missingId;
      }

      id = R.id.gp_game_download_main_item_download_pb;
      DownloadProgressBar gpGameDownloadItemDownloadPb = (DownloadProgressBar) rootView.findViewById(id);
      if (gpGameDownloadItemDownloadPb == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item;
      RelativeLayout gpGameDownloadManItem = (RelativeLayout) rootView.findViewById(id);
      if (gpGameDownloadManItem == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_desc;
      TextView gpGameDownloadManItemDesc = (TextView) rootView.findViewById(id);
      if (gpGameDownloadManItemDesc == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_finish_size;
      TextView gpGameDownloadManItemFinishSize = (TextView) rootView.findViewById(id);
      if (gpGameDownloadManItemFinishSize == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_icon;
      CommonImageView gpGameDownloadManItemIcon = (CommonImageView) rootView.findViewById(id);
      if (gpGameDownloadManItemIcon == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_name;
      TextView gpGameDownloadManItemName = (TextView) rootView.findViewById(id);
      if (gpGameDownloadManItemName == null) {
        break missingId;
      }

      id = R.id.gp_game_download_man_item_progress;
      ProgressBar gpGameDownloadManItemProgress = (ProgressBar) rootView.findViewById(id);
      if (gpGameDownloadManItemProgress == null) {
        break missingId;
      }

      // The root itself serves as this view, with no lookup, so this step can never take the
      // missing-view path. Instead, the cast throws ClassCastException if the item root is not a
      // LinearLayout.
      LinearLayout gpGameDownloadManLl = (LinearLayout) rootView;

      // The same root is passed in two places, as rootView and as gpGameDownloadManLl. Code that
      // treats them as different views would be acting on one object.
      return new DownloadManItemBinding((LinearLayout) rootView, downloadManItemBottomDesc,
          gpGameDownloadItemClose, gpGameDownloadItemDownloadPb, gpGameDownloadManItem,
          gpGameDownloadManItemDesc, gpGameDownloadManItemFinishSize, gpGameDownloadManItemIcon,
          gpGameDownloadManItemName, gpGameDownloadManItemProgress, gpGameDownloadManLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
