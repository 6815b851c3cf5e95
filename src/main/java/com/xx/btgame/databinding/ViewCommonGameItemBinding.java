/*
 * Binds the view_common_game_item layout, whose root is a ConstraintLayout, to typed fields for
 * its icon, info, middle layout, name and tag container. inflate creates the layout detached, adds
 * it to a parent when asked, and hands it to bind. bind verifies each child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. getRoot returns the same
 * ConstraintLayout the constructor received.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.flamingo.basic_lib.widget.FlowLayout;
import com.flamingo.basic_lib.widget.ScrollTextView;
import com.xxsy.btgame.R;

public final class ViewCommonGameItemBinding implements ViewBinding {

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final LinearLayout midLayout;

    @NonNull
    public final ScrollTextView name;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FlowLayout tagContainer;

    /**
     * bind passes the same ConstraintLayout as both rootView and root, and the constructor stores
     * it as rootView.
     */
    public ViewCommonGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull CommonImageView icon, @NonNull LinearLayout info, @NonNull LinearLayout midLayout, @NonNull ScrollTextView name, @NonNull ConstraintLayout root, @NonNull FlowLayout tagContainer) {
        this.rootView = rootView;
        this.icon = icon;
        this.info = info;
        this.midLayout = midLayout;
        this.name = name;
        this.tagContainer = tagContainer;
    }

    @NonNull
    public static ViewCommonGameItemBinding bind(@NonNull View view) {
        // Lookups run in the order icon, info, mid layout, name, tag container. i is reassigned
        // before each one, so a missing info view yields a message naming
        // common_widget_game_item_info.
        int i = R.id.common_widget_game_item_icon;
        CommonImageView icon = (CommonImageView) view.findViewById(R.id.common_widget_game_item_icon);
        if (icon != null) {
            i = R.id.common_widget_game_item_info;
            LinearLayout info = (LinearLayout) view.findViewById(R.id.common_widget_game_item_info);
            if (info != null) {
                i = R.id.common_widget_game_item_mid_layout;
                LinearLayout midLayout = (LinearLayout) view.findViewById(R.id.common_widget_game_item_mid_layout);
                if (midLayout != null) {
                    i = R.id.common_widget_game_item_name;
                    ScrollTextView name = (ScrollTextView) view.findViewById(R.id.common_widget_game_item_name);
                    if (name != null) {
                        // The root is cast only after the first four children are found. A
                        // non-ConstraintLayout root with a missing icon therefore reports the
                        // missing id rather than a ClassCastException.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        i = R.id.common_widget_game_tag_container;
                        FlowLayout tagContainer = (FlowLayout) view.findViewById(R.id.common_widget_game_tag_container);
                        if (tagContainer != null) {
                            return new ViewCommonGameItemBinding(rootView, icon, info, midLayout, name, rootView, tagContainer);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewCommonGameItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root itself. addView then attaches
        // it when requested, which requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.view_common_game_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
