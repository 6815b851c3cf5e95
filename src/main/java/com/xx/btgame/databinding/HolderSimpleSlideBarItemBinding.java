/*
 * Wraps an already inflated slide-bar tab. bind finds the single title text and keeps it with the
 * FrameLayout root, throwing when the title is absent.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

/**
 * Binding for holder_simple_slide_bar_item: one slide-bar tab's title in a FrameLayout root.
 */
public final class HolderSimpleSlideBarItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvBarTitle;

    public HolderSimpleSlideBarItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBarTitle) {
        this.rootView = rootView;
        this.tvBarTitle = tvBarTitle;
    }

    @NonNull
    public static HolderSimpleSlideBarItemBinding bind(@NonNull View view) {
        // i only feeds the exception message, so a missing title is reported as tv_bar_title's
        // resource name.
        int i = R.id.tv_bar_title;
        TextView tvBarTitle = (TextView) view.findViewById(R.id.tv_bar_title);
        if (tvBarTitle != null) {
            // The root must be a FrameLayout, or this cast throws.
            return new HolderSimpleSlideBarItemBinding((FrameLayout) view, tvBarTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
