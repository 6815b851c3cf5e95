/*
 * Binds the view_base_game_detail_top_desc layout, whose root is a RelativeLayout, to typed
 * fields. inflate creates the layout detached, adds it to the parent when asked, then passes it to
 * bind. bind checks five children by id in a fixed order and throws on the first absent one. The
 * root is handed to the constructor twice, as rootView and as root, and the constructor stores it
 * as rootView.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.flamingo.basic_lib.widget.FlowLayout;
import com.flamingo.basic_lib.widget.ScrollTextView;
import com.xxsy.btgame.R;

public final class ViewBaseGameDetailTopDescBinding implements ViewBinding {

    @NonNull
    public final TextView apkCategory;

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ScrollTextView title;

    @NonNull
    public final FlowLayout tagLayout;

    public ViewBaseGameDetailTopDescBinding(@NonNull RelativeLayout rootView, @NonNull TextView apkCategory, @NonNull CommonImageView icon, @NonNull RelativeLayout root, @NonNull ScrollTextView title, @NonNull FlowLayout tagLayout, @NonNull ViewStub stubDiscount) {
        this.rootView = rootView;
        this.apkCategory = apkCategory;
        this.icon = icon;
        this.title = title;
        this.tagLayout = tagLayout;
    }

    @NonNull
    public static ViewBaseGameDetailTopDescBinding bind(@NonNull View view) {
        int i = R.id.game_detail_top_desc_apk_category;
        TextView apkCategory = (TextView) view.findViewById(R.id.game_detail_top_desc_apk_category);
        if (apkCategory != null) {
            i = R.id.game_detail_top_desc_icon;
            CommonImageView icon = (CommonImageView) view.findViewById(R.id.game_detail_top_desc_icon);
            if (icon != null) {
                // The root is cast after the icon check and before the title lookup. A root of the
                // wrong type therefore surfaces as a ClassCastException only when the first two
                // children exist.
                RelativeLayout rootView = (RelativeLayout) view;
                i = R.id.game_detail_top_desc_title;
                ScrollTextView title = (ScrollTextView) view.findViewById(R.id.game_detail_top_desc_title);
                if (title != null) {
                    i = R.id.layout_game_detail_top_desc_tag;
                    FlowLayout tagLayout = (FlowLayout) view.findViewById(R.id.layout_game_detail_top_desc_tag);
                    if (tagLayout != null) {
                        // The ViewStub must still be present under stub_discount. If it cannot be
                        // found, binding ends with the exception below like any other missing
                        // child.
                        i = R.id.stub_discount;
                        ViewStub stubDiscount = (ViewStub) view.findViewById(R.id.stub_discount);
                        if (stubDiscount != null) {
                            return new ViewBaseGameDetailTopDescBinding(rootView, apkCategory, icon, rootView, title, tagLayout, stubDiscount);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewBaseGameDetailTopDescBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with the parent so the root gets its layout parameters, but with attachToRoot
        // false, so the returned view is the RelativeLayout root that bind casts. A true
        // attachToParent then needs a non-null viewGroup for addView.
        View root = layoutInflater.inflate(R.layout.view_base_game_detail_top_desc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
