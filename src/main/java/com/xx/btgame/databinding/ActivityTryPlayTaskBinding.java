/*
 * Gives the try-play task screen typed access to its views. inflate builds the layout and passes
 * its root to bind, which finds the scroll view, the task list and the title bar by id and wraps
 * them with the FrameLayout root. Callers use getRoot as the content view and reach the children
 * through the final fields. The constructor sets each field once, and it never changes afterwards.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.xx.btgame.view.widget.CommonTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xxsy.btgame.R;

/**
 * Holds the views of activity_try_play_task.
 */
public final class ActivityTryPlayTaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView tryPlayTaskRecyclerView;

    @NonNull
    public final CommonTitleBar titleBar;

    public ActivityTryPlayTaskBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull RecyclerView tryPlayTaskRecyclerView, @NonNull CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tryPlayTaskRecyclerView = tryPlayTaskRecyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTryPlayTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTryPlayTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // It inflates without attaching even when attachToParent is true, because attaching inside
        // inflate would return the parent instead of the layout root. The parent is still passed
        // so the root's layout params are built for it. attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_try_play_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTryPlayTaskBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up. Breaking out of the block therefore reports the
        // first absent view in the order scroll view, list, title bar.
        missingId: {
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.try_play_task_recycler_view;
            RecyclerView tryPlayTaskRecyclerView = rootView.findViewById(id);
            if (tryPlayTaskRecyclerView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The cast needs the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ActivityTryPlayTaskBinding((FrameLayout) rootView, scrollView, tryPlayTaskRecyclerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
