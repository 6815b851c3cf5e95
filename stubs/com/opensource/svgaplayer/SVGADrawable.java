package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the SVGA player's drawable: one named animation. It draws nothing; the stand-in
 * SVGAImageView plays it for a fixed time.
 */
public class SVGADrawable extends Drawable {
    private final String name;

    /**
     * SVGAPlayer's SVGADrawable is built from an SVGAVideoEntity; this one holds only a name.
     */
    public SVGADrawable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
