/*
 * Wraps the personal-info item layout, which holds an info number in a PriceTextView and a title
 * TextView under a LinearLayout root. Callers either inflate the layout and get a binding back, or
 * pass an already inflated root to bind. bind looks up both children by ID and fails fast if
 * either is absent.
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

import com.xx.btgame.view.widget.PriceTextView;
import com.xxsy.btgame.R;

/**
 * 我的-个人信息
 */
public final class MineInfoItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final PriceTextView infoNum;

    @NonNull
    public final TextView infoTitle;

    public MineInfoItemBinding(@NonNull LinearLayout rootLayout, @NonNull PriceTextView infoNum,
            @NonNull TextView infoTitle) {
        this.rootLayout = rootLayout;
        this.infoNum = infoNum;
        this.infoTitle = infoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MineInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout params without
        // adding the view. Adding happens only on request, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.mine_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before checking it, so breaking out of this block leaves
        // id naming the first view that was not found.
        missingId: {
            id = R.id.mine_info_num;
            PriceTextView infoNum = (PriceTextView) rootView.findViewById(id);
            if (infoNum == null) {
                break missingId;
            }

            id = R.id.mine_info_title;
            TextView infoTitle = (TextView) rootView.findViewById(id);
            if (infoTitle == null) {
                break missingId;
            }

            return new MineInfoItemBinding((LinearLayout) rootView, infoNum, infoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
