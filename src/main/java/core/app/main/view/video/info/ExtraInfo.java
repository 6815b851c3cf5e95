/*
 * An immutable pair of video data and listener, exposed both as public final fields and as
 * getters; getVideoInfo reaches into the video data for its game info.
 */
package core.app.main.view.video.info;

import app.client.core.media.player.listener.VideoListener;
import core.app.main.view.video.model.VideoData;

/**
 * The video extra of a list row (GameDescriptionHelper.createExtra builds it from a game): the
 * video, and the page (listener) that owns the one player and hands it to the row's
 * DKVideoContainer. The one ExtraInfo; other packages' imports point here.
 */
public final class ExtraInfo {
    public final VideoData videoData;
    public final VideoListener listener;

    public ExtraInfo(VideoData videoData, VideoListener listener) {
        this.videoData = videoData;
        this.listener = listener;
    }

    public VideoData getVideoData() { return videoData; }
    public VideoListener getListener() { return listener; }
    /**
     * Throws NullPointerException when videoData was passed as null.
     */
    public VideoData.VideoInfo getVideoInfo() { return videoData.getInfo(); }
}
