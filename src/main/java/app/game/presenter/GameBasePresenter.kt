/*
 * Builds a BoxGameProto carrying the subclass's list type and the stored user's name and login
 * key, wraps it in a packet under CMD_MY_GAME and posts it; the subclass's RequestCallback only
 * sees answers that pass the activity check. attachView and detachView set the view that check
 * reads, so a presenter with no attached view drops every answer.
 */
package app.game.presenter

import app.common.UserInfoManager
import app.config.ServerUrls
import app.init.BaseManager
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import pagelist.LoadDataCallback
import proto.BoxGameProto
import proto.MyGameListReq
import proto.client.NetClient
import shared.app.core.module.mygame.contract.GameListPresenter
import shared.app.core.module.mygame.contract.GameListView

/**
 * Loads a page of the logged-in user's games of one list (getType: 1 playing, 2 followed) with
 * command [CMD_MY_GAME] on ServerUrls.gameListUrl; the subclass's callback turns the answer into
 * the page's rows. Answers that arrive after the view is gone or inactive are dropped.
 */
abstract class GameBasePresenter : GameListPresenter {
    private var view: GameListView? = null

    abstract fun getType(): Int

    abstract fun buildCallback(callback: LoadDataCallback<*>): RequestCallback

    override fun attachView(view: GameListView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun loadData(page: Int, pageSize: Int, callback: LoadDataCallback<*>) {
        val user = UserInfoManager.userInfo
        val request = BoxGameProto.newBuilder()
            .setType(getType())
            .setGameListReq(
                MyGameListReq.newBuilder()
                    .setUserName(user.userName)
                    .setLoginKey(user.loginKey)
                    .setPage(page)
                    .setPageSize(pageSize)
            )
            .build()
        // Built once per load, before sending, so the subclass callback is tied to this page's
        // LoadDataCallback.
        val answer = buildCallback(callback)
        NetClient.getInstance().post(
            ServerUrls.gameListUrl,
            BaseManager.buildPacket(CMD_MY_GAME, request.toByteArray()).toByteArray(),
            object : RequestCallback {
                override fun onSuccess(result: RequestResult) {
                    // Checked when the answer arrives, not when the request was sent.
                    if (isViewActive()) answer.onSuccess(result)
                }

                override fun onFailure(result: RequestResult) {
                    if (isViewActive()) answer.onFailure(result)
                }

                override fun onProgress(current: Int, total: Int) {}
            })
    }

    /**
     * A null view or baseView counts as inactive because the comparison is with true.
     */
    private fun isViewActive(): Boolean = view?.baseView?.isActive == true

    companion object {
        const val CMD_MY_GAME = 12107
    }
}
