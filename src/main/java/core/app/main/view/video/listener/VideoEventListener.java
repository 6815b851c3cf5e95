/*
 * Every method has an empty default body, so an implementer overrides only the events it needs;
 * each event carries the VideoInfo of the video concerned, not the player or its position.
 */
package core.app.main.view.video.listener;

import core.app.main.view.video.model.VideoData;

/** What ExoVideoView tells its page about the video playing, each with the video's game. */
public interface VideoEventListener {
    /** Playback of a video began (once per video until it stops or completes). */
    default void onPlayStart(VideoData.VideoInfo info) { }

    /** A started video was paused: the progress reached so far. */
    default void onPlayProgress(VideoData.VideoInfo info) { }

    /** A started video was stopped or released before its end. */
    default void onPlayStop(VideoData.VideoInfo info) { }

    default void onPlayComplete(VideoData.VideoInfo info) { }

    default void onPlayError(VideoData.VideoInfo info) { }
}
