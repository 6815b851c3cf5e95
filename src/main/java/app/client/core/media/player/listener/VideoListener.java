package app.client.core.media.player.listener;

import com.xx.btgame.view.video.widget.DKVideoContainer;

/**
 * The page that owns the one inline player (ExoVideoView). A DKVideoContainer asks it for the
 * player when it gets its video: the page sets container.exoVideoView and calls
 * ExoVideoView.attachToContainer(container).
 */
public interface VideoListener {
    void onAttachContainer(DKVideoContainer container);
}
