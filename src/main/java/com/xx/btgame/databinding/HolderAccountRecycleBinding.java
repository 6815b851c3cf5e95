/*
 * Binds an already inflated account list item: bind looks up four children in order and wraps
 * them, together with the ConstraintLayout root, in final fields. The lookups nest, so the first
 * missing view stops the chain and its ID goes into a NullPointerException. There is no inflate
 * method, so callers inflate the item layout themselves and pass its root view to bind.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xxsy.btgame.R;

public final class HolderAccountRecycleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView accountNum;
    @NonNull
    public final LinearLayout gameUinContent;
    @NonNull
    public final CommonImageView icon;
    @NonNull
    public final TextView name;

    /**
     * Stores each argument as given; only bind guarantees that none of them is null.
     */
    public HolderAccountRecycleBinding(@NonNull ConstraintLayout root2, @NonNull TextView accountNum2, @NonNull LinearLayout gameUinContent2, @NonNull CommonImageView icon2, @NonNull TextView name2) {
        this.root = root2;
        this.accountNum = accountNum2;
        this.gameUinContent = gameUinContent2;
        this.icon = icon2;
        this.name = name2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HolderAccountRecycleBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure message can report the one that came
        // back null.
        int id = R.id.account_num;
        TextView accountNum2 = (TextView) rootView.findViewById(id);
        if (accountNum2 != null) {
            id = R.id.game_uin_content;
            LinearLayout gameUinContent2 = (LinearLayout) rootView.findViewById(id);
            if (gameUinContent2 != null) {
                // the icon id comes from the SDK's resources
                id = com.sdk.R.id.icon;
                // The cast assumes the view found under this ID is a CommonImageView; any other
                // type throws ClassCastException.
                CommonImageView icon2 = (CommonImageView) rootView.findViewById(id);
                if (icon2 != null) {
                    id = R.id.name;
                    TextView name2 = (TextView) rootView.findViewById(id);
                    if (name2 != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws.
                        return new HolderAccountRecycleBinding((ConstraintLayout) rootView, accountNum2, gameUinContent2, icon2, name2);
                    }
                }
            }
        }
        // Example: if game_uin_content is missing, id still holds that ID and the message carries
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
