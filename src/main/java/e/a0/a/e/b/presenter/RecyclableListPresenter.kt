/*
 * Supplies pages of recyclable game accounts to a paged list. requestList first checks login, then
 * asks RechargeRequests.requestGameUinBind for a page. RecyclableListCallback turns a code-0
 * response into RechargeGroup objects, each holding RechargeItem entries, and hands them to the
 * LoadDataCallback. Every failure path ends in onError on that callback, after a toast or, for
 * result code 1001, a DialogHelper dialog.
 */
package e.a0.a.e.b.presenter

import com.xxsy.btgame.R
import app.protocol.message.AccountExchangeProto
import app.protocol.message.net.CallbackRequest
import app.proto.net.RequestResult
import app.proto.net.RequestCallback
import app.common.AppComponent
import app.common.UserInfoManager
import app.account.api.CallbackProvider
import app.account.api.RecordListener
import app.dialog.DialogHelper
import app.base.util.ToastUtil
import pagelist.LoadDataCallback
import app.account.model.RechargeGroup
import app.account.model.RechargeItem
import app.account.request.RechargeRequests

//回收列表
class RecyclableListPresenter(private val view: CallbackProvider) : RecordListener {

    /**
     * current and pageSize are forwarded unchanged to the request.
     */
    override fun requestList(
            current: Int,
            pageSize: Int,
            onLoadDataCompleteCallback: LoadDataCallback<*>
    ) {
        //未登录直接返回
        if (!UserInfoManager.userInfo.isLogined) {
            // A logged-out user gets onError with no request and no toast.
            onLoadDataCompleteCallback.onError()
            return
        }

        // A false return means nothing was sent, so the list gets the no-network toast and an
        // error here, since the callback will not run.
        if (!RechargeRequests.instance.requestGameUinBind(current, pageSize,
                        CallbackRequest(RecyclableListCallback(onLoadDataCompleteCallback), view.callback))) {
            ToastUtil.showToast(R.string.gp_game_no_net)
            onLoadDataCompleteCallback.onError()
        }
    }

    /**
     * Converts server responses for one page request and reports to the list callback exactly once
     * on each path through onSuccess or onFailure.
     */
    class RecyclableListCallback(private val callback: LoadDataCallback<*>?) : RequestCallback {

        override fun onSuccess(result: RequestResult?) {
            val body = result?.data ?: run {
                onFailure(result)
                return
            }
            if ((body as AccountExchangeProto).code == 0) {
                val recyclables = ArrayList<RechargeGroup>()
                val groupList = body.myRecyclableListRes
                // Each server group becomes one RechargeGroup. Its title is the app name, its
                // content is the thumbnail URL and its hint is the package name. Each game account
                // in the group becomes one RechargeItem that keeps the raw info as its account
                // and the group's app and package names, which the recycle tap reports.
                for (group in groupList.listList) {
                    val rechargeGroup = RechargeGroup()
                    rechargeGroup.title = group.base.appName
                    rechargeGroup.content = group.base.thumbnail.url
                    // count is taken from the server group, not from the number of items added
                    // below.
                    rechargeGroup.count = group.count
                    rechargeGroup.hint = group.base.pkgName

                    // A group with two gameUin entries yields two RechargeItems, both carrying
                    // that group's appName and pkgName.
                    group.gameUinList.forEach { gameUinInfo ->
                        rechargeGroup.items.add(RechargeItem().apply {
                            title = gameUinInfo.remark
                            appName = group.base.appName
                            pkgName = group.base.pkgName
                            rechargeAmount = gameUinInfo.rechargeAmount
                            recycleAmount = gameUinInfo.recycleAmount
                            selected = gameUinInfo.selected
                            tips = gameUinInfo.recycleRuleNotice
                            account = gameUinInfo
                        })
                    }
                    recyclables.add(rechargeGroup)
                }

                // An empty server list still succeeds, delivering an empty list.
                callback!!.onSuccess(recyclables)
            } else {
                onFailure(result)
            }
        }

        override fun onProgress(current: Int, total: Int) {

        }

        /**
         * Result code 1001 shows the dialog instead of a toast; otherwise errMsg is shown if
         * present, else the no-network string.
         */
        override fun onFailure(result: RequestResult?) {
            if (result?.getCode() == 1001) {
                DialogHelper.show(AppComponent.getInstance().context)
            } else {
                val body = result?.data as AccountExchangeProto?
                if (body != null) {

                    if (body.errMsg.isNotEmpty()) {
                        ToastUtil.showToast(body.errMsg)
                    } else {
                        ToastUtil.showToast(R.string.gp_game_no_net)
                    }
                } else {
                    ToastUtil.showToast(R.string.gp_game_no_net)
                }
            }

            // Runs after the dialog or toast in every case, so the list is told of the failure.
            callback!!.onError()
        }
    }
}
