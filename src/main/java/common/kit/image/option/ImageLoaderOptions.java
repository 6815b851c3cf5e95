/*
 * defaultOptions returns a new instance on every call, so a caller may change its placeholder
 * without affecting others; a plain new instance has placeholder 0.
 */
package common.kit.image.option;

import com.xxsy.btgame.R;

/**
 * How CommonImageView loads an image: the drawable shown while loading and when loading fails.
 */
public class ImageLoaderOptions {
    public int placeholder;

    public static ImageLoaderOptions defaultOptions() {
        ImageLoaderOptions options = new ImageLoaderOptions();
        options.placeholder = R.drawable.default_icon;
        return options;
    }
}
