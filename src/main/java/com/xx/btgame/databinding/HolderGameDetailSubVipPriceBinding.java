/*
 * Binds a ConstraintLayout-rooted holder to a title text and a GameDetailSubVIPPriceView. bind
 * also requires an RCRelativeLayout under vip_price_content_root. It checks the three ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.game_detail.widget.GameDetailSubVIPPriceView;
import com.xx.btgame.view.widget.roundlayout.RCRelativeLayout;
import com.xxsy.btgame.R;

public final class HolderGameDetailSubVipPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView vipPriceTitle;

  @NonNull
  public final GameDetailSubVIPPriceView vipPriceContent;

  /**
   * Only vipPriceTitle and vipPriceContent get fields; the root argument and vipPriceContentRoot
   * are accepted but not kept.
   */
  public HolderGameDetailSubVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView vipPriceTitle,
      @NonNull GameDetailSubVIPPriceView vipPriceContent, @NonNull RCRelativeLayout vipPriceContentRoot) {
    this.rootView = rootView;
    this.vipPriceTitle = vipPriceTitle;
    this.vipPriceContent = vipPriceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailSubVipPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not looked up, so a root of another class fails here with ClassCastException before
      // any id is set.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_vip_price_title;
      TextView vipPriceTitle = (TextView) rootView.findViewById(id);
      if (vipPriceTitle == null) {
        break missingId;
      }

      id = R.id.vip_price_content;
      GameDetailSubVIPPriceView vipPriceContent = (GameDetailSubVIPPriceView) rootView.findViewById(id);
      if (vipPriceContent == null) {
        break missingId;
      }

      // Required even though no field holds it: if this container is absent or null, bind throws
      // and names vip_price_content_root.
      id = R.id.vip_price_content_root;
      RCRelativeLayout vipPriceContentRoot = (RCRelativeLayout) rootView.findViewById(id);
      if (vipPriceContentRoot == null) {
        break missingId;
      }

      return new HolderGameDetailSubVipPriceBinding((ConstraintLayout) rootView, root, vipPriceTitle,
          vipPriceContent, vipPriceContentRoot);
    }
    // Example: with the title found but vip_price_content missing, id holds that id, and the
    // message ends with its "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
