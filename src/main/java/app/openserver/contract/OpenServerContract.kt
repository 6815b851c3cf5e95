/*
 * setSoftData picks the game, attach and detach bind the view, and load fetches one page.
 */
package app.openserver.contract

import app.data.proto.GameInfo
import pagelist.LoadDataCallback

/** Loads a game's server openings page by page for an OpenServerView. */
interface OpenServerContract {
    fun setSoftData(softData: GameInfo)
    fun attach(view: OpenServerView)
    fun detach()
    fun load(page: Int, pageSize: Int, callback: LoadDataCallback<*>)
}
