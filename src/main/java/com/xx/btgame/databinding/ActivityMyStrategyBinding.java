/*
 * Holds a title bar and a list from one layout as non-null fields. inflate inflates the layout and
 * calls bind, and bind looks up each view by id, returning the binding or throwing with the
 * resource name of the first missing id.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.xx.btgame.view.widget.CommonTitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xxsy.btgame.R;

/**
 * Holds the views of activity_my_strategy.
 */
public final class ActivityMyStrategyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView strategyList;

    public ActivityMyStrategyBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull RecyclerView strategyList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.strategyList = strategyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the layout's root, not the parent, is returned. With
        // attachToParent true, the root is added to the parent by hand, and the parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_my_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyStrategyBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the view being looked for, so after a break the throw names that one;
        // views are checked in order, title bar first.
        missingId: {
            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.strategy_list;
            // findViewById searches the root and all its descendants, so the list may sit anywhere
            // inside the layout.
            RecyclerView strategyList = rootView.findViewById(id);
            if (strategyList == null) {
                break missingId;
            }
            return new ActivityMyStrategyBinding((LinearLayout) rootView, titleBar, strategyList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
