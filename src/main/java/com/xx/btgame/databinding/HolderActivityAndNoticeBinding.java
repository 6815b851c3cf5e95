/*
 * Wraps an already inflated item view that has a ConstraintLayout root and three TextViews. bind
 * resolves them in a fixed order (time, title, title tag) and throws a NullPointerException naming
 * the first absent ID.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class HolderActivityAndNoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleTag;

    /**
     * Assigns fields directly without checks; only bind verifies that the views exist.
     */
    public HolderActivityAndNoticeBinding(@NonNull ConstraintLayout root2, @NonNull TextView time2, @NonNull TextView title2, @NonNull TextView titleTag2) {
        this.root = root2;
        this.time = time2;
        this.title = title2;
        this.titleTag = titleTag2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HolderActivityAndNoticeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the error at the end can name it.
        int id = R.id.holder_activity_time;
        TextView time2 = (TextView) rootView.findViewById(id);
        if (time2 != null) {
            id = R.id.holder_activity_title;
            TextView title2 = (TextView) rootView.findViewById(id);
            if (title2 != null) {
                id = R.id.holder_activity_title_tag;
                TextView titleTag2 = (TextView) rootView.findViewById(id);
                if (titleTag2 != null) {
                    // The ConstraintLayout cast on the root happens only after all three children
                    // are found.
                    return new HolderActivityAndNoticeBinding((ConstraintLayout) rootView, time2, title2, titleTag2);
                }
            }
        }
        // Example: with the tag view missing, time and title resolve, the third check fails, and
        // id is holder_activity_title_tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
