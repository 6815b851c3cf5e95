/*
 * Shows a game's thumbnail clipped to a circle and follows that game's download through the shared
 * DownloadManager. setSoftData unregisters from the previous game's keys, resets the thumbnail
 * state, registers for the new game's main and sub keys and starts an asynchronous thumbnail load.
 * The view also registers on attach and unregisters on detach. onProgress turns byte counts into a
 * 0–100 value and stores the reporting task's id under a store key; on finish or failure it clears
 * that key and hides the view. onDraw builds a BitmapShader from the loaded thumbnail once and
 * paints a circle inset by strokeWidth.
 */
package com.xx.btgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.xxsy.btgame.R;

import lib.app.core.base.download.info.ProgressInfo;
import lib.app.core.base.download.listener.ProgressListener;
import lib.app.core.base.download.manager.DownloadManager;
import lib.app.core.view.widget.CircleBaseView;
import lib.app.core.view.widget.helper.DownloadProgressHelper;
import app.data.proto.GameInfo;
import lib.util.common.DensityUtils;
import lib.util.common.store.DataStoreHelper;

public final class FloatCircleProgressBar extends CircleBaseView implements ProgressListener {

    /**
     * Thumbnail set by loadThumbnail's callback; null until the load returns and after each
     * setSoftData.
     */
    public Bitmap bitmap;
    public boolean shaderPending;
    public android.graphics.BitmapShader shader;
    public final android.graphics.Paint paint;
    /**
     * 3dp, how far the painted circle sits inside getRadius().
     */
    public final int strokeWidth;
    /**
     * Maps progress keys to task ids for the current game; replaced on each setSoftData.
     */
    public DownloadProgressHelper downloadProgressHelper;


    @Override
    public void onProgress(final ProgressInfo progressInfo) {
        // An update for which the helper returns an empty task id is ignored.
        final String taskId = downloadProgressHelper.getTaskId(progressInfo.getKey());
        if (android.text.TextUtils.isEmpty(taskId)) {
            return;
        }
        // Any state other than the four handled leaves the view unchanged.
        switch (progressInfo.getState()) {
            case ProgressInfo.STATE_DOWNLOADING:
            case ProgressInfo.STATE_WAITING: {
                // The task id is stored only while the stored value is empty, so the first task to
                // report keeps it until it finishes or fails.
                if ("".equals(DataStoreHelper.get("KEY_PURCHASE_AMOUNT_TASK_ID"))) {
                    DataStoreHelper.put("KEY_PURCHASE_AMOUNT_TASK_ID", taskId);
                }

                // Multiplying by 1f avoids integer division, e.g. 25 of 200 gives 12.5. A total
                // size of 0 (not known yet) shows 0.
                setValue(progressInfo.getTotalSize() == 0 ? 0f : progressInfo.getCurrentSize() * 1f / progressInfo.getTotalSize() * 100f);
                break;
            }
            case ProgressInfo.STATE_FINISHED:
            case ProgressInfo.STATE_FAILED: {
                // Resetting the key to empty lets the next downloading task record its id.
                DataStoreHelper.put("KEY_PURCHASE_AMOUNT_TASK_ID", "");
                // GONE hides the view; no code here makes it visible again.
                setVisibility(View.GONE);
                break;
            }
        }

    }


    @Override
    public void onDraw(final android.graphics.Canvas canvas) {

        super.onDraw(canvas);
        // The shader is built once per game. shaderPending starts true (setSoftData sets it again)
        // and is cleared after the first draw with a bitmap; later draws take the else branch with
        // the same paint, whose shader stays set.
        if (bitmap != null && shaderPending) {
            updateShader(bitmap);

            paint.setAntiAlias(true);
            paint.setShader(getShader());
            if (canvas != null) {
                canvas.drawCircle(1f * getCenterPoint().x, 1f * getCenterPoint().y, getRadius() - strokeWidth, paint);
            }
            shaderPending = false;
        } else {
            // Until the first draw that has a bitmap, the circle is filled flat with common_gray.
            paint.setColor(getResources().getColor(R.color.common_gray));
            if (canvas != null) {
                canvas.drawCircle(1f * getCenterPoint().x, 1f * getCenterPoint().y, getRadius() - strokeWidth, paint);
            }
        }
    }


    public final void setShader(final android.graphics.BitmapShader shader) {
        this.shader = shader;
    }

    public final android.graphics.BitmapShader getShader() {
        return shader;
    }

    public FloatCircleProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = DensityUtils.dp2px(context, 3);
        shaderPending = true;
        paint = new android.graphics.Paint();
    }

    public final void updateShader(final Bitmap bitmap) {
        // CLAMP repeats the edge pixels wherever the circle reaches past the scaled bitmap.
        setShader(new android.graphics.BitmapShader(scaleToCircle(bitmap),
            android.graphics.Shader.TileMode.CLAMP,
            android.graphics.Shader.TileMode.CLAMP));
        final android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Translating by the start and top padding lines up the bitmap's origin with the padded
        // content area instead of the view's corner.
        matrix.postTranslate(getPaddingStart(), getPaddingTop());
        getShader().setLocalMatrix(matrix);

    }

    public final void loadThumbnail(final String url) {
        // Loads only when no bitmap is held, and setSoftData clears it first so a new game's
        // thumbnail is fetched. A null result is ignored, and the stored bitmap is first drawn on
        // the next draw, since the callback does not redraw.
        if (!TextUtils.isEmpty(url) && bitmap == null) {
            lib.infra.image.loader.bitmap.ImageLoader.getInstance().loadBitmap(url, bitmap -> {
                if (bitmap != null) {
                    this.bitmap = bitmap;
                }
            });
        }
    }

    public final Bitmap scaleToCircle(final Bitmap original) {
        // With radius 50 the diameter is 100: a 300x150 image becomes 200x100, an 80x160 image
        // becomes 100x200, and a square image becomes 100x100.
        final int width = original.getWidth();
        final int height = original.getHeight();
        final float newWidth;
        final float newHeight;

        // 按短边缩放到直径，长边等比放大
        if (width > height) {
            newHeight = getRadius() * 2f;
            newWidth = width * (getRadius() * 2f / height);
        } else {
            newHeight = height * (getRadius() * 2f / width);
            newWidth = getRadius() * 2f;
        }
        // The int casts drop any fraction; the final false scales without bilinear filtering.
        final Bitmap scaled = android.graphics.Bitmap.createScaledBitmap(original, (int) newWidth, (int) newHeight, false);
        return scaled;
    }


    public final void setSoftData(final GameInfo gameInfo) {
        // Each call makes a new helper and registers this view for both its main and sub keys, in
        // place of the previous game's; the previous game's thumbnail goes.
        if (downloadProgressHelper != null) {
            DownloadManager.getInstance().unregisterListener(downloadProgressHelper.getMainKey(), this);
            DownloadManager.getInstance().unregisterListener(downloadProgressHelper.getSubKey(), this);
        }
        bitmap = null;
        // Setting shaderPending and clearing the paint's shader make the next draw that has a
        // bitmap build a shader from the new image.
        shaderPending = true;
        paint.setShader(null);
        downloadProgressHelper = new DownloadProgressHelper(gameInfo);
        DownloadManager.getInstance().registerListener(downloadProgressHelper.getMainKey(), this);
        DownloadManager.getInstance().registerListener(downloadProgressHelper.getSubKey(), this);
        loadThumbnail(gameInfo.getBase().getThumbnail().getUrl());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach covers a view that was detached after setSoftData; before any
        // setSoftData there is no helper and nothing to register.
        if (downloadProgressHelper != null) {
            DownloadManager.getInstance().registerListener(downloadProgressHelper.getMainKey(), this);
            DownloadManager.getInstance().registerListener(downloadProgressHelper.getSubKey(), this);
        }
    }

    // Detached, the view is out of the download manager's listener lists.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (downloadProgressHelper != null) {
            DownloadManager.getInstance().unregisterListener(downloadProgressHelper.getMainKey(), this);
            DownloadManager.getInstance().unregisterListener(downloadProgressHelper.getSubKey(), this);
        }
    }

}
