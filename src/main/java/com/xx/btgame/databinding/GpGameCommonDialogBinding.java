/*
 * Turns the gp_game_common_dialog layout into a binding with four required TextViews and a
 * LinearLayout root. inflate creates the view tree and optionally attaches it, then bind walks a
 * fixed ID array, stops at the first absent view, and passes the found views to the private
 * constructor by position.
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

import com.xxsy.btgame.R;

/**
 * The confirm dialog's views (gp_game_common_dialog): title, message and the cancel and confirm
 * buttons.
 */
public final class GpGameCommonDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    /**
     * Private, so bind, directly or through inflate, is the only way to get an instance, and every
     * field is therefore non-null.
     */
    private GpGameCommonDialogBinding(@NonNull LinearLayout root, @NonNull TextView title,
            @NonNull TextView message, @NonNull TextView cancel, @NonNull TextView confirm) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static GpGameCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached but with parent's layout params, then adds the root by hand if asked;
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.gp_game_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpGameCommonDialogBinding bind(@NonNull View rootView) {
        // The array order must match the constructor order (index 0 title, 1 message, 2 cancel, 3
        // confirm); reordering one without the other swaps fields.
        int[] ids = {R.id.gp_game_dialog_title, R.id.gp_game_dialog_message, R.id.gp_game_dialog_cancel, R.id.gp_game_dialog_confirm};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // Views found before the missing one are discarded; for example, a missing cancel
                // view throws after title and message were already found.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to LinearLayout only after all four children are found, so a root of
        // another type throws ClassCastException here.
        return new GpGameCommonDialogBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
    }
}
