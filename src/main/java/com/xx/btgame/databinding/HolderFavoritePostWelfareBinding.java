/*
 * Binds a ConstraintLayout-rooted layout to typed fields for a cancel button, a game icon and
 * name, a time text and a PostWelfareContentView. bind finds each required child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find; otherwise it
 * constructs the binding around the same root it searched.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xx.btgame.module.community.view.PostWelfareContentView;
import com.xxsy.btgame.R;

public final class HolderFavoritePostWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView time;

  @NonNull
  public final PostWelfareContentView welfareContent;

  /**
   * Three arguments are accepted but have no field. The community-post icon is stored as gameIcon,
   * and the remaining views keep their parameter names.
   */
  public HolderFavoritePostWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout communityPostCommentContentBottomRoot,
      @NonNull CommonImageView communityPostGameIcon, @NonNull ConstraintLayout root,
      @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time,
      @NonNull PostWelfareContentView welfareContent) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.gameIcon = communityPostGameIcon;
    this.gameName = gameName;
    this.time = time;
    this.welfareContent = welfareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block through break with id still set to the failed id; only a
    // full set of views reaches the return.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.community_post_comment_content_bottom_root;
      RelativeLayout communityPostCommentContentBottomRoot = (RelativeLayout) rootView.findViewById(id);
      if (communityPostCommentContentBottomRoot == null) {
        break missingId;
      }

      id = R.id.community_post_game_icon;
      CommonImageView communityPostGameIcon = (CommonImageView) rootView.findViewById(id);
      if (communityPostGameIcon == null) {
        break missingId;
      }

      // Taken from the root itself by cast, so this step can only fail with ClassCastException,
      // never with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.game_name;
      TextView gameName = (TextView) rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = (ImageView) rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      // This id is resolved from com.sdk.R, not the app's R, so the time view in this layout must
      // use that library's id.
      id = com.sdk.R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // This is the last lookup. A view here that is not a PostWelfareContentView would throw
      // ClassCastException at this cast.
      id = R.id.tv_community_post_welfare_content;
      PostWelfareContentView welfareContent = (PostWelfareContentView) rootView.findViewById(id);
      if (welfareContent == null) {
        break missingId;
      }

      return new HolderFavoritePostWelfareBinding((ConstraintLayout) rootView, cancelBtn,
          communityPostCommentContentBottomRoot, communityPostGameIcon, root, gameName, point, time,
          welfareContent);
    }
    // Example: with cancel_btn found but community_post_game_icon absent, id equals the icon's id,
    // and the exception text ends with that resource's "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
