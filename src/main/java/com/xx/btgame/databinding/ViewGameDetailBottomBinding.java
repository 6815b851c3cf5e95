/*
 * Binds the view_game_detail_bottom layout, a LinearLayout root holding a DownloadProgressBar and
 * two TextViews, to typed fields. inflate creates the layout detached, attaches it by hand when
 * asked, and passes it to bind. bind checks the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.download.DownloadProgressBar;
import com.xxsy.btgame.R;

public final class ViewGameDetailBottomBinding implements ViewBinding {

    @NonNull
    public final DownloadProgressBar downloadProgressBar;

    @NonNull
    public final TextView comment;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView share;

    public ViewGameDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull DownloadProgressBar downloadProgressBar, @NonNull TextView comment, @NonNull TextView share) {
        this.rootView = rootView;
        this.downloadProgressBar = downloadProgressBar;
        this.comment = comment;
        this.share = share;
    }

    @NonNull
    public static ViewGameDetailBottomBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. If the progress bar is found but game_detail_comment
        // is absent, the exception message names game_detail_comment.
        int i = R.id.download_progress_bar_game_detail;
        DownloadProgressBar downloadProgressBar = (DownloadProgressBar) view.findViewById(R.id.download_progress_bar_game_detail);
        if (downloadProgressBar != null) {
            i = R.id.game_detail_comment;
            TextView comment = (TextView) view.findViewById(R.id.game_detail_comment);
            if (comment != null) {
                i = R.id.game_detail_share;
                TextView share = (TextView) view.findViewById(R.id.game_detail_share);
                if (share != null) {
                    // The cast to LinearLayout requires the bound view to be of that type; any
                    // other root throws ClassCastException.
                    return new ViewGameDetailBottomBinding((LinearLayout) view, downloadProgressBar, comment, share);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewGameDetailBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root rather than the parent. A true
        // attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.view_game_detail_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
