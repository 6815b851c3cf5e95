/*
 * Lets a view attach and detach, and loads task rows page by page into a LoadDataCallback.
 */
package app.trial

import app.lib.list.adapter.base.item.TaskItem
import pagelist.LoadDataCallback

interface TryPlayPresenter {
    fun attachView(view: TryPlayTaskView?)

    fun detachView()

    fun loadTasks(page: Int, pageSize: Int, callback: LoadDataCallback<TaskItem>?)
}
