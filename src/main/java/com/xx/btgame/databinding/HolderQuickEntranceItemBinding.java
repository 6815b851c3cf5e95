/*
 * Wraps an already inflated quick entrance item. bind finds the icon and the name text under the
 * given view and returns the binding with the LinearLayout root. There is no inflate method, so
 * the caller supplies the inflated root.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xxsy.btgame.R;

/** Binding for holder_quick_entrance_item: an entrance's icon above its name in a LinearLayout root. */
public final class HolderQuickEntranceItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonImageView ivEntranceIcon;

    @NonNull
    public final TextView tvEntranceName;

    public HolderQuickEntranceItemBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView ivEntranceIcon, @NonNull TextView tvEntranceName) {
        this.rootView = rootView;
        this.ivEntranceIcon = ivEntranceIcon;
        this.tvEntranceName = tvEntranceName;
    }

    @NonNull
    public static HolderQuickEntranceItemBinding bind(@NonNull View view) {
        // i tracks the id being looked up. If the icon or the name is absent, the exception
        // carries that id's resource name. The icon is checked before the name.
        int i = R.id.iv_entrance_icon;
        CommonImageView ivEntranceIcon = (CommonImageView) view.findViewById(i);
        if (ivEntranceIcon != null) {
            i = R.id.tv_entrance_name;
            TextView tvEntranceName = (TextView) view.findViewById(i);
            if (tvEntranceName != null) {
                // Both children must be present, and the view itself must be a LinearLayout for
                // this cast.
                return new HolderQuickEntranceItemBinding((LinearLayout) view, ivEntranceIcon, tvEntranceName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
