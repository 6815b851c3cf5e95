/*
 * Binds the views of the update_dialog_layout layout, whose root is a FrameLayout, to typed
 * fields. inflate builds the layout and hands its root to bind. bind looks up every required child
 * by id and either returns a binding or throws an exception naming the first id it could not find.
 * The binding's fields are final, so they are fixed once the constructor runs, and getRoot returns
 * the root it was given.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class UpdateDialogLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView btnNeg;

    @NonNull
    public final TextView btnPos;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView downloadPro;

    @NonNull
    public final View horizontalDivider;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View verticalDivider;

    /**
     * Takes every view bind resolved, in bind's lookup order, and stores the root and the child
     * views that have fields. Callers normally reach it through bind rather than directly.
     */
    public UpdateDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNeg, @NonNull TextView btnPos, @NonNull LinearLayout btnView, @NonNull TextView content, @NonNull TextView downloadPro, @NonNull View horizontalDivider, @NonNull LinearLayout proLayout, @NonNull TextView title, @NonNull View verticalDivider, @NonNull ProgressBar progressBar, @NonNull ImageView topBg) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.content = content;
        this.downloadPro = downloadPro;
        this.horizontalDivider = horizontalDivider;
        this.title = title;
        this.verticalDivider = verticalDivider;
    }

    @NonNull
    public static UpdateDialogLayoutBinding bind(@NonNull View view) {
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // and control falls out of the nested ifs, the exception below reports that id. For
        // example, if update_dialog_btn_neg is found but update_dialog_btn_pos is not, i still
        // equals R.id.update_dialog_btn_pos when the throw runs.
        int i = R.id.update_dialog_btn_neg;
        // findViewById searches the given view and its descendants. The cast throws
        // ClassCastException if the id belongs to a view of another type.
        TextView btnNeg = (TextView) view.findViewById(R.id.update_dialog_btn_neg);
        if (btnNeg != null) {
            i = R.id.update_dialog_btn_pos;
            TextView btnPos = (TextView) view.findViewById(R.id.update_dialog_btn_pos);
            if (btnPos != null) {
                i = R.id.update_dialog_btn_view;
                LinearLayout btnView = (LinearLayout) view.findViewById(R.id.update_dialog_btn_view);
                if (btnView != null) {
                    i = R.id.update_dialog_content;
                    TextView content = (TextView) view.findViewById(R.id.update_dialog_content);
                    if (content != null) {
                        i = R.id.update_dialog_download_pro;
                        TextView downloadPro = (TextView) view.findViewById(R.id.update_dialog_download_pro);
                        if (downloadPro != null) {
                            i = R.id.update_dialog_horizontal_divider;
                            View horizontalDivider = view.findViewById(R.id.update_dialog_horizontal_divider);
                            if (horizontalDivider != null) {
                                i = R.id.update_dialog_pro;
                                LinearLayout proLayout = (LinearLayout) view.findViewById(R.id.update_dialog_pro);
                                if (proLayout != null) {
                                    i = R.id.update_dialog_title;
                                    TextView title = (TextView) view.findViewById(R.id.update_dialog_title);
                                    if (title != null) {
                                        i = R.id.update_dialog_vertical_divider;
                                        View verticalDivider = view.findViewById(R.id.update_dialog_vertical_divider);
                                        if (verticalDivider != null) {
                                            i = R.id.update_download_progressBar;
                                            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.update_download_progressBar);
                                            if (progressBar != null) {
                                                i = R.id.update_top_bg;
                                                ImageView topBg = (ImageView) view.findViewById(R.id.update_top_bg);
                                                if (topBg != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The cast requires the bound view itself to be a
                                                    // FrameLayout; otherwise a ClassCastException is
                                                    // thrown instead of the missing-view exception.
                                                    return new UpdateDialogLayoutBinding((FrameLayout) view, btnNeg, btnPos, btnView, content, downloadPro, horizontalDivider, proLayout, title, verticalDivider, progressBar, topBg);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full package:type/entry name, so the
        // message identifies the missing view by resource name rather than by a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so it returns the layout's own root rather
        // than the parent. Attaching is then done by hand, and bind receives the FrameLayout it
        // expects.
        View root = layoutInflater.inflate(R.layout.update_dialog_layout, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
