/*
 * getInstance keeps one cached session and rebuilds it whenever the stored user name differs from
 * the cached userId, so a user change is picked up on the next call.
 */
package app.community.session

import app.common.UserInfoManager

/**
 * The community's view of the signed-in user: userId is the account name the feed requests carry.
 * One instance per signed-in user; release() drops it so that the next one reads the user again.
 */
class UserSession private constructor(val userId: String) {

    fun release() {
        // Only the cached session clears the cache; releasing a replaced session leaves the newer
        // one in place.
        if (instance === this) instance = null
    }

    companion object {
        private var instance: UserSession? = null

        @JvmStatic
        fun getInstance(): UserSession {
            val userName = UserInfoManager.userInfo.userName
            val session = instance
            if (session != null && session.userId == userName) return session
            return UserSession(userName).also { instance = it }
        }

        /** The session of the signed-in user, or null when nobody is signed in. */
        @JvmStatic
        fun current(): UserSession? = if (UserInfoManager.userInfo.isLogined) getInstance() else null
    }
}
