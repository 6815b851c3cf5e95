/*
 * Binds the search top bar: a RelativeLayout root with a back button, an input EditText inside an
 * input LinearLayout, a clear-input image and a search button. inflate creates the tree from
 * search_top_view and calls bind. bind looks up five child IDs in order and builds the binding
 * only if all of them exist.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class SearchTopViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView deleteInput;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView searchButton;

    /**
     * Arguments are positional, and bind passes them in lookup order. Two of them are ImageViews,
     * so swapping deleteInput and backButton would compile but wire the wrong views.
     */
    public SearchTopViewBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView deleteInput, @NonNull EditText inputEdit,
            @NonNull ImageView backButton, @NonNull LinearLayout inputLayout,
            @NonNull TextView searchButton) {
        this.rootLayout = rootLayout;
        this.deleteInput = deleteInput;
        this.inputEdit = inputEdit;
        this.backButton = backButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. attachToParent true
        // then adds the view, which requires a non-null parent.
        View root = inflater.inflate(R.layout.search_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTopViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_delete_input;
            ImageView deleteInput = (ImageView) rootView.findViewById(id);
            if (deleteInput == null) {
                break missingId;
            }

            id = R.id.search_input_edit;
            EditText inputEdit = (EditText) rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.search_top_bar_back;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            // The input LinearLayout must exist for bind to succeed. A layout missing it fails
            // here, with this ID in the message.
            id = R.id.search_top_bar_input_layout;
            LinearLayout inputLayout = (LinearLayout) rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.search_top_bar_search_btn;
            TextView searchButton = (TextView) rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; otherwise it throws
            // ClassCastException rather than the missing-ID error.
            return new SearchTopViewBinding((RelativeLayout) rootView, deleteInput, inputEdit,
                    backButton, inputLayout, searchButton);
        }
        // Reached only through a break, so id still holds the failed ID. For example, it is
        // R.id.search_input_edit when the EditText is absent, and its full resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
