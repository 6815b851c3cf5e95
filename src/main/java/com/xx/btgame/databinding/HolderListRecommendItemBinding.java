/*
 * Wraps a recommend card that is already inflated. bind finds the title, the subtitle, the video
 * container and the game row container under the given view. The binding then offers them as final
 * fields, with the LinearLayout root from getRoot. There is no inflate method, so the caller
 * inflates the layout and passes its root in.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.video.widget.DKVideoContainer;
import com.xxsy.btgame.R;

/**
 * Binding for holder_list_recommend_item: a recommend card with its title, subtitle, video
 * container and game rows in a LinearLayout root.
 */
public final class HolderListRecommendItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final DKVideoContainer flVideoContainer;

    @NonNull
    public final LinearLayout llGameItemContainer;

    public HolderListRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle,
            @NonNull DKVideoContainer flVideoContainer, @NonNull LinearLayout llGameItemContainer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.flVideoContainer = flVideoContainer;
        this.llGameItemContainer = llGameItemContainer;
    }

    @NonNull
    public static HolderListRecommendItemBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so a null result stops the nesting with i still
        // naming that view. For example, a missing subtitle after a found title reports
        // tv_sub_title's resource name.
        int i = R.id.tv_title;
        TextView tvTitle = (TextView) view.findViewById(i);
        if (tvTitle != null) {
            i = R.id.tv_sub_title;
            TextView tvSubTitle = (TextView) view.findViewById(i);
            if (tvSubTitle != null) {
                i = R.id.fl_video_container;
                DKVideoContainer flVideoContainer = (DKVideoContainer) view.findViewById(i);
                if (flVideoContainer != null) {
                    i = R.id.ll_game_item_container;
                    LinearLayout llGameItemContainer = (LinearLayout) view.findViewById(i);
                    if (llGameItemContainer != null) {
                        // This runs only when all four lookups succeed in turn. The view passed in
                        // must be a LinearLayout for this cast.
                        return new HolderListRecommendItemBinding((LinearLayout) view, tvTitle, tvSubTitle, flVideoContainer, llGameItemContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
