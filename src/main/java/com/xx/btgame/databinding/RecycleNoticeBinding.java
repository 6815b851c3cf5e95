/*
 * Binds the recycle-notice layout: a LinearLayout root with content text, a don't-show-again
 * CheckBox, and agree and cancel buttons. Callers get a detached tree from the one-argument
 * overload, or choose a parent with the three-argument one. Both end in bind, which resolves the
 * four children in order or throws naming the first missing ID.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class RecycleNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView agreeButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final CheckBox noMoreCheckBox;

    @NonNull
    public final TextView contentText;

    public RecycleNoticeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView agreeButton,
            @NonNull TextView cancelButton, @NonNull CheckBox noMoreCheckBox,
            @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
        this.noMoreCheckBox = noMoreCheckBox;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecycleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone view. No parent means no parent layout params, and false skips
        // the addView call that would fail on a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecycleNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Insertion is controlled separately from inflation, so the root is added to parent only
        // when asked, and parent must then not be null.
        View root = inflater.inflate(R.layout.recycle_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleNoticeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so the code after this block knows which ID failed.
        // The first break wins, so the order agree, cancel, check box, content decides which name
        // is reported.
        missingId: {
            id = R.id.agree;
            TextView agreeButton = (TextView) rootView.findViewById(id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancelButton = (TextView) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.no_more_check_box;
            CheckBox noMoreCheckBox = (CheckBox) rootView.findViewById(id);
            if (noMoreCheckBox == null) {
                break missingId;
            }

            id = R.id.recycle_notice_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            return new RecycleNoticeBinding((LinearLayout) rootView, agreeButton, cancelButton,
                    noMoreCheckBox, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
