/*
 * Binds the view_community_post_welfare_item layout, a ConstraintLayout with a tag ImageView and a
 * TextView, and keeps the root and the text view in fields. bind verifies both children and throws
 * an exception naming the first missing id. inflate creates the layout detached and attaches it
 * when asked.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class ViewCommunityPostWelfareItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItem;

    public ViewCommunityPostWelfareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull ImageView itemTag, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @NonNull
    public static ViewCommunityPostWelfareItemBinding bind(@NonNull View view) {
        // Here the root cast comes before the lookups, so a root that is not a ConstraintLayout
        // throws ClassCastException before any child is checked.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // If the tag image is present but the text view is not, i has moved on to
        // tv_community_post_welfare_item and the message names that id.
        int i = R.id.community_post_welfare_item_tag;
        ImageView itemTag = (ImageView) view.findViewById(R.id.community_post_welfare_item_tag);
        if (itemTag != null) {
            i = R.id.tv_community_post_welfare_item;
            TextView tvItem = (TextView) view.findViewById(R.id.tv_community_post_welfare_item);
            if (tvItem != null) {
                return new ViewCommunityPostWelfareItemBinding(rootView, rootView, itemTag, tvItem);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewCommunityPostWelfareItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_community_post_welfare_item, viewGroup, false);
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
