/*
 * Loads one page of type 2 posts through loadPageItems and passes them to the paging callback.
 * track wraps the callback in PageLoadCallback, which maps each type 2 post to a HistoryItem and
 * reports either that page's items or an error. No state is kept between pages, and no header row
 * is added.
 */
package app.community.feed.presenter

import app.community.item.HistoryItem
import app.game.detail.listener.TrackerMarker
import app.game.detail.listener.ViewTracker
import app.init.CommunityApi
import pagelist.LoadDataCallback
import app.lib.list.adapter.base.item.TaskItem
import app.proto.CommunityResponse
import app.proto.net.RequestCallback
import app.proto.net.RequestResult

class PagePresenter :ViewTracker {
    override fun track(loadId:Long, page: Int, size: Int, callback: LoadDataCallback<*>) {
        val types = arrayListOf(2)
        // The callback is cast to accept TaskItem lists so it fits PageLoadCallback, and the cast
        // is unchecked.
        val ok = CommunityApi.loadPageItems(loadId, page, size,types,PageLoadCallback(callback as LoadDataCallback<TaskItem>))
        // A false return means no request was started and PageLoadCallback will never run, so the
        // error is reported here.
        if (!ok) {
            (callback as LoadDataCallback<*>).onError()
        }
    }

    override fun pause() {
    }

    private var view: TrackerMarker? = null
    override fun addTracker(view: TrackerMarker) {
        this.view = view
    }

    class PageLoadCallback(private val loader: LoadDataCallback<TaskItem>) : RequestCallback {
        override fun onSuccess(result: RequestResult) {
            if (result.data == null) {
                onFailure(result)
            } else {
                val response = result.data as CommunityResponse
                // A null payload or a non-zero code becomes onError, while an empty post list
                // succeeds with an empty list.
                if (response != null && response.code == 0) {
                    val data = response.data
                    val items = ArrayList<TaskItem>()
                    for (info in data.postListList) {
                        if (info.type == 2) {
                            val item = HistoryItem().also {
                                it.content = info.content
                                it.title = info.title
                                it.cover = info.cover
                                it.vipPriceInfo = info.vipPriceInfo
                            }
                            items.add(item)
                        }
                    }
                    loader.onSuccess(items)
                } else {
                    onFailure(result)
                }
            }
        }

        override fun onFailure(result: RequestResult) {
            loader.onError()
        }
        override fun onProgress(done: Int, total: Int) {
        }
    }
}
