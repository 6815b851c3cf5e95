/*
 * Gives a favourite-game row typed access to its game icon, its game name and the FlowLayout that
 * holds its labels. inflate creates the row layout and hands its root to bind. bind resolves the
 * three children by id and throws if any one is absent, so a built binding always has every field
 * set. getRoot returns the LinearLayout row.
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
import com.flamingo.basic_lib.widget.CommonImageView;
import com.flamingo.basic_lib.widget.FlowLayout;
import com.xxsy.btgame.R;

/**
 * Holds the views of holder_mine_favourite_game.
 */
public final class HolderMineFavouriteGameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonImageView ivGameIcon;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final FlowLayout gameLabelContainer;

    public HolderMineFavouriteGameBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView ivGameIcon, @NonNull TextView tvGameName, @NonNull FlowLayout gameLabelContainer) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
        this.gameLabelContainer = gameLabelContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderMineFavouriteGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params fit it. The view is added by hand
        // afterwards, so this method returns the row root rather than the parent. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.holder_mine_favourite_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderMineFavouriteGameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id at the first missing view. The
        // icon is checked first, then the name, then the label container.
        missingId: {
            id = R.id.iv_game_icon;
            CommonImageView ivGameIcon = rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }
            id = R.id.tv_game_name;
            TextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }
            id = R.id.game_label_container;
            FlowLayout gameLabelContainer = rootView.findViewById(id);
            if (gameLabelContainer == null) {
                break missingId;
            }
            // All three children were found. The root must be a LinearLayout, or this cast throws.
            return new HolderMineFavouriteGameBinding((LinearLayout) rootView, ivGameIcon, tvGameName, gameLabelContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
