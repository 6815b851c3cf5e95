/*
 * Binds a ConstraintLayout-rooted item to a background view, a FavouriteDownloadButton, three gift
 * texts and a CommonGameItemView. bind finds the six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise the binding wraps the same root.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.common.view.widget.CommonGameItemView;
import com.xx.btgame.module.common.view.widget.FavouriteDownloadButton;
import com.xxsy.btgame.R;

public final class HolderGame648ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class under bg_gift_card satisfies bind.
   */
  @NonNull
  public final View giftCardBackground;

  @NonNull
  public final FavouriteDownloadButton downloadButton;

  @NonNull
  public final TextView checkGiftCode;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final CommonGameItemView gameInfo;

  public HolderGame648ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View giftCardBackground, @NonNull FavouriteDownloadButton downloadButton,
      @NonNull TextView checkGiftCode, @NonNull TextView giftContent, @NonNull TextView giftTitle,
      @NonNull CommonGameItemView gameInfo) {
    this.rootView = rootView;
    this.giftCardBackground = giftCardBackground;
    this.downloadButton = downloadButton;
    this.checkGiftCode = checkGiftCode;
    this.giftContent = giftContent;
    this.giftTitle = giftTitle;
    this.gameInfo = gameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGame648ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_gift_card;
      // No cast is needed here, so unlike the lookups below, this one can only fail by being
      // missing, never with ClassCastException.
      View giftCardBackground = rootView.findViewById(id);
      if (giftCardBackground == null) {
        break missingId;
      }

      id = R.id.btn_download;
      // A view with this id that is not a FavouriteDownloadButton throws ClassCastException at
      // this cast rather than the missing-view error.
      FavouriteDownloadButton downloadButton = (FavouriteDownloadButton) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.tv_check_gift_code;
      TextView checkGiftCode = (TextView) rootView.findViewById(id);
      if (checkGiftCode == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView giftContent = (TextView) rootView.findViewById(id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView giftTitle = (TextView) rootView.findViewById(id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.view_game_info;
      // Last lookup. Reaching the return below means all six ids resolved to views of the expected
      // types.
      CommonGameItemView gameInfo = (CommonGameItemView) rootView.findViewById(id);
      if (gameInfo == null) {
        break missingId;
      }

      return new HolderGame648ItemBinding((ConstraintLayout) rootView, giftCardBackground,
          downloadButton, checkGiftCode, giftContent, giftTitle, gameInfo);
    }
    // Example: if tv_gift_content is absent, id was last set to it before the break, so the
    // message names that id and not tv_check_gift_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
