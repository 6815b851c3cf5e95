/*
 * Binds the account-register layout to typed views: the policy-agree image, three GameInputView
 * fields for old password, password and confirmation, the submit text, the title bar, the tips
 * texts and the protocol row. inflate creates the tree from the layout resource and passes its
 * root to bind. bind looks up nine ids in a fixed order and throws a NullPointerException naming
 * the first missing view. The root is cast to RelativeLayout before the last lookup and again when
 * the holder is built. Callers read the views through the public final fields, and nothing changes
 * after construction.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xx.btgame.view.widget.GameInputView;
import com.xxsy.btgame.R;

public final class ActivityAccountRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView activityAgreePolicy;

  @NonNull
  public final GameInputView activityArRpbopLlIdOldPassword;

  @NonNull
  public final GameInputView activityArRpbopPassword;

  @NonNull
  public final GameInputView activityArRpbopPasswordConfirm;

  @NonNull
  public final TextView activityArRpbopRegisterSubmit;

  @NonNull
  public final CommonTitleBar activityArRpbopTitleBar;

  @NonNull
  public final TextView activityArTips;

  @NonNull
  public final LinearLayout activityGpRegisterProtocolLayout;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Copies the given views into fields without null checks; only bind ensures they were all found.
   */
  public ActivityAccountRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityAgreePolicy,
      @NonNull GameInputView activityArRpbopLlIdOldPassword,
      @NonNull GameInputView activityArRpbopPassword,
      @NonNull GameInputView activityArRpbopPasswordConfirm,
      @NonNull TextView activityArRpbopRegisterSubmit,
      @NonNull CommonTitleBar activityArRpbopTitleBar, @NonNull TextView activityArTips,
      @NonNull LinearLayout activityGpRegisterProtocolLayout, @NonNull RelativeLayout layout,
      @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.activityAgreePolicy = activityAgreePolicy;
    this.activityArRpbopLlIdOldPassword = activityArRpbopLlIdOldPassword;
    this.activityArRpbopPassword = activityArRpbopPassword;
    this.activityArRpbopPasswordConfirm = activityArRpbopPasswordConfirm;
    this.activityArRpbopRegisterSubmit = activityArRpbopRegisterSubmit;
    this.activityArRpbopTitleBar = activityArRpbopTitleBar;
    this.activityArTips = activityArTips;
    this.activityGpRegisterProtocolLayout = activityGpRegisterProtocolLayout;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only provides layout params. Attaching is done
    // by addView when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null result at any step breaks out with id still set to that step's resource, so the
    // message names the first missing view in this order.
    missingId: {
      id = R.id.activity_agree_policy;
      ImageView activityAgreePolicy = rootView.findViewById(id);
      if (activityAgreePolicy == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_ll_id_old_password;
      GameInputView activityArRpbopLlIdOldPassword = rootView.findViewById(id);
      if (activityArRpbopLlIdOldPassword == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_password;
      GameInputView activityArRpbopPassword = rootView.findViewById(id);
      if (activityArRpbopPassword == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_password_confirm;
      GameInputView activityArRpbopPasswordConfirm = rootView.findViewById(id);
      if (activityArRpbopPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_register_submit;
      TextView activityArRpbopRegisterSubmit = rootView.findViewById(id);
      if (activityArRpbopRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_title_bar;
      CommonTitleBar activityArRpbopTitleBar = rootView.findViewById(id);
      if (activityArRpbopTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_ar_tips;
      TextView activityArTips = rootView.findViewById(id);
      if (activityArTips == null) {
        break missingId;
      }

      id = R.id.activity_gp_register_protocol_layout;
      LinearLayout activityGpRegisterProtocolLayout = rootView.findViewById(id);
      if (activityGpRegisterProtocolLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_title_tips is checked, rather than the missing-view
      // error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_title_tips;
      TextView tvTitleTips = rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      return new ActivityAccountRegisterBinding((RelativeLayout) rootView, activityAgreePolicy,
          activityArRpbopLlIdOldPassword, activityArRpbopPassword, activityArRpbopPasswordConfirm,
          activityArRpbopRegisterSubmit, activityArRpbopTitleBar, activityArTips,
          activityGpRegisterProtocolLayout, layout, tvTitleTips);
    }
    // The numeric id is turned into its resource name, in package:type/entry form, so the
    // exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
