package com.opensource.svgaplayer;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA player's view (SVGAPlayer, JitPack only), with the members the app's
 * callers use. It draws nothing: startAnimation plays the drawable for {@link #DURATION_MS} and
 * then tells the callback it finished; stopAnimation ends it early.
 */
public class SVGAImageView extends ImageView {
    public static final long DURATION_MS = 1000;

    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = () -> {
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        animating = true;
        removeCallbacks(finish);
        // This fires once, whereas SVGAPlayer's view repeats by its loops setting (0 meaning
        // forever) and calls onRepeat between rounds.
        postDelayed(finish, DURATION_MS);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(finish);
    }
}
