/*
 * Binds a FrameLayout root holding a loading ProgressBar and a lock ImageView. bind is the only
 * factory here and requires both children.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class ViewCustomPlayerControllerBinding implements ViewBinding {

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final FrameLayout rootView;

    public ViewCustomPlayerControllerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading, @NonNull ImageView lock) {
        this.rootView = rootView;
        this.loading = loading;
        this.lock = lock;
    }

    @NonNull
    public static ViewCustomPlayerControllerBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so if the loading bar is found but the lock view is
        // missing, the message names lock.
        int i = R.id.loading;
        ProgressBar loading = (ProgressBar) view.findViewById(R.id.loading);
        if (loading != null) {
            i = R.id.lock;
            ImageView lock = (ImageView) view.findViewById(R.id.lock);
            if (lock != null) {
                // The root cast happens after both lookups, and the view passed in must be a
                // FrameLayout or a ClassCastException follows.
                return new ViewCustomPlayerControllerBinding((FrameLayout) view, loading, lock);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
