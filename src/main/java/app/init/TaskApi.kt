/*
 * Both calls build a TaskProto with the logged-in user from CommunityApi.user and post it under
 * the same command and URL, returning NetClient's result.
 */
package app.init

import app.config.ServerUrls
import app.proto.net.RequestCallback
import proto.TaskProto
import proto.client.NetClient

/** The try-play tasks (command 12403 on ServerUrls.tryTaskUrl), a page at a time. */
object TaskApi {
    const val CMD_TRY_PLAY_TASKS = 12403

    @JvmStatic
    fun requestTryPlayTasks(page: Int, pageSize: Int, callback: RequestCallback): Boolean {
        val request = TaskProto.newBuilder().setPage(page).setPageSize(pageSize).setUser(CommunityApi.user()).build()
        return NetClient.getInstance().post(ServerUrls.tryTaskUrl,
            BaseManager.buildPacket(CMD_TRY_PLAY_TASKS, request.toByteArray()).toByteArray(), callback)
    }

    /** Takes task id for the user; the answer is the first page with the task taken. */
    @JvmStatic
    fun takeTryPlayTask(id: Long, callback: RequestCallback): Boolean {
        // Same command as the listing; only takeId marks a take request, with page and size fixed
        // at 1.
        val request = TaskProto.newBuilder().setPage(1).setPageSize(1).setTakeId(id).setUser(CommunityApi.user()).build()
        return NetClient.getInstance().post(ServerUrls.tryTaskUrl,
            BaseManager.buildPacket(CMD_TRY_PLAY_TASKS, request.toByteArray()).toByteArray(), callback)
    }
}
