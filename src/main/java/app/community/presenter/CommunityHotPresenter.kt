/*
 * Loads one page of hot community posts by passing 1 as the third argument to CommunityApi.request
 * and maps the CommunityProto reply into CommunityHotItem rows for the paging callback.
 * CallbackRequest ties the request to the view's lifecycle. The nested callback either hands the
 * rows to the list or routes the outcome to onFailure, where code 1001 opens a dialog instead of
 * failing the list.
 */
package app.community.presenter

import app.community.contract.CommunityView
import app.community.model.CommunityHotItem
import app.dialog.DialogHelper
import app.init.CommunityApi
import app.mainpage.AppContextHolder
import pagelist.LoadDataCallback
import proto.CommunityProto
import app.proto.net.RequestCallback
import app.protocol.message.net.CallbackRequest
import app.proto.net.RequestResult
import java.util.ArrayList

class CommunityHotPresenter(view: CommunityView) : CommunityBasePresenter(view) {
    override fun load(page: Int, pageSize: Int, callback: LoadDataCallback<*>) {
        // A false return means the request was not issued, so the list is failed here rather than
        // through the callback.
        if (!CommunityApi.request(page, pageSize, 1, CallbackRequest(CommunityHotCallback(callback), view.getLifecycle()))) {
            callback.onError()
        }
    }

    class CommunityHotCallback(val callback: LoadDataCallback<*>) : RequestCallback {
        override fun onSuccess(result: RequestResult) {
            // A success without data is sent to onFailure, so it fails the list or shows the 1001
            // dialog.
            if (result.data == null) {
                onFailure(result)
                return
            }

            val dataList = ArrayList<CommunityHotItem>()
            val response = result.data as CommunityProto
            // Each entry gives one row, in order. A null entry still adds a default
            // CommunityHotItem that is never bound, so 3 entries with one null give 3 rows.
            response.list.itemsList.forEach {
                val data = CommunityHotItem()
                if (it != null) {
                    data.bind(it)
                }
                dataList.add(data)
            }
            callback.onSuccess(dataList)
        }

        override fun onFailure(result: RequestResult) {
            // For code 1001 the paging callback gets neither onSuccess nor onError. Any other code
            // fails the list.
            if (result.code != 1001) {
                callback.onError()
            } else {
                DialogHelper.show(AppContextHolder.getContext())
            }
        }

        override fun onProgress(current: Int, total: Int) {}
    }
}
