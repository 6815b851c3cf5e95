package app.init

import app.common.UserInfoManager
import app.config.ServerUrls
import app.proto.net.RequestCallback
import proto.CommunityProto
import proto.SocialUser
import proto.client.NetClient

/**
 * The community's post lists: kind 0 the latest feed, 1 the hot feed (command 12401 on
 * ServerUrls.gamePostUrl), 3 the logged-in user's strategy posts (command 12402 on
 * ServerUrls.strategyUrl). The answer is a CommunityProto whose list holds the page's posts.
 */
object CommunityApi {
    const val CMD_COMMUNITY_FEED = 12401
    const val CMD_MY_STRATEGY = 12402

    /** The logged-in user as the social requests name it. */
    @JvmStatic
    fun user(): SocialUser {
        val user = UserInfoManager.userInfo
        return SocialUser.newBuilder().setUserName(user.userName ?: "").setLoginKey(user.loginKey ?: "").build()
    }

    @JvmStatic
    fun request(page: Int, pageSize: Int, kind: Int, callback: RequestCallback): Boolean {
        val request = CommunityProto.newBuilder().setKind(kind).setPage(page).setPageSize(pageSize).setUser(user()).build()
        val cmd = if (kind == 3) CMD_MY_STRATEGY else CMD_COMMUNITY_FEED
        val url = if (kind == 3) ServerUrls.strategyUrl else ServerUrls.gamePostUrl
        return NetClient.getInstance().post(url, BaseManager.buildPacket(cmd, request.toByteArray()).toByteArray(), callback)
    }
}
