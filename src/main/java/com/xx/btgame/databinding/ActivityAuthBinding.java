/*
 * Binds the auth layout to typed views for an authorization screen: the account and nickname
 * texts, the game icon, the login and switch-account actions, and the title bar. inflate builds
 * the tree and passes the root to bind. bind looks up seven ids in order and throws a
 * NullPointerException naming the first missing one. The app icon lookup is required as well, so
 * bind fails if the layout lacks it.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authAccount;

  @NonNull
  public final ImageView authGameIcon;

  @NonNull
  public final TextView authLogin;

  @NonNull
  public final TextView authNickname;

  @NonNull
  public final TextView authSwitchAccount;

  @NonNull
  public final CommonTitleBar authTitleBar;

  public ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView authAccount,
      @NonNull ImageView authAppIcon, @NonNull ImageView authGameIcon, @NonNull TextView authLogin,
      @NonNull TextView authNickname, @NonNull TextView authSwitchAccount,
      @NonNull CommonTitleBar authTitleBar) {
    this.rootView = rootView;
    this.authAccount = authAccount;
    this.authGameIcon = authGameIcon;
    this.authLogin = authLogin;
    this.authNickname = authNickname;
    this.authSwitchAccount = authSwitchAccount;
    this.authTitleBar = authTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, since attach is false. Passing
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null lookup leaves this block with id holding the failing resource id, skipping
    // construction of the holder.
    missingId: {
      id = R.id.auth_account;
      TextView authAccount = rootView.findViewById(id);
      if (authAccount == null) {
        break missingId;
      }

      id = R.id.auth_app_icon;
      ImageView authAppIcon = rootView.findViewById(id);
      if (authAppIcon == null) {
        break missingId;
      }

      id = R.id.auth_game_icon;
      ImageView authGameIcon = rootView.findViewById(id);
      if (authGameIcon == null) {
        break missingId;
      }

      id = R.id.auth_login;
      TextView authLogin = rootView.findViewById(id);
      if (authLogin == null) {
        break missingId;
      }

      id = R.id.auth_nickname;
      TextView authNickname = rootView.findViewById(id);
      if (authNickname == null) {
        break missingId;
      }

      id = R.id.auth_switch_account;
      TextView authSwitchAccount = rootView.findViewById(id);
      if (authSwitchAccount == null) {
        break missingId;
      }

      id = R.id.auth_title_bar;
      CommonTitleBar authTitleBar = rootView.findViewById(id);
      if (authTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all seven lookups succeed, and
      // otherwise throws ClassCastException.
      return new ActivityAuthBinding((LinearLayout) rootView, authAccount, authAppIcon,
          authGameIcon, authLogin, authNickname, authSwitchAccount, authTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
