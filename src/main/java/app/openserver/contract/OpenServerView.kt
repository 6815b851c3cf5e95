/*
 * Receives either a loaded list, which may be null, or an error.
 */
package app.openserver.contract

/** The open-server list's view: told the loaded items or the failure. */
interface OpenServerView {
    fun showItems(dataList: List<*>?)
    fun showError()
}
