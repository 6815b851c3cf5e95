/*
 * Binds the search screen layout: a FrameLayout root holding a SearchTopView and three
 * RecyclerViews for fuzzy suggestions, keywords and results. The one-argument inflate returns a
 * detached tree, and the three-argument form can attach it. Both pass the root to bind, which
 * resolves the four children in order and throws a NullPointerException naming the first missing
 * ID.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.search.view.widget.SearchTopView;
import com.xxsy.btgame.R;

public final class SearchMainActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView fuzzyList;

    @NonNull
    public final RecyclerView keyRecyclerView;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SearchTopView topView;

    /**
     * rootLayout_ receives a second reference to the same root from bind. Arguments are positional
     * and three share the RecyclerView type, so their order must match the call in bind.
     */
    public SearchMainActivityBinding(@NonNull FrameLayout rootLayout,
            @NonNull RecyclerView fuzzyList, @NonNull RecyclerView keyRecyclerView,
            @NonNull FrameLayout rootLayout_, @NonNull RecyclerView resultList,
            @NonNull SearchTopView topView) {
        this.rootLayout = rootLayout;
        this.fuzzyList = fuzzyList;
        this.keyRecyclerView = keyRecyclerView;
        this.resultList = resultList;
        this.topView = topView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the view gets no parent layout params and no addView call
        // is attempted.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_main_activity, parent, false);
        // The root is added to parent only when attachToParent is true, which then requires parent
        // to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchMainActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_fuzzy_list;
            RecyclerView fuzzyList = (RecyclerView) rootView.findViewById(id);
            if (fuzzyList == null) {
                break missingId;
            }

            id = R.id.search_key_recycler_view;
            RecyclerView keyRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (keyRecyclerView == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout. A different top element throws
            // ClassCastException here, before the remaining lookups run.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.search_result_list;
            RecyclerView resultList = (RecyclerView) rootView.findViewById(id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.search_top_view;
            SearchTopView topView = (SearchTopView) rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            return new SearchMainActivityBinding((FrameLayout) rootView, fuzzyList, keyRecyclerView,
                    rootLayout, resultList, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
