/*
 * Wraps an already inflated indicator tab. bind finds the icon and the title under the given view
 * and keeps them with the FrameLayout root. Both children are required even when the tab shows
 * only one of them.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

/**
 * Binding for holder_simple_indicator_icon: one indicator tab, an icon or a title in a
 * FrameLayout root.
 */
public final class HolderSimpleIndicatorIconBinding implements ViewBinding {

    @NonNull
    public final ImageView indicatorIcon;

    @NonNull
    public final TextView indicatorTitle;

    @NonNull
    public final FrameLayout rootView;

    public HolderSimpleIndicatorIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView indicatorIcon, @NonNull TextView indicatorTitle) {
        this.rootView = rootView;
        this.indicatorIcon = indicatorIcon;
        this.indicatorTitle = indicatorTitle;
    }

    @NonNull
    public static HolderSimpleIndicatorIconBinding bind(@NonNull View view) {
        // i is set to each id before its lookup, although the lookups use the constants directly.
        // A missing view is therefore still named correctly in the exception: icon first, then
        // title.
        int i = R.id.indicator_icon;
        ImageView indicatorIcon = (ImageView) view.findViewById(R.id.indicator_icon);
        if (indicatorIcon != null) {
            i = R.id.indicator_title;
            TextView indicatorTitle = (TextView) view.findViewById(R.id.indicator_title);
            if (indicatorTitle != null) {
                // Reached only when both views exist. The view must be a FrameLayout for this
                // cast.
                return new HolderSimpleIndicatorIconBinding((FrameLayout) view, indicatorIcon, indicatorTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
