/*
 * Binds the activity_forget_password layout to a next-button TextView, two GameInputView fields
 * for the phone number and SMS code, a tips TextView and a title bar. inflate builds the tree from
 * that layout and forwards its root to bind. bind looks up the five ids in order and either
 * constructs the binding with the LinearLayout root or throws a NullPointerException naming the
 * first id it could not find. All fields are final, so a binding keeps the views found at bind
 * time.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xx.btgame.view.widget.GameInputView;
import com.xxsy.btgame.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityForgetPasswordBtnNext;

  @NonNull
  public final GameInputView activityForgetPasswordPhoneNum;

  @NonNull
  public final GameInputView activityForgetPasswordSmsCode;

  @NonNull
  public final TextView activityForgetPasswordTips;

  @NonNull
  public final CommonTitleBar activityForgetPasswordTitleBar;

  /**
   * Arguments are positional. The two GameInputView parameters (phone number, then SMS code) can
   * be swapped without a compile error, and so can the two TextView parameters.
   */
  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityForgetPasswordBtnNext,
      @NonNull GameInputView activityForgetPasswordPhoneNum,
      @NonNull GameInputView activityForgetPasswordSmsCode,
      @NonNull TextView activityForgetPasswordTips,
      @NonNull CommonTitleBar activityForgetPasswordTitleBar) {
    this.rootView = rootView;
    this.activityForgetPasswordBtnNext = activityForgetPasswordBtnNext;
    this.activityForgetPasswordPhoneNum = activityForgetPasswordPhoneNum;
    this.activityForgetPasswordSmsCode = activityForgetPasswordSmsCode;
    this.activityForgetPasswordTips = activityForgetPasswordTips;
    this.activityForgetPasswordTitleBar = activityForgetPasswordTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the root is added to parent only by the explicit addView
    // and only when attachToParent is set. A non-null parent is then required.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_forget_password_btn_next;
      TextView activityForgetPasswordBtnNext = (TextView) rootView.findViewById(id);
      if (activityForgetPasswordBtnNext == null) {
        break missingId;
      }

      // Both input fields are cast to GameInputView. A view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.activity_forget_password_phone_num;
      GameInputView activityForgetPasswordPhoneNum = (GameInputView) rootView.findViewById(id);
      if (activityForgetPasswordPhoneNum == null) {
        break missingId;
      }

      id = R.id.activity_forget_password_sms_code;
      GameInputView activityForgetPasswordSmsCode = (GameInputView) rootView.findViewById(id);
      if (activityForgetPasswordSmsCode == null) {
        break missingId;
      }

      id = R.id.activity_forget_password_tips;
      TextView activityForgetPasswordTips = (TextView) rootView.findViewById(id);
      if (activityForgetPasswordTips == null) {
        break missingId;
      }

      id = R.id.activity_forget_password_title_bar;
      CommonTitleBar activityForgetPasswordTitleBar = (CommonTitleBar) rootView.findViewById(id);
      if (activityForgetPasswordTitleBar == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView,
          activityForgetPasswordBtnNext, activityForgetPasswordPhoneNum,
          activityForgetPasswordSmsCode, activityForgetPasswordTips,
          activityForgetPasswordTitleBar);
    }
    // Reachable only through break, so id is the id whose lookup came back null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
