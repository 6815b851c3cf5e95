/*
 * Builds its cover and start button in code and tracks whether the page's player is in it.
 * playerView is set only between showPlayer and hidePlayer, which ExoVideoView calls as it moves
 * its player in or out, and hasPlayer reports that state. extra holds the bound row's ExtraInfo.
 * exoVideoView is filled by whoever calls setExoVideoView.
 */
package com.xx.btgame.view.video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xxsy.btgame.R;

import core.app.main.view.video.info.ExtraInfo;
import core.app.main.view.video.model.VideoData;
import core.app.main.view.video.player.DKPlayer;
import lib.util.common.DensityUtils;

/**
 * A list row's video place: the cover with a start button until the page's one player
 * (ExoVideoView) plays this row's video in it. On setVideoData the container asks the page for
 * the player (ExtraInfo's listener sets exoVideoView and attaches: the player comes at once only
 * when it plays automatically); the start button moves the player here and plays. A tap on the
 * rest of the container goes to the row's click listener. Without a fixed height it is 16:9.
 */
public class DKVideoContainer extends FrameLayout {
    private final ImageView coverView;
    private final ImageView startButton;
    /**
     * Null until setVideoData; play does nothing while it is null.
     */
    private ExtraInfo extra;
    /**
     * Stays null until setExoVideoView is called; play then asks the listener once more before
     * giving up.
     */
    private ExoVideoView exoVideoView;
    /**
     * Non-null exactly while the player is a child of this container.
     */
    private DKPlayer playerView;

    public DKVideoContainer(Context context) {
        this(context, null);
    }

    public DKVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(R.drawable.ic_video_start_play);
        // The start button is a 48 dp square at the center until setStartPlayButtonSize changes
        // it.
        int size = DensityUtils.dp2px(context, 48);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(v -> play());
    }

    public ExoVideoView getExoVideoView() { return exoVideoView; }

    public void setExoVideoView(ExoVideoView exoVideoView) { this.exoVideoView = exoVideoView; }

    /** The start button's side in dp. */
    public void setStartPlayButtonSize(float sizeDp) {
        int size = DensityUtils.dp2px(getContext(), sizeDp);
        // The cast holds because the button was added with this FrameLayout's LayoutParams.
        LayoutParams params = (LayoutParams) startButton.getLayoutParams();
        params.width = size;
        params.height = size;
        startButton.setLayoutParams(params);
    }

    /** The video shown here, or null before setVideoData. */
    public VideoData getVideoData() { return extra == null ? null : extra.getVideoData(); }

    /**
     * Shows this video's cover and start button; a video this (recycled) container was playing
     * stops. clickListener gets taps outside the start button and the playing player.
     */
    public void setVideoData(ExtraInfo extra, View.OnClickListener clickListener) {
        // The player is here only if playerView is set. Stopping it ends this container's old
        // video, takes the player out and brings the start button back before the new row is
        // shown.
        if (playerView != null && exoVideoView != null) {
            exoVideoView.stop();
        }
        this.extra = extra;
        setOnClickListener(clickListener);
        // extra and its VideoData must not be null here.
        String cover = extra.getVideoData().getCoverUrl();
        // An empty or missing cover clears the image, so a recycled row never keeps the previous
        // row's cover.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(coverView).load(cover).into(coverView);
        } else {
            coverView.setImageDrawable(null);
        }
        if (extra.getListener() != null) {
            // The listener may hand over the player at once; with autoPlay it starts playing here
            // right away.
            extra.getListener().onAttachContainer(this);
        }
    }

    /** The start button: moves the page's player here and plays this video. */
    public void play() {
        if (extra == null) {
            return;
        }
        // Covers a row whose player was not set when it was bound.
        if (exoVideoView == null && extra.getListener() != null) {
            extra.getListener().onAttachContainer(this);
        }
        if (exoVideoView != null) {
            // play is passed as true, so the start button plays even when autoPlay is off.
            exoVideoView.attachToContainer(this, true);
        }
    }

    /** True while the page's player is in this container. */
    public boolean hasPlayer() { return playerView != null; }

    void showPlayer(DKPlayer player) {
        // Added last, so the player is drawn above the cover and the start button.
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerView = player;
        startButton.setVisibility(GONE);
    }

    void hidePlayer(DKPlayer player) {
        // Removed only while it is still a child here; the state and the start button are reset
        // either way.
        if (player.getParent() == this) {
            removeView(player);
        }
        playerView = null;
        startButton.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies only when the width is exact and the height is not. A width of 1080 px gives
        // 1080 * 9 / 16 = 607 px, because the integer division drops the half.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
