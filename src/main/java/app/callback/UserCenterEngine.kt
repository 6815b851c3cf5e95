/*
 * Coordinates the account screens from one lazily created instance. It opens the login,
 * phone-binding and real-name verification activities and keeps the callback that each flow should
 * answer, then hands the result back when those screens report in. login stores a single listener
 * and then either opens LoginEmptyActivity or lets LoginHandler log in silently; notifyLoginResult
 * later answers that listener once and clears it. Observers added with addObserver are told about
 * events on the main thread: event 1 after a successful login and event 3 after requestUserInfo
 * has stored fresh user data.
 */
package app.callback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import app.account.login.LoginHandler
import app.account.request.NetworkRequestHelper
import app.common.UserInfoManager
import app.base.util.ApplicationUtils
import util.log.AppLog
import app.storage.SPCenter
import com.xx.btgame.module.account.view.activity.LoginEmptyActivity
import com.xx.btgame.module.account.view.activity.PhoneBindActivity
import com.xx.btgame.module.account.view.activity.VerifiedActivity
import sdk.proto.BusinessDataProto
import sdk.proto.UserBaseInfoRes
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import java.util.concurrent.CopyOnWriteArrayList

internal class UserCenterEngine private constructor() {

    /**
     * 用户监听器
     */
    private val observers: CopyOnWriteArrayList<IntReceiver> = CopyOnWriteArrayList()

    /**
     * Application引用
     */
    private var application: Application? = ApplicationUtils.getApplication()

    /**
     * 主线程handler
     */
    private var mainHandler: Handler? = null

    /**
     * 绑定手机结果回调
     */
    private var bindPhoneResultCallBack: IntCallback? = null

    /**
     * 进行实名认证的listener
     */
    private var startVerifiedListeners: CopyOnWriteArrayList<IntHandler>? = null;

    /**
     * 登录回调
     */
    private var mLoginListener: IntListener? = null

    //处理登录结果
    var loginResult = -1;

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all threads share a single instance.
         */
        private val engineLazy = lazy {
            UserCenterEngine()
        }

        @JvmStatic
        val instance by engineLazy

        fun startLoginActivity(context: Context, type: Int,isFromAuth:Boolean = false) {
            val intent = Intent(context, LoginEmptyActivity::class.java);
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            if (context !is Activity) {
                // This assignment replaces CLEAR_TOP rather than adding to it, because a
                // non-Activity context needs NEW_TASK to start an activity. With the application
                // context, only NEW_TASK is set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            }
            intent.putExtra("LOGIN_RESULT", type);
            intent.putExtra("IS_FROM_AUTH", isFromAuth);
            context.startActivity(intent);
        }
    }

    /**
     * The handler is built on first use on the application's main looper; the result is null only
     * when there is no application.
     */
    private fun getMainHandler(): Handler? {
        if (mainHandler == null && application != null) {
            mainHandler = Handler(application!!.mainLooper)
        }
        return mainHandler
    }

    /**
     * The stored callback is answered by completeCallback when the bind screen reports back.
     */
    internal fun startBindPhone(context: Context, listener: IntCallback) {
        bindPhoneResultCallBack = listener
        val intent = Intent(context, PhoneBindActivity::class.java);

        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.putExtra("type", 1);

        context.startActivity(intent);
    }

    /**
     * Falls back to the login screen, using the application context and therefore the NEW_TASK
     * flag, when LoginHandler has no SDK login to resume.
     */
    private fun autoLogin(isFromAuth: Boolean) {
        if (LoginHandler.instance.isSdkLoggedIn) {
            LoginHandler.instance.autoLogin(isFromAuth)
        } else {
            startLoginActivity(ApplicationUtils.getContext(), 0,isFromAuth);
        }

    }

    fun login(context: Context, listener: IntListener?, isFromAuth: Boolean = false) {
        mLoginListener = listener;
        // Chooses the flow from the last stored login type. For example, 3 logs in silently, while
        // 1 or 2 opens the screen; 0 (unset) or any other value falls through to the account
        // check.
        when (SPCenter.getInt("LAST_LOGIN_TYPE", 0)) {
            1, 2 -> {
                startLoginActivity(context, 0,isFromAuth);
            }
            3 -> {
                autoLogin(isFromAuth);
            }
            else -> { //初始化状态
                val account = SPCenter.getString("REGISTER_CUR_ACCOUNT", "")
                // isEmpty is checked first, so account[0] is only read on a non-empty string. An
                // account starting with a digit such as "138…" logs in silently, while one
                // starting with a letter opens the screen.
                if (TextUtils.isEmpty(account) || Character.isDigit(account[0])) {
                    autoLogin(isFromAuth);
                } else { //邮箱登入
                    startLoginActivity(context, 0,isFromAuth);
                }
            }
        }
    }

    fun startLogin(context: Context, listener: IntListener?, isFromAuth: Boolean = false) {
        login(context, listener, isFromAuth);
    }

    /**
     * The login screen's result: 1 after a successful login, 2 when the screen was left. A
     * success tells the observers (event 1) and the waiting login listener (0, success); any
     * other result is passed to the listener as it is.
     */
    fun notifyLoginResult(activity: Activity, result: Int, isFromAuth: Boolean) {
        loginResult = result
        if (result == 1) {
            // The observer call is posted to the main handler, while the listener call runs at
            // once, so the listener hears of the success before the observers do.
            notifyObservers(1)
            notifyListener(0)
        } else {
            notifyListener(result)
        }
    }

    internal fun logout() {
        // A false return means the request was not sent; otherwise LogoutCallback only logs the
        // outcome. Stored user info and observers are left untouched here.
        val res = NetworkRequestHelper.logout(
            UserInfoManager.userInfo.userName, LogoutCallback()
        )
        if (!res) {
            AppLog.e("UserCenterEngine", "请求登出失败--无网络")
        }
    }

    /**
     * 绑定手机回调
     */
    fun completeCallback(result: Int) {
        // This does nothing when no bind is pending; clearing the callback means any later result
        // is ignored.
        bindPhoneResultCallBack?.onProgress(result);
        bindPhoneResultCallBack = null;
    }

    /**
     * 通知登录回调
     */
    fun notifyListener(result: Int) {
        // Each login listener hears at most one result; later calls do nothing until login sets a
        // new listener.
        if (mLoginListener != null) {
            mLoginListener!!.onValue(result);
            mLoginListener = null;
        }
    }

    /**
     * 通知观察者
     */
    fun notifyObservers(event: Int) {
        // Posting defers observer delivery to the main thread even when the caller is already on
        // it.
        if (getMainHandler() == null) return;
        getMainHandler()!!.post {
            for (obsv in observers) {
                obsv?.onEvent(event);
            }
        }
    }

    /**
     * 实名认证回调
     */
    fun notifyVerifiedListeners(result: Int) {
        // Every registered listener receives the same result, and then the whole list is dropped.
        if (startVerifiedListeners != null && startVerifiedListeners!!.size > 0) {
            for (listener in startVerifiedListeners!!) {
                listener.onCount(result)
            }
            startVerifiedListeners = null;
        }
    }

    fun addObserver(obsv: IntReceiver) {
        // The contains check keeps an observer from being registered twice, so it hears each event
        // once.
        if (!observers.contains(obsv))
            observers.add(obsv);
    }

    /**
     * 登录请求用户基本信息
     */
    internal fun requestUserInfo() {
        NetworkRequestHelper.requestUserInfo(object : RequestCallback {
            override fun onSuccess(netResult: RequestResult) {
                // A result counts as success only when data is present, the result code is 0 and
                // userBaseInfoRes is set. Every other case goes to onFailure, which only logs.
                if (netResult.data == null) {
                    onFailure(netResult)
                    return;
                }
                val dataProto = netResult.data as BusinessDataProto
                if (0 == dataProto.result) {
                    val userInfoRes: UserBaseInfoRes? = dataProto.userBaseInfoRes
                    if (userInfoRes != null) {
                        applyUserInfo(userInfoRes)
                    } else {
                        onFailure(netResult)
                    }
                } else {
                    onFailure(netResult);
                }
            }

            override fun onFailure(netResult: RequestResult) {
                AppLog.e("UserCenterEngine", "请求用户基础信息失败");
            }

            override fun onProgress(
                size: Int, length: Int
            ) {
            }
        })
    }

    /**
     * 保存基本信息
     */
    fun applyUserInfo(res: UserBaseInfoRes) {
        UserInfoManager.userInfo.vipLevel = res.vipLevel

        UserInfoManager.userInfo.balance = res.balance
        UserInfoManager.userInfo.myGiftUrl = res.myGiftUrl
        UserInfoManager.userInfo.myVoucherUrl = res.voucherUrl
        // The data is saved before event 3 goes out, so observers read the stored values.
        UserInfoManager.saveUserInfo()
        notifyObservers(3)
    }

    /**
     * 移除观察者
     */
    fun removeObserver(obsv: IntReceiver) {
        try {
            observers.remove(obsv);
        } catch (e: Exception) {
            AppLog.e("UserCenterEngine", e)
        }
    }

    /**
     * 开始实名认证
     */
    fun startVerifiedActivity(listener: IntHandler?) {
        //结果添加进去
        if (listener != null) {
            // Listeners accumulate: two calls made before a result both receive that one result.
            // The activity is launched on every call, even when the listener is null.
            if (startVerifiedListeners == null) {
                startVerifiedListeners = CopyOnWriteArrayList();
            }
            startVerifiedListeners?.add(listener)
        }
        val context = ApplicationUtils.getContext()
        val intent = Intent(context, VerifiedActivity::class.java)
        // NEW_TASK is needed because the application context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        context.startActivity(intent)
    }

    /**
     * Both the success and failure outcomes are only logged.
     */
    class LogoutCallback : RequestCallback {
        override fun onSuccess(netResult: RequestResult) {
            AppLog.e("UserCenterEngine", "请求登出成功")
        }

        override fun onFailure(netResult: RequestResult) {
            AppLog.e("UserCenterEngine", "请求登出失败--errorCode：${netResult.code}")
        }

        override fun onProgress(
            size: Int, length: Int
        ) {
        }
    }
}
