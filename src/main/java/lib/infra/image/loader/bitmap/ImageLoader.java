/*
 * Singleton wrapper that fetches a URL as a Bitmap with Glide and reports the outcome through
 * BitmapCallback.
 */
package lib.infra.image.loader.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.base.util.ApplicationUtils;

/** Loads images as bitmaps through Glide. */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    /** Given the loaded bitmap on the main thread, or null when loading failed. */
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadBitmap(String url, BitmapCallback callback) {
        // The application context ties the request to the app's lifetime, so it is not cancelled
        // when an activity stops; a CustomTarget given no size loads the image at its original
        // size.
        Glide.with(ApplicationUtils.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failures reach the same callback as a null bitmap, so every caller must handle
                // null.
                callback.onBitmap(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
