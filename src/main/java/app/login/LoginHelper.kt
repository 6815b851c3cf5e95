/*
 * Builds the login and register requests, sends them through NetworkRequestHelper, and routes
 * every answer through one callback built by answer. A zero result code stores the returned user,
 * saves it, records the account name and, when given, the login type in SPCenter, posts a checked
 * state and then asks UserCenterEngine for the full user info; any other outcome shows a toast and
 * posts an unchecked state carrying the code.
 */
package app.login

import app.account.request.NetworkRequestHelper
import app.base.util.ToastUtil
import app.callback.UserCenterEngine
import app.common.UserInfoManager
import app.event.SelectionState
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import app.storage.SPCenter
import com.xx.btgame.model.UserInfo
import com.xxsy.btgame.R
import org.greenrobot.eventbus.EventBus
import sdk.proto.BusinessDataProto
import sdk.proto.LoginReq
import sdk.proto.LoginRes
import sdk.proto.RegisterReq
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Password, session and phone-code logins, and registering (which logs in). Each returns whether
 * the request was sent. The answer is posted as SelectionState: checked after a login (the user is
 * stored first), otherwise unchecked with index = the server's result code (1035: no such account)
 * after its message was shown.
 */
object LoginHelper {

    /** The salt the server gave at this account's last login, "" before the first one. */
    fun getSalt(userName: String): String = UserInfoManager.userInfo.getSalt(userName)

    fun login(userName: String, password: String, isFromAuth: Boolean): Boolean {
        return NetworkRequestHelper.login(LoginReq.newBuilder().setUserName(userName).setPassword(password).build(), answer(1))
    }

    /** Sends md5(salt + password) in place of the password. */
    fun loginWithSalt(userName: String, password: String, salt: String, isFromAuth: Boolean): Boolean {
        return NetworkRequestHelper.login(LoginReq.newBuilder().setUserName(userName)
            .setSaltedPassword(md5(salt + password)).build(), answer(1))
    }

    /** Logs in again with a kept login key; the last login type stays as it is. */
    fun loginWithKey(userName: String, loginKey: String): Boolean {
        return NetworkRequestHelper.login(LoginReq.newBuilder().setUserName(userName).setLoginKey(loginKey).build(), answer(null))
    }

    /** Registers the account with the password and logs it in (a password login, type 1). */
    fun register(userName: String, password: String, isFromAuth: Boolean): Boolean {
        return NetworkRequestHelper.register(RegisterReq.newBuilder().setUserName(userName).setPassword(password).build(), answer(1))
    }

    /** Logs in with the SMS code sent to the phone (type 2); a phone the server does not know gets a new account. */
    fun loginWithPhone(phone: String, code: String, isFromAuth: Boolean): Boolean {
        return NetworkRequestHelper.phoneLogin(phone, code, answer(2))
    }

    /**
     * loginType is what onLoggedIn records as LAST_LOGIN_TYPE; null leaves the stored type alone.
     */
    private fun answer(loginType: Int?): RequestCallback {
        return object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                // The cast assumes the answer's data is a BusinessDataProto; answer.result, not
                // the transport, decides success.
                val answer = result.data as BusinessDataProto
                if (answer.result == 0) {
                    onLoggedIn(answer.loginRes, loginType)
                } else {
                    ToastUtil.showToast(answer.errMsg)
                    post(false, answer.result)
                }
            }

            override fun onFailure(result: RequestResult) {
                // Transport failures carry their own code: 1001 gets the expired-login text, every
                // other code the no-network text, and the code is still posted as the index.
                ToastUtil.showToast(if (result.code == 1001) R.string.dialog_login_expired else R.string.gp_game_no_net)
                post(false, result.code)
            }

            override fun onProgress(current: Int, total: Int) {
            }
        }
    }

    private fun onLoggedIn(res: LoginRes, loginType: Int?) {
        // A fresh UserInfo replaces the old one, so fields not set here start empty; the salt is
        // kept under the user name the server returned.
        val user = UserInfo()
        user.setUserName(res.userName)
        user.setNickName(res.nickName)
        user.setUin(res.uin)
        user.setLoginKey(res.loginKey)
        user.setSalt(res.userName, res.salt)
        user.setPhoneNum(res.phone)
        // Stored and saved before the event is posted, so subscribers reading UserInfoManager see
        // the new user.
        UserInfoManager.userInfo = user
        UserInfoManager.saveUserInfo()
        SPCenter.putString("REGISTER_CUR_ACCOUNT", res.userName)
        if (loginType != null) {
            SPCenter.putInt("LAST_LOGIN_TYPE", loginType)
        }
        post(true, 0)
        UserCenterEngine.instance.requestUserInfo()
    }

    private fun post(checked: Boolean, index: Int) {
        val state = SelectionState()
        state.setChecked(checked)
        state.setIndex(index)
        EventBus.getDefault().post(state)
    }

    /**
     * Hex MD5 of the UTF-8 bytes; BigInteger with signum 1 reads the digest as positive and %032x
     * pads it, so a digest starting with a zero byte still gives 32 characters, e.g. a leading
     * byte 0x0a stays as "0a".
     */
    private fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return String.format("%032x", BigInteger(1, digest))
    }
}
