package core.client.app.module.common.helper

import app.data.proto.GameInfo

/**
 * The one-line description of a game shown after its category and subject (game rows, top
 * banners). Other roles (the video extra of a game) are added here by the screens that need them.
 */
object GameDescriptionHelper {

    /** The game's short description, or its version ("v1.2.0") first when withVersion is set. */
    fun describe(game: GameInfo, withVersion: Boolean): String {
        val base = game.base
        if (withVersion && base.version.isNotEmpty()) {
            return if (base.shortDesc.isEmpty()) "v" + base.version else "v" + base.version + " " + base.shortDesc
        }
        return base.shortDesc
    }
}
