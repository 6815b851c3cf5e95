package app.account.request

import app.callback.UserCenterEngine
import app.common.UserInfoManager
import app.config.ServerUrls
import app.init.BaseManager
import app.proto.net.RequestCallback
import proto.client.NetClient
import sdk.proto.BusinessDataProto
import sdk.proto.LoginReq
import sdk.proto.LogoutReq
import sdk.proto.PhoneCodeReq
import sdk.proto.RegisterReq
import sdk.proto.UserBaseInfoReq
import sdk.proto.VerifyReq

/**
 * The account requests (command 11002 on ServerUrls.userAccountUrl), each a BusinessDataProto of
 * its type (see sdk/account.proto). Each returns whether the request was sent; the answer, a BusinessDataProto, comes
 * through the callback.
 */
object NetworkRequestHelper {
    const val CMD_ACCOUNT = 11002

    fun login(request: LoginReq, callback: RequestCallback): Boolean {
        return send(BusinessDataProto.newBuilder().setType(1).setLoginReq(request), callback)
    }

    /** The signed-in user's VIP level, balance and links. */
    fun requestUserInfo(callback: RequestCallback): Boolean {
        val user = UserInfoManager.userInfo
        return send(BusinessDataProto.newBuilder().setType(2).setUserBaseInfoReq(
            UserBaseInfoReq.newBuilder().setUserName(user.userName).setLoginKey(user.loginKey)), callback)
    }

    /** Logs out here at once (the user is cleared, observers hear event 2) and tells the server. */
    fun logout(userName: String, callback: RequestCallback): Boolean {
        UserInfoManager.clearUserInfo()
        UserCenterEngine.instance.notifyObservers(2)
        return send(BusinessDataProto.newBuilder().setType(3).setLogoutReq(
            LogoutReq.newBuilder().setUserName(userName)), callback)
    }

    fun register(request: RegisterReq, callback: RequestCallback): Boolean {
        return send(BusinessDataProto.newBuilder().setType(4).setRegisterReq(request), callback)
    }

    /** Has the server send an SMS code to the phone. */
    fun sendCode(phone: String, callback: RequestCallback): Boolean {
        return send(BusinessDataProto.newBuilder().setType(5).setPhoneCodeReq(PhoneCodeReq.newBuilder().setPhone(phone)), callback)
    }

    fun phoneLogin(phone: String, code: String, callback: RequestCallback): Boolean {
        return send(BusinessDataProto.newBuilder().setType(6).setPhoneCodeReq(
            PhoneCodeReq.newBuilder().setPhone(phone).setCode(code)), callback)
    }

    /** Binds the phone to the signed-in user. */
    fun bindPhone(phone: String, code: String, callback: RequestCallback): Boolean {
        val user = UserInfoManager.userInfo
        return send(BusinessDataProto.newBuilder().setType(7).setPhoneCodeReq(PhoneCodeReq.newBuilder()
            .setPhone(phone).setCode(code).setUserName(user.userName).setLoginKey(user.loginKey)), callback)
    }

    /** The signed-in user's real name and identity number. */
    fun verify(realName: String, idNum: String, callback: RequestCallback): Boolean {
        val user = UserInfoManager.userInfo
        return send(BusinessDataProto.newBuilder().setType(8).setVerifyReq(VerifyReq.newBuilder()
            .setUserName(user.userName).setLoginKey(user.loginKey).setRealName(realName).setIdNum(idNum)), callback)
    }

    private fun send(request: BusinessDataProto.Builder, callback: RequestCallback): Boolean {
        val packet = BaseManager.buildPacket(CMD_ACCOUNT, request.build().toByteArray())
        return NetClient.getInstance().post(ServerUrls.instance.userAccountUrl, packet.toByteArray(), callback)
    }
}
