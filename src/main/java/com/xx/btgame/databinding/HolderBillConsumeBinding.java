/*
 * Wraps a bill consumption item view: bind finds amount, name, time and a nested RecyclerView
 * under a RelativeLayout root and hands them to the constructor. The lookups nest, so any missing
 * child ends in a NullPointerException that names its ID. The root is passed twice, once as root
 * and once as a parameter the constructor does not keep.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class HolderBillConsumeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView2 receives the same object as root2 from bind and is not stored.
     */
    public HolderBillConsumeBinding(@NonNull RelativeLayout root2, @NonNull TextView amount2, @NonNull TextView name2, @NonNull RelativeLayout rootView2, @NonNull TextView time2, @NonNull RecyclerView recyclerView2) {
        this.root = root2;
        this.amount = amount2;
        this.name = name2;
        this.time = time2;
        this.recyclerView = recyclerView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HolderBillConsumeBinding bind(@NonNull View rootView) {
        int id = R.id.holder_my_bill_consume_amount;
        TextView amount2 = (TextView) rootView.findViewById(id);
        if (amount2 != null) {
            id = R.id.holder_my_bill_consume_name;
            TextView name2 = (TextView) rootView.findViewById(id);
            if (name2 != null) {
                // The root cast happens between the name and time lookups, so a root that is not a
                // RelativeLayout throws ClassCastException before time or the RecyclerView is
                // checked.
                RelativeLayout rootView2 = (RelativeLayout) rootView;
                id = R.id.holder_my_bill_consume_time;
                TextView time2 = (TextView) rootView.findViewById(id);
                if (time2 != null) {
                    id = R.id.rv_my_bill_consumer;
                    RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(id);
                    if (recyclerView2 != null) {
                        // The same cast root fills both the first and fourth arguments.
                        return new HolderBillConsumeBinding(rootView2, amount2, name2, rootView2, time2, recyclerView2);
                    }
                }
            }
        }
        // Reached with id set to the ID whose lookup returned null, for example
        // rv_my_bill_consumer if only the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
