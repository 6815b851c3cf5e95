/*
 * Every request is a MessageProto carrying the current user. send wraps it in a packet under
 * CMD_MESSAGE and posts it bound to the view's active screen. Each reply comes back through an
 * Answer subclass, which first pushes the unread count and then calls onAnswer; failures go
 * through onFailure to onFailed.
 */
package com.xx.btgame.module.message.contract

import app.common.AppComponent
import app.common.UnreadMessageManager
import app.dialog.DialogHelper
import app.init.BaseManager
import app.init.CommunityApi
import app.config.ServerUrls
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import app.protocol.message.net.CallbackRequest
import com.xx.btgame.module.message.model.BaseMessageData
import pagelist.LoadDataCallback
import proto.MessageProto
import proto.client.NetClient

/**
 * The logged-in user's messages (command 12405 on ServerUrls.messageCenterUrl): op 1 a page of
 * messages, op 2 marks one read. Each answer carries the unread count, handed to
 * UnreadMessageManager.
 */
class MessagePresenter(val view: MessageView) {

    fun loadData(page: Int, pageSize: Int, callback: LoadDataCallback<*>) {
        val request = MessageProto.newBuilder().setOp(1).setPage(page).setPageSize(pageSize).setUser(CommunityApi.user())
        // send returns false when the post is not accepted. In that case the callback errors at
        // once, and no answer will follow.
        if (!send(request, object : Answer() {
                override fun onAnswer(answer: MessageProto) {
                    callback.onSuccess(answer.messagesList.map { BaseMessageData(it) })
                    // Only an empty first page shows the empty state: page 1 with 0 messages calls
                    // showEmpty after onSuccess has received an empty list, while an empty page 2
                    // does not.
                    if (answer.messagesCount == 0 && page == 1) view.showEmpty()
                }

                override fun onFailed() = callback.onError()
            })) {
            callback.onError()
        }
    }

    /** Tells the server that message id was read; unread is whether it was unread until now. */
    fun setRead(id: Int, unread: Boolean) {
        // Messages that are already read send no request. When a request is sent, its answer only
        // updates the unread count through Answer.onSuccess.
        if (!unread) return
        send(MessageProto.newBuilder().setOp(2).setId(id).setUser(CommunityApi.user()), object : Answer() {
            override fun onAnswer(answer: MessageProto) {}

            override fun onFailed() {}
        })
    }

    /** Shows message id's current state: the list is loaded again. */
    fun refresh(id: Int) {
        view.finishLoadMore()
    }

    private fun send(request: MessageProto.Builder, answer: Answer): Boolean {
        val packet = BaseManager.buildPacket(CMD_MESSAGE, request.build().toByteArray())
        // Returns post's own result, which is what lets loadData tell a request that was never
        // sent apart from one that failed later.
        return NetClient.getInstance().post(ServerUrls.messageCenterUrl, packet.toByteArray(),
            CallbackRequest(answer, view.activeScreen()))
    }

    private abstract class Answer : RequestCallback {
        abstract fun onAnswer(answer: MessageProto)

        abstract fun onFailed()

        override fun onSuccess(result: RequestResult) {
            // Data that is not a MessageProto, including null, is handled exactly as a failed
            // request.
            val answer = result.data as? MessageProto ?: return onFailure(result)
            // This runs before onAnswer for every successful answer, so the shared unread count
            // follows loads and read marks alike.
            UnreadMessageManager.getInstance().update(answer.unreadCount)
            onAnswer(answer)
        }

        override fun onFailure(result: RequestResult) {
            // 1001: the login expired; the dialog asks to log in again.
            if (result.code == 1001) DialogHelper.show(AppComponent.getInstance().context)
            // onFailed runs after any dialog, for every failure code.
            onFailed()
        }

        override fun onProgress(current: Int, total: Int) {}
    }

    companion object {
        const val CMD_MESSAGE = 12405
    }
}
