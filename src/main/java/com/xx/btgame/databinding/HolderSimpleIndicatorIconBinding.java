package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xxsy.btgame.R;

/**
 * Holds the views of holder_simple_indicator_icon.
 */
public final class HolderSimpleIndicatorIconBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView indicatorIcon;

    @NonNull
    public final TextView indicatorTitle;

    public HolderSimpleIndicatorIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView indicatorIcon, @NonNull TextView indicatorTitle) {
        this.rootView = rootView;
        this.indicatorIcon = indicatorIcon;
        this.indicatorTitle = indicatorTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSimpleIndicatorIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_simple_indicator_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSimpleIndicatorIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indicator_icon;
            ImageView indicatorIcon = rootView.findViewById(id);
            if (indicatorIcon == null) {
                break missingId;
            }
            id = R.id.indicator_title;
            TextView indicatorTitle = rootView.findViewById(id);
            if (indicatorTitle == null) {
                break missingId;
            }
            return new HolderSimpleIndicatorIconBinding((FrameLayout) rootView, indicatorIcon, indicatorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
