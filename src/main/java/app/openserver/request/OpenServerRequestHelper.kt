/*
 * Sends one page request for a game's server openings. The proto request is built, wrapped by
 * BaseManager into a packet under command 12303, and posted. The Boolean is whatever
 * NetClient.post returns.
 */
package app.openserver.request

import app.config.ServerUrls
import app.init.BaseManager
import app.proto.net.RequestCallback
import proto.OpenServiceProto
import proto.client.NetClient

/** The server openings of a game (command 12303 on ServerUrls.opentestCenterUrl), page by page. */
object OpenServerRequestHelper {
    const val CMD_OPEN_SERVER = 12303

    fun request(page: Int, size: Int, type: Int, gameId: Long, callback: RequestCallback): Boolean {
        val request = OpenServiceProto.newBuilder().setGameId(gameId).setPage(page).setPageSize(size).setType(type)
        val packet = BaseManager.buildPacket(CMD_OPEN_SERVER, request.build().toByteArray())
        return NetClient.getInstance().post(ServerUrls.opentestCenterUrl, packet.toByteArray(), callback)
    }
}
