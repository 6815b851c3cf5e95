package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's callback (SVGAPlayer, JitPack only), with the members the app's
 * callers use: told when an animation pauses, steps and finishes.
 */
public interface SVGACallback {
    /**
     * SVGAPlayer's callback also has onRepeat; this one lacks it.
     */
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
