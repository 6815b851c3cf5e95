/*
 * Binds the pop_up_game_list_648 popup: a rounded RCRelativeLayout root holding a top decoration
 * image, a title, a content text and an OK button. inflate creates the tree and calls bind. bind
 * checks four child IDs in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.roundlayout.RCRelativeLayout;
import com.xxsy.btgame.R;

public final class PopUpGameList648Binding implements ViewBinding {
    @NonNull
    public final RCRelativeLayout rootLayout;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor keeps the root and the three TextViews. Argument order must match the call
     * in bind, because three parameters share the TextView type and a swap would not be caught at
     * compile time.
     */
    public PopUpGameList648Binding(@NonNull RCRelativeLayout rootLayout,
            @NonNull ImageView ivTopDecorate, @NonNull TextView okButton,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopUpGameList648Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding explicitly keeps parent's layout params
        // while leaving the choice to the caller. attachToParent true needs parent to be non-null.
        View root = inflater.inflate(R.layout.pop_up_game_list_648, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpGameList648Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The decoration image must exist for bind to succeed. It is checked first, so a
            // layout missing several views reports this ID.
            id = R.id.iv_top_decorate;
            ImageView ivTopDecorate = (ImageView) rootView.findViewById(id);
            if (ivTopDecorate == null) {
                break missingId;
            }

            id = R.id.tv_ok_button;
            TextView okButton = (TextView) rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.tv_pop_up_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_pop_up_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is an RCRelativeLayout. Otherwise
            // this throws ClassCastException after all the lookups have passed.
            return new PopUpGameList648Binding((RCRelativeLayout) rootView, ivTopDecorate, okButton,
                    contentText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
