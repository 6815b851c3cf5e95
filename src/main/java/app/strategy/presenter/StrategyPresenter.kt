package app.strategy.presenter

import app.common.AppComponent
import app.dialog.DialogHelper
import app.init.CommunityApi
import app.strategy.model.StrategyItem
import pagelist.LoadDataCallback
import proto.CommunityProto
import proto.service.ServiceCallback
import proto.service.ServiceRequest
import proto.service.ServiceResult

class StrategyPresenter(val view: MyStrategyView) : MyStrategyPresenter {
    override fun load(page: Int, pageSize: Int, callback: LoadDataCallback<*>) {
        // The third argument is 3 for this list. A false return from request fails the load
        // immediately.
        if (!CommunityApi.request(page, pageSize, 3, ServiceRequest(StrategyCallback(callback), view.getLifecycle()))) {
            callback.onError()
        }
    }

    class StrategyCallback(val callback: LoadDataCallback<*>) : ServiceCallback {
        override fun onSuccess(result: ServiceResult) {
            val data = result.data
            // Without data there is nothing to map, so the failure path runs.
            if (data == null) {
                onError(result)
                return
            }

            // map keeps the server order and count, with one bound StrategyItem per entry.
            val result = (data as CommunityProto).list.items.map { StrategyItem().apply { bind(it) } }
            callback.onSuccess(result)
        }

        override fun onError(result: ServiceResult) {
            // For 1001 only the dialog is shown and the list callback is not failed.
            if (result.code == 1001) {
                DialogHelper.show(AppComponent.getInstance().context)
                return
            }
            callback.onError()
        }

        override fun onProgress(current: Int, total: Int) {}
    }
}
