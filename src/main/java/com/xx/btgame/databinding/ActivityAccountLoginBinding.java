/*
 * Binds the account-login layout to typed view references for the login screen. inflate creates
 * the tree from the layout resource and passes its root to bind. bind looks up eleven children by
 * id in a fixed order and stops at the first missing one, throwing a NullPointerException that
 * names its resource. The holder is built only when every lookup succeeds, with the root cast to
 * LinearLayout. The fields are final, so a binding always reflects the single tree it was built
 * from.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xx.btgame.module.account.view.widget.LoginBottomLayout;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xx.btgame.view.widget.GameInputView;
import com.xx.btgame.view.widget.ResizeLayout;
import com.xxsy.btgame.R;

public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginBottomLayout accountLoginBottomLayout;

  @NonNull
  public final TextView activityLoginBtnLogin;

  @NonNull
  public final GameInputView activityLoginInputPassword;

  @NonNull
  public final GameInputView activityLoginInputUserId;

  @NonNull
  public final ScrollView activityLoginScrollView;

  @NonNull
  public final ImageView loginProtocolAgree;

  @NonNull
  public final LinearLayout loginProtocolLayout;

  @NonNull
  public final TextView loginProtocolTips;

  @NonNull
  public final CommonTitleBar titleBarLogin;

  /**
   * Assigns each passed view to its field without checks; bind is the path that guarantees none of
   * them is null.
   */
  public ActivityAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LoginBottomLayout accountLoginBottomLayout,
      @NonNull TextView activityLoginBtnLogin, @NonNull CommonImageView activityLoginHead,
      @NonNull GameInputView activityLoginInputPassword,
      @NonNull GameInputView activityLoginInputUserId, @NonNull ResizeLayout activityLoginRoot,
      @NonNull ScrollView activityLoginScrollView, @NonNull ImageView loginProtocolAgree,
      @NonNull LinearLayout loginProtocolLayout, @NonNull TextView loginProtocolTips,
      @NonNull CommonTitleBar titleBarLogin) {
    this.rootView = rootView;
    this.accountLoginBottomLayout = accountLoginBottomLayout;
    this.activityLoginBtnLogin = activityLoginBtnLogin;
    this.activityLoginInputPassword = activityLoginInputPassword;
    this.activityLoginInputUserId = activityLoginInputUserId;
    this.activityLoginScrollView = activityLoginScrollView;
    this.loginProtocolAgree = loginProtocolAgree;
    this.loginProtocolLayout = loginProtocolLayout;
    this.loginProtocolTips = loginProtocolTips;
    this.titleBarLogin = titleBarLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent: nothing is attached, and the root's params come
    // from the layout file as is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attach is false here so that addView below is the
    // single place the view joins the parent; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first failed lookup jumps to the throw below with id naming that view. Later ids are
    // never checked, so the message reports only the earliest missing view in this order.
    missingId: {
      id = R.id.account_login_bottom_layout;
      LoginBottomLayout accountLoginBottomLayout = rootView.findViewById(id);
      if (accountLoginBottomLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_login;
      TextView activityLoginBtnLogin = rootView.findViewById(id);
      if (activityLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_head;
      CommonImageView activityLoginHead = rootView.findViewById(id);
      if (activityLoginHead == null) {
        break missingId;
      }

      id = R.id.activity_login_input_password;
      GameInputView activityLoginInputPassword = rootView.findViewById(id);
      if (activityLoginInputPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_input_user_id;
      GameInputView activityLoginInputUserId = rootView.findViewById(id);
      if (activityLoginInputUserId == null) {
        break missingId;
      }

      // activity_login_root is searched from rootView, and findViewById also matches the view it
      // is called on, so this id may be on the root itself or any descendant.
      id = R.id.activity_login_root;
      ResizeLayout activityLoginRoot = rootView.findViewById(id);
      if (activityLoginRoot == null) {
        break missingId;
      }

      id = R.id.activity_login_scroll_view;
      ScrollView activityLoginScrollView = rootView.findViewById(id);
      if (activityLoginScrollView == null) {
        break missingId;
      }

      id = R.id.login_protocol_agree;
      ImageView loginProtocolAgree = rootView.findViewById(id);
      if (loginProtocolAgree == null) {
        break missingId;
      }

      id = R.id.login_protocol_layout;
      LinearLayout loginProtocolLayout = rootView.findViewById(id);
      if (loginProtocolLayout == null) {
        break missingId;
      }

      id = R.id.login_protocol_tips;
      TextView loginProtocolTips = rootView.findViewById(id);
      if (loginProtocolTips == null) {
        break missingId;
      }

      id = R.id.title_bar_login;
      CommonTitleBar titleBarLogin = rootView.findViewById(id);
      if (titleBarLogin == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAccountLoginBinding((LinearLayout) rootView, accountLoginBottomLayout,
          activityLoginBtnLogin, activityLoginHead, activityLoginInputPassword,
          activityLoginInputUserId, activityLoginRoot, activityLoginScrollView, loginProtocolAgree,
          loginProtocolLayout, loginProtocolTips, titleBarLogin);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message, and
    // throws NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
