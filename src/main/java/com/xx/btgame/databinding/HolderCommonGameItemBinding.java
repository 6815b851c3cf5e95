/*
 * Binds a game list item that has a video container and a CommonGameItemView under a
 * ConstraintLayout root. bind finds the container first and then the item view, and throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.xx.btgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.module.common.view.widget.CommonGameItemView;
import com.xx.btgame.view.video.widget.DKVideoContainer;
import com.xxsy.btgame.R;

public final class HolderCommonGameItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonGameItemView gameItem;
    @NonNull
    public final DKVideoContainer videoContainer;

    /**
     * The parameter order is video container first and then game item, the reverse of the field
     * declarations; bind passes them in this order.
     */
    public HolderCommonGameItemBinding(@NonNull ConstraintLayout root2, @NonNull DKVideoContainer videoContainer2, @NonNull CommonGameItemView gameItem2) {
        this.root = root2;
        this.videoContainer = videoContainer2;
        this.gameItem = gameItem2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HolderCommonGameItemBinding bind(@NonNull View rootView) {
        // id is kept in step with each lookup so the failure path can name the missing view.
        int id = R.id.fl_video_container;
        DKVideoContainer videoContainer2 = (DKVideoContainer) rootView.findViewById(id);
        if (videoContainer2 != null) {
            id = R.id.view_game_item;
            CommonGameItemView gameItem2 = (CommonGameItemView) rootView.findViewById(id);
            if (gameItem2 != null) {
                // The root is cast to ConstraintLayout only once both children are found.
                return new HolderCommonGameItemBinding((ConstraintLayout) rootView, videoContainer2, gameItem2);
            }
        }
        // Example: if fl_video_container is missing, the item view is never looked up and the
        // message names fl_video_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
