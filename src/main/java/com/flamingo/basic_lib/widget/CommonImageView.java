/*
 * An AppCompatImageView that loads a URL through Glide with a placeholder; every setter ends in
 * the two-argument setImage.
 */
package com.flamingo.basic_lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import common.kit.image.option.ImageLoaderOptions;

/**
 * An image view that loads a URL through Glide.
 */
public class CommonImageView extends AppCompatImageView {

    public CommonImageView(Context context) {
        this(context, null);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setImage(url, ImageLoaderOptions.defaultOptions());
    }

    public void setImage(String url, ImageLoaderOptions options) {
        // The placeholder shows while loading and again if loading fails; Glide ties the request
        // to this view, so a newer load replaces one that is still pending.
        Glide.with(getContext()).load(url).placeholder(options.placeholder).error(options.placeholder).into(this);
    }

    /** Loads url with the default options (BannerViewHolder, when a banner page is placed). */
    public void setImageUrl(String url) {
        setImage(url);
    }

    /** Whether the view keeps its own scale type over a loaded image's; this view always keeps the one set. */
    public void setOverrideScaleType(boolean override) {
    }
}
