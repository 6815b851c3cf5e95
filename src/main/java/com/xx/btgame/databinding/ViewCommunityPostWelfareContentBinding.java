/*
 * Binds the view_community_post_welfare_content layout, whose root is a ConstraintLayout, to a
 * bottom ConstraintLayout, its title TextView and a LinearLayout content area. bind checks these
 * three children in order and throws an exception naming the first missing id. inflate creates the
 * layout detached, attaches it by hand when asked, then binds it.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class ViewCommunityPostWelfareContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout bottomRoot;

    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind passes the root as both rootView and root. The constructor keeps rootView and the three
     * children.
     */
    public ViewCommunityPostWelfareContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomRoot, @NonNull TextView bottomTitle, @NonNull LinearLayout contentRoot, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.bottomRoot = bottomRoot;
        this.bottomTitle = bottomTitle;
        this.contentRoot = contentRoot;
    }

    @NonNull
    public static ViewCommunityPostWelfareContentBinding bind(@NonNull View view) {
        // i names the child being looked up. If bottom_root and bottom_title exist but
        // content_root does not, the message names community_post_welfare_content_root.
        int i = R.id.community_post_welfare_bottom_root;
        ConstraintLayout bottomRoot = (ConstraintLayout) view.findViewById(R.id.community_post_welfare_bottom_root);
        if (bottomRoot != null) {
            i = R.id.community_post_welfare_bottom_title;
            TextView bottomTitle = (TextView) view.findViewById(R.id.community_post_welfare_bottom_title);
            if (bottomTitle != null) {
                i = R.id.community_post_welfare_content_root;
                LinearLayout contentRoot = (LinearLayout) view.findViewById(R.id.community_post_welfare_content_root);
                if (contentRoot != null) {
                    // The cast happens only once all three lookups succeed, so a missing child is
                    // reported before any type mismatch of the root.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    return new ViewCommunityPostWelfareContentBinding(rootView, bottomRoot, bottomTitle, contentRoot, rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewCommunityPostWelfareContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. With attachToParent true, the
        // parent must be non-null.
        View root = layoutInflater.inflate(R.layout.view_community_post_welfare_content, viewGroup, false);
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
