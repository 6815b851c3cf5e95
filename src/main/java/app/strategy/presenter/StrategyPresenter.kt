/*
 * Loads one page of strategy posts by passing 3 as the third argument to CommunityApi.request
 * under the view's lifecycle, and maps the CommunityProto entries into StrategyItem rows for the
 * paging callback. Missing data is treated as a failure. In onFailure, code 1001 shows a dialog
 * without answering the callback, and any other code fails the list.
 */
package app.strategy.presenter

import app.common.AppComponent
import app.dialog.DialogHelper
import app.init.CommunityApi
import app.strategy.model.StrategyItem
import pagelist.LoadDataCallback
import proto.CommunityProto
import app.proto.net.RequestCallback
import app.protocol.message.net.CallbackRequest
import app.proto.net.RequestResult

class StrategyPresenter(val view: MyStrategyView) : MyStrategyPresenter {
    override fun load(page: Int, pageSize: Int, callback: LoadDataCallback<*>) {
        // A false return means no request went out, so the list is failed immediately.
        if (!CommunityApi.request(page, pageSize, 3, CallbackRequest(StrategyCallback(callback), view.getLifecycle()))) {
            callback.onError()
        }
    }

    class StrategyCallback(val callback: LoadDataCallback<*>) : RequestCallback {
        override fun onSuccess(result: RequestResult) {
            val data = result.data
            if (data == null) {
                onFailure(result)
                return
            }

            // map keeps one bound StrategyItem per entry in the same order. This local result
            // shadows the parameter, so the call below sends the rows.
            val result = (data as CommunityProto).list.itemsList.map { StrategyItem().apply { bind(it) } }
            callback.onSuccess(result)
        }

        override fun onFailure(result: RequestResult) {
            if (result.code == 1001) {
                DialogHelper.show(AppComponent.getInstance().context)
                return
            }
            callback.onError()
        }

        override fun onProgress(current: Int, total: Int) {}
    }
}
