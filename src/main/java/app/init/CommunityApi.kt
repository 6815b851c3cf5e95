/*
 * Builds the community request messages, wraps each in a packet with BaseManager and posts it
 * through NetClient, returning whatever NetClient.post returns. Game feed requests share send;
 * list requests choose their command and URL from kind; user builds the SocialUser that both these
 * lists and TaskApi attach.
 */
package app.init

import app.common.UserInfoManager
import app.config.ServerUrls
import app.proto.CommunityRequest
import app.proto.CommunityResponse
import app.proto.net.RequestCallback
import proto.CommunityProto
import proto.SocialUser
import proto.client.NetClient
import shared.app.main.module.gamedetail.sort.SortTypeStore

/**
 * The community's requests:
 * - a game's feed (command 12302 on ServerUrls.gamePostUrl): each answer is a CommunityResponse
 *   with one page of the game's posts;
 * - the post lists: kind 0 the latest feed, 1 the hot feed (command 12401 on
 *   ServerUrls.gamePostUrl), 3 the logged-in user's strategy posts (command 12402 on
 *   ServerUrls.strategyUrl); the answer is a CommunityProto whose list holds the page's posts.
 */
object CommunityApi {
    const val CMD_FEED = 12302
    const val CMD_COMMUNITY_FEED = 12401
    const val CMD_MY_STRATEGY = 12402

    /** A page of the game's posts of the given types (and tags), in the review list's sort order. */
    fun loadFeed(gameId: Long, page: Int, size: Int, types: List<Int>, tags: List<Int>?, uid: String?,
                 callback: RequestCallback): Boolean {
        // Null tags add nothing and a null uid becomes an empty string; with no SortTypeStore
        // instance, the latest order is used.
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

    /** The logged-in user as the social requests name it. */
    @JvmStatic
    fun user(): SocialUser {
        val user = UserInfoManager.userInfo
        // Protobuf setters refuse null, so a missing name or key is sent as an empty string.
        return SocialUser.newBuilder().setUserName(user.userName ?: "").setLoginKey(user.loginKey ?: "").build()
    }

    @JvmStatic
    fun request(page: Int, pageSize: Int, kind: Int, callback: RequestCallback): Boolean {
        val request = CommunityProto.newBuilder().setKind(kind).setPage(page).setPageSize(pageSize).setUser(user()).build()
        // Kind 3 switches both command and URL; every other kind, including 0 and 1, goes to the
        // community feed command on gamePostUrl.
        val cmd = if (kind == 3) CMD_MY_STRATEGY else CMD_COMMUNITY_FEED
        val url = if (kind == 3) ServerUrls.strategyUrl else ServerUrls.gamePostUrl
        return NetClient.getInstance().post(url, BaseManager.buildPacket(cmd, request.toByteArray()).toByteArray(), callback)
    }
}
