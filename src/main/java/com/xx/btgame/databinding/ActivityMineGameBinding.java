/*
 * Finds the views of one layout once and keeps them as typed, non-null fields. inflate builds the
 * layout and passes its root to bind. bind looks up each view by id and either returns a binding
 * holding all three or throws, naming the first id it could not find.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.xx.btgame.module.common.view.widget.SimpleIndicator;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

/**
 * Holds the views of activity_mine_game.
 */
public final class ActivityMineGameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final SimpleIndicator indicatorMineGame;

    @NonNull
    public final ViewPager2 pageMineGame;

    public ActivityMineGameBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull SimpleIndicator indicatorMineGame, @NonNull ViewPager2 pageMineGame) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.indicatorMineGame = indicatorMineGame;
        this.pageMineGame = pageMineGame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when attaching. The parent still
        // supplies layout params, but the layout's own root, not the parent, comes back for bind.
        // addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineGameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and a missing view breaks out of this block to the
        // throw below, so the message names that view. For example, with no page_mine_game view,
        // the message ends in that id's resource name.
        missingId: {
            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.indicator_mine_game;
            SimpleIndicator indicatorMineGame = rootView.findViewById(id);
            if (indicatorMineGame == null) {
                break missingId;
            }
            id = R.id.page_mine_game;
            ViewPager2 pageMineGame = rootView.findViewById(id);
            if (pageMineGame == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMineGameBinding((LinearLayout) rootView, titleBar, indicatorMineGame, pageMineGame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
