/*
 * Binds a game list item that pairs a CommonGameItemView with a DownloadProgressBar under a
 * LinearLayout root. bind looks up the download button first and then the game info view; if
 * either is missing it throws a NullPointerException naming that ID.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.common.view.widget.CommonGameItemView;
import com.xx.btgame.view.widget.download.DownloadProgressBar;
import com.xxsy.btgame.R;

public final class HolderCommonGameDownloadItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DownloadProgressBar downloadButton;
    @NonNull
    public final CommonGameItemView gameInfo;

    /**
     * Keeps the views without checks; bind is what guarantees they are non-null.
     */
    public HolderCommonGameDownloadItemBinding(@NonNull LinearLayout root2, @NonNull DownloadProgressBar downloadButton2, @NonNull CommonGameItemView gameInfo2) {
        this.root = root2;
        this.downloadButton = downloadButton2;
        this.gameInfo = gameInfo2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HolderCommonGameDownloadItemBinding bind(@NonNull View rootView) {
        // id follows the lookup order, so the error names the view that failed.
        int id = R.id.btn_download;
        DownloadProgressBar downloadButton2 = (DownloadProgressBar) rootView.findViewById(id);
        if (downloadButton2 != null) {
            id = R.id.view_game_info;
            CommonGameItemView gameInfo2 = (CommonGameItemView) rootView.findViewById(id);
            if (gameInfo2 != null) {
                // The root is cast to LinearLayout here; another root type throws
                // ClassCastException.
                return new HolderCommonGameDownloadItemBinding((LinearLayout) rootView, downloadButton2, gameInfo2);
            }
        }
        // Example: if view_game_info is absent, the button was found, id holds view_game_info, and
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
