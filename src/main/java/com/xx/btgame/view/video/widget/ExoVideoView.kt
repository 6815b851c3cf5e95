/*
 * Keeps the current container and video: attachToContainer swaps them, and stop clears them and
 * calls the container's hidePlayer. started records whether the current video has reached playing,
 * so onPlayStart is reported once per video and onPlayStop only for a video that started.
 * pausedByPage lets resume restart only what pause paused. Every method returns early without a
 * player, so initialize must run first.
 */
package com.xx.btgame.view.video.widget

import android.app.Activity
import android.app.Application
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import core.app.main.view.video.listener.VideoEventListener
import core.app.main.view.video.model.VideoData
import core.app.main.view.video.player.DKPlayer

/**
 * A page's one inline player: a DKPlayer (created by initialize) that moves between the page's
 * DKVideoContainers, one video at a time. The page pauses it (pause) and resumes what it paused
 * (resume) with itself, stops it (stop: the container shows its cover again) and releases it.
 * videoListener hears start, pause (progress), stop, completion and error of each video.
 */
class ExoVideoView {
    /**
     * Null before initialize and after release.
     */
    var player: DKPlayer? = null
        private set

    /** Play a container's video as soon as the container gets it, without its start button. */
    var autoPlay = false

    /** Rounds the player's corners, in px. */
    var cornerRadius = 0f
        set(value) {
            field = value
            // Applies at once to an existing player; initialize applies the value to a player
            // created later.
            applyCornerRadius()
        }

    var videoListener: VideoEventListener? = null

    private var container: DKVideoContainer? = null
    private var video: VideoData? = null
    /**
     * Set by the first STATE_PLAYING, and cleared by completion, error and stop.
     */
    private var started = false
    private var pausedByPage = false
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    fun initialize(activity: Activity) {
        // A second call keeps the existing player and its state listener.
        if (player != null) return
        val view = DKPlayer(activity)
        view.setOnStateChangeListener { onPlayStateChanged(it) }
        player = view
        applyCornerRadius()
    }

    /** Pauses with the activity, resumes with it and is released when it is destroyed. */
    fun bindLifecycle(activity: Activity) {
        // Registers only once per instance; release clears it, so the view can be bound again
        // afterwards.
        if (lifecycleCallbacks != null) return
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            // Compared by identity, so other activities' lifecycle events are ignored.
            override fun onActivityResumed(a: Activity) { if (a === activity) resume() }
            override fun onActivityPaused(a: Activity) { if (a === activity) pause() }
            override fun onActivityDestroyed(a: Activity) { if (a === activity) release(activity) }
            override fun onActivityCreated(a: Activity, state: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
        }
        activity.application.registerActivityLifecycleCallbacks(callbacks)
        lifecycleCallbacks = callbacks
    }

    /**
     * Plays the container's video in it when play is set (by default when autoPlay is); the
     * video playing in another container stops first.
     */
    @JvmOverloads
    fun attachToContainer(container: DKVideoContainer, play: Boolean = autoPlay) {
        val view = player ?: return
        val data = container.videoData ?: return
        // With play false nothing happens, and the container keeps its cover and start button.
        if (!play) return
        // Compared by identity: the same container with the same VideoData object just starts
        // again, resuming after a pause. Anything else stops the old video first, which moves the
        // player out of the old container, and then sets the new url.
        if (this.container !== container || video !== data) {
            stop()
            container.showPlayer(view)
            this.container = container
            video = data
            view.setUrl(data.url)
        }
        view.start()
    }

    /** Pauses a playing video; resume plays it on. */
    fun pause() {
        val view = player ?: return
        // Only a playing video is marked, so pausing an idle player leaves resume with nothing to
        // do.
        if (view.isPlaying) {
            pausedByPage = true
            view.pause()
        }
    }

    /** Plays on a video that pause paused; nothing else starts. */
    fun resume() {
        if (pausedByPage) {
            pausedByPage = false
            player?.start()
        }
    }

    /** Ends the current video and takes the player out of its container. */
    fun stop() {
        val view = player ?: return
        // Read before the reset, since onPlayStop needs the old info and flag after everything is
        // cleared.
        val info = video?.info
        val wasStarted = started
        started = false
        pausedByPage = false
        view.release()
        container?.hidePlayer(view)
        container = null
        video = null
        // After a completion or an error, started is already false, so no onPlayStop follows.
        if (wasStarted) videoListener?.onPlayStop(info)
    }

    /** True when Back was used up (the player left full screen). */
    fun onBackPressed(activity: Activity): Boolean = player?.onBackPressed() ?: false

    fun release(activity: Activity) {
        stop()
        lifecycleCallbacks?.let { activity.application.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        // After release, initialize can create a new player.
        player = null
    }

    private fun onPlayStateChanged(state: Int) {
        val info = video?.info
        when (state) {
            // Later PLAYING states, as after resume, report no new start.
            DKPlayer.STATE_PLAYING -> if (!started) {
                started = true
                videoListener?.onPlayStart(info)
            }
            // Every pause reports progress, including pauses made by the page.
            DKPlayer.STATE_PAUSED -> videoListener?.onPlayProgress(info)
            DKPlayer.STATE_PLAYBACK_COMPLETED -> {
                started = false
                videoListener?.onPlayComplete(info)
            }
            DKPlayer.STATE_ERROR -> {
                started = false
                videoListener?.onPlayError(info)
            }
        }
    }

    private fun applyCornerRadius() {
        val view = player ?: return
        // The value is copied into the provider, so each new radius replaces the provider.
        val radius = cornerRadius
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // A radius of 0 or less turns clipping off.
        view.clipToOutline = radius > 0
    }
}
