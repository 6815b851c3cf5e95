/*
 * Loads one page of try-play tasks for an attached view and feeds them to a paging callback.
 * loadTasks sends the page request through TaskApi, maps each returned task into a
 * TryPlayTaskData, tells the view whether to show its empty state or its list, and passes the
 * items to the callback. Failures call onError and updateView, and so does a send that was not
 * accepted; code 1001 is the exception. The view is held only between attachView and detachView,
 * and every use of it goes through a null check.
 */
package app.trial.presenter

import app.init.TaskApi
import app.trial.TryPlayPresenter
import app.trial.TryPlayTaskView
import app.trial.model.bean.TryPlayTaskData
import app.dialog.DialogHelper
import pagelist.LoadDataCallback
import app.lib.list.adapter.base.item.TaskItem
import proto.TaskProto
import app.protocol.message.net.CallbackRequest
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import util.log.AppLog

class TryPlayTaskPresenter : TryPlayPresenter {
    /**
     * Null after detachView; a response arriving then still reaches the callback, but no view
     * method runs.
     */
    private var view: TryPlayTaskView? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: TryPlayTaskView?) {
        this.view = view
    }

    override fun loadTasks(page: Int, pageSize: Int, callback: LoadDataCallback<TaskItem>?) {
        val success = TaskApi.requestTryPlayTasks(page, pageSize,
                CallbackRequest(object : RequestCallback {
                    override fun onSuccess(result: RequestResult) {
                        val response = result.data
                        // A missing body here and a non-zero result below both take the onFailure
                        // path, so they also follow its 1001 rule.
                        if (null == response) {
                            onFailure(result)
                            return
                        }
                        val res = response as TaskProto
                        if (res.result == 0) {
                            val tasksResult = res.taskListRes
                            val resultList = tasksResult.taskList

                            val items = mutableListOf<TaskItem>()
                            resultList.forEach { task ->
                                val item = TryPlayTaskData()
                                // Fields are copied one to one; gameInfo.base is read only for the
                                // log line.
                                item.id = task.id
                                item.gameInfo = task.gameInfo
                                item.awardTips = task.awardTips
                                item.remainNum = task.remainNum
                                item.totalNum = task.totalNum
                                item.desc = task.desc
                                item.userStatus = task.userStatus
                                item.extra = task.extra
                                val base = task.gameInfo.base
                                AppLog.e("TryPlayTaskPresenter", "id : ${task.id}, name : ${base.appName}," +
                                        " remain num : ${task.remainNum}, total num : ${task.totalNum}, user status : ${task.userStatus}")
                                items.add(item)
                            }
                            // The empty state is shown only for page 0. Any other page with zero
                            // items still calls showTasks.
                            if (items.size == 0 && page == 0) {
                                view?.showEmpty()
                            } else {
                                view?.showTasks()
                            }
                            // The callback receives the list even when it is empty.
                            callback?.onSuccess(items)
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onProgress(current: Int, total: Int) {

                    }

                    override fun onFailure(result: RequestResult) {
                        // Code 1001 only shows the error dialog (when a view is attached) and
                        // leaves the callback and view untouched. Every other failure calls onError
                        // and refreshes the view from its current tasks.
                        if (result.code == 1001) {
                            view?.let { DialogHelper.show(it.getContext()) }
                        } else {
                            callback?.onError()
                            updateView(page)
                        }
                    }
                }, view?.getActiveScreen()))
        // A request that was not sent has no server code, so it always takes the general path of
        // onError and a view refresh, never the dialog.
        if (!success) {
            callback?.onError()
            updateView(page)
        }
    }

    /**
     * For page 0, the view's existing tasks decide between empty and list. A failed reload
     * therefore keeps showing tasks loaded earlier.
     */
    private fun updateView(page: Int) {
        if (page == 0) {
            val tasks = view?.getTasks()
            if (tasks == null || tasks.isEmpty()) {
                view?.showEmpty()
                return
            }
        }
        // Pages after 0 always show the list, whatever they loaded, so their failures never switch
        // the view to the empty state.
        view?.showTasks()
    }
}
