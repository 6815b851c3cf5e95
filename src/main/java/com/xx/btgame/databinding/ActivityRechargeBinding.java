/*
 * Looks up the seven views of one layout by id once and keeps them as typed, non-null fields.
 * inflate inflates the layout and hands its root to bind. bind returns the binding only when every
 * view is found; otherwise it throws, naming the first id that is missing.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

/**
 * Typed handles to the views of activity_recharge.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText rechargeAmount;

  @NonNull
  public final RadioGroup rechargeChannel;

  @NonNull
  public final RadioButton rechargeChannelAlipay;

  @NonNull
  public final RadioButton rechargeChannelWechat;

  @NonNull
  public final TextView rechargePay;

  @NonNull
  public final TextView rechargeResult;

  @NonNull
  public final EditText rechargeVoucher;

  /**
   * Takes views that were already found; bind is what guarantees they are non-null.
   */
  public ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull EditText rechargeAmount,
      @NonNull RadioGroup rechargeChannel, @NonNull RadioButton rechargeChannelAlipay,
      @NonNull RadioButton rechargeChannelWechat, @NonNull TextView rechargePay,
      @NonNull TextView rechargeResult, @NonNull EditText rechargeVoucher) {
    this.rootView = rootView;
    this.rechargeAmount = rechargeAmount;
    this.rechargeChannel = rechargeChannel;
    this.rechargeChannelAlipay = rechargeChannelAlipay;
    this.rechargeChannelWechat = rechargeChannelWechat;
    this.rechargePay = rechargePay;
    this.rechargeResult = rechargeResult;
    this.rechargeVoucher = rechargeVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from being returned in place of the layout root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // Attaching is done by addView, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.recharge_amount;
      // The explicit cast throws ClassCastException if the view with this id is of another type.
      EditText rechargeAmount = (EditText) rootView.findViewById(id);
      if (rechargeAmount == null) {
        break missingId;
      }

      id = R.id.recharge_channel;
      RadioGroup rechargeChannel = (RadioGroup) rootView.findViewById(id);
      if (rechargeChannel == null) {
        break missingId;
      }

      id = R.id.recharge_channel_alipay;
      RadioButton rechargeChannelAlipay = (RadioButton) rootView.findViewById(id);
      if (rechargeChannelAlipay == null) {
        break missingId;
      }

      id = R.id.recharge_channel_wechat;
      RadioButton rechargeChannelWechat = (RadioButton) rootView.findViewById(id);
      if (rechargeChannelWechat == null) {
        break missingId;
      }

      id = R.id.recharge_pay;
      TextView rechargePay = (TextView) rootView.findViewById(id);
      if (rechargePay == null) {
        break missingId;
      }

      id = R.id.recharge_result;
      TextView rechargeResult = (TextView) rootView.findViewById(id);
      if (rechargeResult == null) {
        break missingId;
      }

      id = R.id.recharge_voucher;
      EditText rechargeVoucher = (EditText) rootView.findViewById(id);
      if (rechargeVoucher == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded, in order from amount to voucher; the
      // root itself must be a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, rechargeAmount, rechargeChannel,
          rechargeChannelAlipay, rechargeChannelWechat, rechargePay, rechargeResult,
          rechargeVoucher);
    }
    // getResourceName turns the id into its package:type/entry name, so a missing voucher view is
    // reported with an id/recharge_voucher name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
