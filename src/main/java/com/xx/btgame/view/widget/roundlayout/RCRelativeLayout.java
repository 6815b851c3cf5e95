/*
 * Clips by outline: the provider traces a rounded rectangle over the view's full bounds, and
 * setClipToOutline makes drawing, children included, follow it.
 */
package com.xx.btgame.view.widget.roundlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import lib.util.common.DensityUtils;

/**
 * A RelativeLayout whose content is clipped to corners rounded by 10 dp.
 */
public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int radius = DensityUtils.dp2px(context, 10);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Bounds come from the view's size at each call, so no size is stored; only the
                // radius is converted to pixels once.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
