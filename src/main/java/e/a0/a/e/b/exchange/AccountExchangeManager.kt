/*
 * Caches a recycle notice string, fetched through RechargeRequests.requestAccountInfo, in one
 * lazily created shared instance. loadRecycleNoticeIfNeeded sends a request only while the cached
 * string is empty. The callback overwrites the string only when the response has code 0. Any other
 * outcome just logs the result code and keeps the old value.
 */
package e.a0.a.e.b.exchange

import android.util.Log
import app.protocol.message.AccountExchangeProto
import app.proto.net.RequestResult
import app.proto.net.RequestCallback
import util.log.AppLog
import app.account.request.RechargeRequests

class AccountExchangeManager {

    var recycleNotice: String = ""

    companion object {
        val instance: AccountExchangeManager by lazy { AccountExchangeManager() }
    }

    /**
     * An empty string counts as not loaded, so a server notice that is itself empty is requested
     * again on every call.
     */
    fun loadRecycleNoticeIfNeeded() {
        if (recycleNotice.isEmpty()) {
            requestRecycleNotice()
        }
    }

    fun requestRecycleNotice() {
        RechargeRequests.instance.requestAccountInfo(object : RequestCallback {
            override fun onSuccess(result: RequestResult?) {

                // A null result or null data goes to onFailure, which only logs, so recycleNotice
                // stays unchanged.
                val body = result?.data as AccountExchangeProto? ?: run {
                    onFailure(result)
                    return
                }

                if (body.code == 0) {
                    recycleNotice = body.initRes.recycleNotice
                    Log.i("jdoe", "recycle notice:" + body.initRes.recycleNotice)
                } else {
                    onFailure(result)
                }
            }

            override fun onProgress(current: Int, total: Int) {

            }

            override fun onFailure(result: RequestResult?) {
                AppLog.e("AccountExchangeManager", "error:${result?.getCode()}")
            }
        })

    }

}
