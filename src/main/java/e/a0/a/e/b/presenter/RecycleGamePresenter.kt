/*
 * Serves a RetryListener view two ways: pages of recycle-record history and reporting a spend
 * amount. requestList asks RechargeRequests.requestRecycle for a page, and RecycleRecordCallback
 * wraps each returned log item in a RecycleLogEntry for the LoadDataCallback. reportSpend sends
 * requestPrepay and calls view.onRetry on the success path, on failure, and when sending fails. On
 * code 0 it also calls view.onTimeout and tracks event 2059 with the app and package names.
 */
package e.a0.a.e.b.presenter

import com.xxsy.btgame.R
import app.protocol.message.AccountExchangeProto
import app.protocol.message.net.CallbackRequest
import app.proto.net.RequestResult
import app.proto.net.RequestCallback
import app.common.AppComponent
import app.account.api.RequestApi
import app.account.api.RetryListener
import app.dialog.DialogHelper
import app.base.util.ToastUtil
import shared.stat.event.report.Tracker
import pagelist.LoadDataCallback
import app.account.model.RecycleLogEntry
import app.account.request.RechargeRequests

class RecycleGamePresenter(private val view: RetryListener) : RequestApi {
    /**
     * When the request is not sent, only onError is called; no toast is shown, unlike reportSpend.
     */
    override fun requestList(current: Int, pageSize: Int, callBack: LoadDataCallback<*>) {
        if (!RechargeRequests.instance
                        .requestRecycle(current, pageSize, CallbackRequest(RecycleRecordCallback(callBack), view.callback))) {
            callBack.onError()
        }
    }

    class RecycleRecordCallback(private val callback: LoadDataCallback<*>) : RequestCallback {

        override fun onSuccess(result: RequestResult?) {
            val body = result?.data ?: run {
                onFailure(result)
                return
            }

            // Each server log item maps to one RecycleLogEntry in the same order; an empty server
            // list delivers an empty list.
            val recycleList = ArrayList<RecycleLogEntry>()

            if ((body as AccountExchangeProto).code == 0) {
                val list = body.recycleRecordListRes
                for (item in list.listList) {
                    val entry = RecycleLogEntry()
                    entry.logItem = item
                    recycleList.add(entry)
                }
                callback.onSuccess(recycleList)
            } else {
                onFailure(result)
            }
        }

        /**
         * Result code 1001 opens the dialog and does not call onError; every other failure calls
         * onError with no toast.
         */
        override fun onFailure(result: RequestResult?) {
            if (result?.code == 1001) {
                DialogHelper.show(AppComponent.getInstance().context)
            } else {
                callback.onError()
            }
        }

        override fun onProgress(current: Int, total: Int) {

        }

    }

    /**
     * appName and pkgName are used only as tracking parameters after a code-0 response; only spend
     * is sent in the request.
     */
    override fun reportSpend(spend: Long, appName: String, pkgName: String) {
        val requested = RechargeRequests.instance
                .requestPrepay(spend, CallbackRequest(object : RequestCallback {
                    override fun onSuccess(result: RequestResult?) {
                        val body = result?.data ?: run {
                            onFailure(result)
                            return
                        }
                        // onRetry runs before the code check, so a non-zero code calls it once
                        // here and again in onFailure.
                        view.onRetry()
                        if ((body as AccountExchangeProto).code == 0) {
                            view.onTimeout()
                            // The event is tracked only on code 0, after view.onTimeout.
                            Tracker.getInstance().newEvent().apply {
                                put("appName", appName)
                                put("pkgName", pkgName)
                                track(2059)
                            }
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onProgress(current: Int, total: Int) {
                    }

                    override fun onFailure(result: RequestResult?) {
                        view.onRetry()
                        if (result?.code == 1001) {
                            DialogHelper.show(AppComponent.getInstance().context)
                        } else {
                            val body = result?.data as AccountExchangeProto?
                            if (body != null) {
                                // With a response body, the server code and errMsg go to the view
                                // rather than a toast.
                                view.onError(body.code, body.errMsg)
                            } else {
                                ToastUtil.showToast(R.string.gp_game_no_net)
                            }
                        }
                    }
                }, view.callback))

        // Not sent means no callback will run, so onRetry is called here along with the no-network
        // toast.
        if (!requested) {
            view.onRetry()
            ToastUtil.showToast(R.string.gp_game_no_net)
        }
    }
}
