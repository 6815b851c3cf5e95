package app.account.login

import app.base.util.ApplicationUtils
import app.callback.UserCenterEngine
import app.common.UserInfoManager
import app.event.SelectionState
import app.login.LoginHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Logs in again with the session the account system kept (the stored user's login key), without
 * a screen. When that fails, the login screen opens.
 */
class LoginHandler private constructor() {

    companion object {
        @JvmStatic
        val instance by lazy { LoginHandler() }
    }

    private var isFromAuth = false

    /** Whether a session (login key) is kept. */
    val isSdkLoggedIn: Boolean
        get() = UserInfoManager.userInfo.loginKey.isNotEmpty()

    fun autoLogin(isFromAuth: Boolean) {
        this.isFromAuth = isFromAuth
        val user = UserInfoManager.userInfo
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (!LoginHelper.loginWithKey(user.userName, user.loginKey)) {
            EventBus.getDefault().unregister(this)
            UserCenterEngine.startLoginActivity(ApplicationUtils.getContext(), 0, isFromAuth)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResultEvent(selectionState: SelectionState) {
        EventBus.getDefault().unregister(this)
        if (selectionState.checked) {
            UserCenterEngine.instance.loginResult = 1
            UserCenterEngine.instance.notifyObservers(1)
            UserCenterEngine.instance.notifyListener(0)
        } else {
            UserCenterEngine.startLoginActivity(ApplicationUtils.getContext(), 0, isFromAuth)
        }
    }
}
