/*
 * Two stateless functions over a game's base info: describe builds the text, createExtra wraps the
 * video fields and listener in an ExtraInfo.
 */
package core.client.app.module.common.helper

import app.client.core.media.player.listener.VideoListener
import app.data.proto.GameBaseInfo
import app.data.proto.GameInfo
import core.app.main.view.video.info.ExtraInfo
import core.app.main.view.video.model.VideoData

/**
 * The one-line description of a game shown after its category and subject (game rows, top
 * banners), and the video extra of a game's list row.
 */
object GameDescriptionHelper {

    /** The game's short description, or its version ("v1.2.0") first when withVersion is set. */
    fun describe(game: GameInfo, withVersion: Boolean): String {
        val base = game.base
        if (withVersion && base.version.isNotEmpty()) {
            // Version 1.2.0 with description Fun gives "v1.2.0 Fun", an empty description just
            // "v1.2.0"; an empty version falls through to the description alone.
            return if (base.shortDesc.isEmpty()) "v" + base.version else "v" + base.version + " " + base.shortDesc
        }
        return base.shortDesc
    }

    /**
     * The game's video as a row's extra, played by listener's player; null when the game has no
     * video.
     */
    fun createExtra(base: GameBaseInfo, listener: VideoListener?): ExtraInfo? {
        // A missing video message and an empty address both count as no video.
        if (!base.hasVideo() || base.video.url.isEmpty()) return null
        val info = VideoData.VideoInfo(base.appName, base.pkgName, base.gameId)
        return ExtraInfo(VideoData(base.video.url, base.video.cover, info), listener)
    }
}
