package app.trial

import android.content.Context
import proto.client.FindGameView

interface TryPlayTaskView {
    fun showEmpty()

    fun showTasks()

    fun getContext(): Context

    fun getFindGameView(): FindGameView

    fun getTasks(): List<*>?
}
