/*
 * Feeds an open-server list for one game, taken from the GameInfo given to setSoftData, to both a
 * paging callback and an attached OpenServerView. load settles three cases without the network: no
 * game data fails both, and a game whose open-service status is 1 or whose openServer flag is off
 * gets an empty list. Otherwise OpenServerRequestHelper fetches the page. On resultCode 0,
 * toItemList turns each entry into an OpenServerContentItem, and the same list goes to the
 * callback and the view. Failures reach both targets, except code 1001, which shows a dialog
 * instead.
 */
package app.openserver.presenter

import app.common.AppComponent
import app.dialog.DialogHelper
import app.openserver.contract.OpenServerContract
import app.openserver.contract.OpenServerView
import app.openserver.model.OpenServerContentItem
import app.openserver.request.OpenServerRequestHelper
import pagelist.LoadDataCallback
import app.lib.list.adapter.base.item.TaskItem
import app.data.proto.GameInfo
import proto.OpenServiceList
import proto.OpenServiceProto
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import java.util.ArrayList

class OpenServerPresenter : OpenServerContract {
    /**
     * Nullable so that detach can drop it. Every update goes through ?., so after detach only the
     * paging callback learns of results.
     */
    private var view: OpenServerView? = null
    /**
     * setSoftData must come before load, or load fails both the callback and the view.
     */
    private var softData: GameInfo? = null

    override fun setSoftData(softData: GameInfo) {
        this.softData = softData
    }

    override fun attach(view: OpenServerView) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    override fun load(page: Int, pageSize: Int, callback: LoadDataCallback<*>) {
        if (softData == null) {
            callback.onError()
            view?.showError()
            return
        }
        val openServerInfo = softData!!.getOpenServiceInfo()
        // Either condition skips the request and succeeds with zero items, so the view shows an
        // empty list rather than an error.
        if (openServerInfo.status == 1 || !softData!!.openServer) {
            val dataList = ArrayList<TaskItem>()
            callback.onSuccess(dataList)
            view?.showItems(dataList)
            return
        }
        // The page, size, the value 1 and the game's id go to the helper. A false return falls
        // through to the error branch below.
        if (!OpenServerRequestHelper.request(page, pageSize, 1, softData!!.base.gameId, object : RequestCallback {
                    override fun onSuccess(result: RequestResult) {
                        if (result.data == null) {
                            onFailure(result)
                            return
                        }
                        val data = result.data as OpenServiceProto
                        // Only resultCode 0 produces items. Any other code goes through onFailure.
                        if (data != null && data.resultCode == 0) {
                            val itemList = toItemList(data.list)
                            callback.onSuccess(itemList)
                            view?.showItems(itemList)
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onFailure(result: RequestResult) {
                        // Code 1001 only opens the dialog and leaves both the callback and the
                        // view without a result.
                        if (result.code != 1001) {
                            callback.onError()
                            view?.showError()
                        } else {
                            DialogHelper.show(AppComponent.getInstance().context)
                        }
                    }

                    override fun onProgress(current: Int, total: Int) {}
                })) {

            // Reached when the helper did not issue the request, so list and view are failed right
            // away.
            callback.onError()
            view?.showError()
        }
    }


    private fun toItemList(data: OpenServiceList): List<TaskItem> {
        val itemList = ArrayList<TaskItem>()
        val items = data.itemsList
        var i = 0
        val dataSize = items.size
        while (i < dataSize) {
            val serviceItem = items[i]
            val type = serviceItem.type
            // Type 1 entries use their title, and every other type uses the subtitle.
            val title = if (type == 1) serviceItem.title else serviceItem.subtitle
            val builder = OpenServerContentItem.Builder()
            builder.setItem(items[i])
            builder.setTitle(title)
            // start time arrives in seconds
            builder.setStartTime(serviceItem.startTime.toLong() * 1000L)
            builder.setStatus(serviceItem.status)
            val item = builder.build()
            itemList.add(item)
            i++
        }
        return itemList
    }
}
