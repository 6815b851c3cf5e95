/*
 * Wraps an already inflated bill recharge item that has a RelativeLayout root and three TextViews
 * for amount, channel and time. bind looks them up in that order and throws a NullPointerException
 * naming the first one not found.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class HolderBillRechargeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView channel;
    @NonNull
    public final TextView time;

    /**
     * Stores the views as given; bind is the path that ensures all are present.
     */
    public HolderBillRechargeBinding(@NonNull RelativeLayout root2, @NonNull TextView amount2, @NonNull TextView channel2, @NonNull TextView time2) {
        this.root = root2;
        this.amount = amount2;
        this.channel = channel2;
        this.time = time2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HolderBillRechargeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so a failure reports the exact view.
        int id = R.id.holder_my_bill_recharge_amount;
        TextView amount2 = (TextView) rootView.findViewById(id);
        if (amount2 != null) {
            id = R.id.holder_my_bill_recharge_channel;
            TextView channel2 = (TextView) rootView.findViewById(id);
            if (channel2 != null) {
                id = R.id.holder_my_bill_recharge_time;
                TextView time2 = (TextView) rootView.findViewById(id);
                if (time2 != null) {
                    // The root is cast to RelativeLayout only after all three children were found;
                    // another root type throws ClassCastException.
                    return new HolderBillRechargeBinding((RelativeLayout) rootView, amount2, channel2, time2);
                }
            }
        }
        // Example: a missing channel view leaves id at holder_my_bill_recharge_channel, and the
        // time lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
