package app.init

import app.config.ServerUrls
import app.proto.CommunityRequest
import app.proto.CommunityResponse
import app.proto.net.RequestCallback
import proto.client.NetClient
import shared.app.main.module.gamedetail.sort.SortTypeStore

/**
 * The community feed requests (command 12302 on ServerUrls.gamePostUrl); each answer is a
 * CommunityResponse with one page of a game's posts.
 */
object CommunityApi {
    const val CMD_FEED = 12302

    /** A page of the game's posts of the given types (and tags), in the review list's sort order. */
    fun loadFeed(gameId: Long, page: Int, size: Int, types: List<Int>, tags: List<Int>?, uid: String?,
                 callback: RequestCallback): Boolean {
        val request = CommunityRequest.newBuilder().setGameId(gameId).setPage(page).setPageSize(size)
            .addAllTypes(types).addAllTags(tags ?: emptyList()).setUid(uid ?: "")
            .setSort(SortTypeStore.getInstance()?.getSortType() ?: SortTypeStore.SORT_LATEST)
        return send(request, callback)
    }

    /** A page of the game's posts of the given types, newest first. */
    fun loadPageItems(gameId: Long, page: Int, size: Int, types: List<Int>, callback: RequestCallback): Boolean =
        send(CommunityRequest.newBuilder().setGameId(gameId).setPage(page).setPageSize(size)
            .addAllTypes(types).setSort(SortTypeStore.SORT_LATEST), callback)

    private fun send(request: CommunityRequest.Builder, callback: RequestCallback): Boolean {
        val packet = BaseManager.buildPacket(CMD_FEED,
            CommunityResponse.newBuilder().setRequest(request).build().toByteArray())
        return NetClient.getInstance().post(ServerUrls.gamePostUrl, packet.toByteArray(), callback)
    }
}
