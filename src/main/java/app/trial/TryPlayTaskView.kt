/*
 * A screen that shows an empty or a filled task list and gives out its Context, ActiveScreen and
 * tasks.
 */
package app.trial

import android.content.Context
import proto.client.ActiveScreen

interface TryPlayTaskView {
    fun showEmpty()

    fun showTasks()

    fun getContext(): Context

    fun getActiveScreen(): ActiveScreen

    fun getTasks(): List<*>?
}
