/*
 * A singleton cache: the first request for a name creates its drawable, and every later request
 * gets that same object back.
 */
package core.game.client.module.common.svga;

import com.opensource.svgaplayer.SVGADrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's SVGA animations by asset name, each made once and shared.
 */
public final class SvgaManager {
    private static final SvgaManager instance = new SvgaManager();

    private final Map<String, SVGADrawable> drawables = new HashMap<>();

    public static SvgaManager getInstance() {
        return instance;
    }

    /** The animation of the asset name, for an SVGAImageView to play. */
    public SVGADrawable getDrawable(String name) {
        // Entries are never removed, so each name's drawable lives as long as the process.
        SVGADrawable drawable = drawables.get(name);
        if (drawable == null) {
            drawable = new SVGADrawable(name);
            drawables.put(name, drawable);
        }
        return drawable;
    }
}
