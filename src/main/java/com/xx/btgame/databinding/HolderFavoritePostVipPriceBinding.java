/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for a cancel button, a game icon
 * and name, a time text, an expandable content text, and a content image and title. The static
 * bind method looks up every required child by id under the given root view, in a fixed order. If
 * any lookup fails, it throws a NullPointerException naming the first missing id. Otherwise it
 * builds the binding, and getRoot hands back the view that bind started from.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.flamingo.basic_lib.widget.ExpandableTextView;
import com.xxsy.btgame.R;

public final class HolderFavoritePostVipPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final ExpandableTextView vipPriceContent;

  @NonNull
  public final CommonImageView vipPriceContentImage;

  @NonNull
  public final TextView vipPriceContentTitle;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView time;

  /**
   * Only some parameters are kept, and the community-post arguments land in shorter field names:
   * for example, communityPostGameIcon becomes gameIcon and communityPostVipPriceContent becomes
   * vipPriceContent.
   */
  public HolderFavoritePostVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout communityPostCommentContentBottomRoot,
      @NonNull CommonImageView communityPostGameIcon,
      @NonNull ExpandableTextView communityPostVipPriceContent,
      @NonNull CommonImageView communityPostVipPriceContentImage,
      @NonNull LinearLayout communityPostVipPriceContentRoot,
      @NonNull TextView communityPostVipPriceContentTitle, @NonNull ConstraintLayout root,
      @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.gameIcon = communityPostGameIcon;
    this.vipPriceContent = communityPostVipPriceContent;
    this.vipPriceContentImage = communityPostVipPriceContentImage;
    this.vipPriceContentTitle = communityPostVipPriceContentTitle;
    this.gameName = gameName;
    this.time = time;
  }

  /**
   * Returns the exact view passed to bind, already cast to ConstraintLayout, so callers can attach
   * it directly as the row's item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostVipPriceBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched for, so after a break it still names
    // the view that could not be found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; the return inside
    // it runs only when all lookups succeed.
    missingId: {
      id = R.id.cancel_btn;
      // findViewById searches rootView and its descendants; if a view with this id exists but is
      // not a TextView, the cast throws ClassCastException instead of the missing-view error.
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // This container is required like the rest; if it is absent, bind throws and names
      // community_post_comment_content_bottom_root.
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

      id = R.id.community_post_vip_price_content;
      ExpandableTextView communityPostVipPriceContent = (ExpandableTextView) rootView.findViewById(id);
      if (communityPostVipPriceContent == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_image;
      CommonImageView communityPostVipPriceContentImage = (CommonImageView) rootView.findViewById(id);
      if (communityPostVipPriceContentImage == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_root;
      LinearLayout communityPostVipPriceContentRoot = (LinearLayout) rootView.findViewById(id);
      if (communityPostVipPriceContentRoot == null) {
        break missingId;
      }

      id = R.id.community_post_vip_price_content_title;
      TextView communityPostVipPriceContentTitle = (TextView) rootView.findViewById(id);
      if (communityPostVipPriceContentTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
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

      // The time id comes from com.sdk.R rather than the app's R, so the layout's time view must
      // carry that library's id.
      id = com.sdk.R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new HolderFavoritePostVipPriceBinding((ConstraintLayout) rootView, cancelBtn,
          communityPostCommentContentBottomRoot, communityPostGameIcon,
          communityPostVipPriceContent, communityPostVipPriceContentImage,
          communityPostVipPriceContentRoot, communityPostVipPriceContentTitle, root, gameName,
          point, time);
    }
    // Example: if every lookup before community_post_vip_price_content succeeds and that one
    // fails, id still holds its value, and the message ends with its full "package:type/entry"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
