/*
 * Moves one shared ExoVideoView across DKVideoContainer instances as a list page would. Each
 * container gets VideoData for a game id plus the page listener, which hands the view to the
 * container and attaches it there. start initializes the view and records start, stop and end
 * callbacks as "kind id" strings, so tests compare the exact sequence. Playing a second container
 * moves the player to it and reports a stop for the first.
 */
package com.xx.btgame.view.video.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.client.core.media.player.listener.VideoListener;
import core.app.main.view.video.info.ExtraInfo;
import core.app.main.view.video.listener.VideoEventListener;
import core.app.main.view.video.model.VideoData;

@RunWith(RobolectricTestRunner.class)
public class ExoVideoViewTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity, view
     * and event list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ExoVideoView video = new ExoVideoView();
    private final List<String> events = new ArrayList<>();
    // The page's part, as FindGameFragment and the intro tab do it.
    private final VideoListener page = container -> {
        container.setExoVideoView(video);
        video.attachToContainer(container);
    };

    private DKVideoContainer bound(long gameId) {
        DKVideoContainer container = new DKVideoContainer(activity);
        // The path and the VideoInfo both carry the game id, which the event strings report.
        VideoData data = new VideoData("video/" + gameId + ".mp4", "",
                new VideoData.VideoInfo("game", "pkg", gameId));
        container.setVideoData(new ExtraInfo(data, page), v -> { });
        return container;
    }

    private void start() {
        video.initialize(activity);
        video.setVideoListener(new VideoEventListener() {
            public void onPlayStart(VideoData.VideoInfo info) { events.add("start " + info.getGameId()); }
            public void onPlayStop(VideoData.VideoInfo info) { events.add("stop " + info.getGameId()); }
            public void onPlayComplete(VideoData.VideoInfo info) { events.add("end " + info.getGameId()); }
        });
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void theStartButtonPlaysThePausedPageResumesAndStopGivesTheCoverBack() {
        start();
        DKVideoContainer first = bound(1);
        DKVideoContainer second = bound(2);
        idle();
        // Without autoplay, binding and idling leave every container without the player.
        assertFalse(first.hasPlayer());

        first.play();
        idle();
        assertTrue(video.getPlayer().isPlaying());
        video.pause();
        assertFalse(video.getPlayer().isPlaying());
        video.resume();
        assertTrue(video.getPlayer().isPlaying());

        // Playing the second container takes the player from the first, so the events show stop 1
        // before start 2.
        second.play();
        idle();
        assertFalse(first.hasPlayer());
        assertTrue(second.hasPlayer());
        video.stop();
        assertFalse(second.hasPlayer());
        assertEquals(List.of("start 1", "stop 1", "start 2", "stop 2"), events);
    }

    @Test
    public void autoPlayStartsOnBindAndTheEndIsReported() {
        start();
        video.setAutoPlay(true);
        DKVideoContainer container = bound(7);
        idle();
        assertTrue(video.getPlayer().isPlaying());
        // Advancing the main looper's clock 16 seconds lets playback reach its end, reported as
        // end 7 with no stop before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(video.getPlayer().isPlaying());
        assertEquals(List.of("start 7", "end 7"), events);

        // After release, the container that autoplay filled no longer holds the player.
        video.release(activity);
        assertFalse(container.hasPlayer());
    }
}
