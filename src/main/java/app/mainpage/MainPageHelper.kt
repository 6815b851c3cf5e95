/*
 * Turns a banner click into navigation and falls back to an app update check for action types it
 * cannot handle. handleBannerClick first demands login when the action's 0x01 flag is set and the
 * user is logged out, and retries itself after a successful login. It then dispatches on dataType
 * to GameNavigator. checkUpdate shows a loading indicator on the top activity and asks AppUpdater
 * to check, and AppUpdateCallback hides that indicator and passes the answer to
 * handleUpdateResult. The dialog field carries the indicator for a non-BaseActivity from
 * checkUpdate to the callback.
 */
package app.mainpage

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import app.callback.IntListener
import app.callback.UserCenterEngine
import app.common.AppComponent
import app.common.AppConfig
import app.common.AppUpdater
import app.common.GameNavigator
import app.common.UserInfoManager
import app.dialog.DialogHelper
import com.xx.btgame.view.activity.BaseActivity
import com.xxsy.btgame.R
import proto.AppApiProto
import proto.Banner
import app.proto.net.RequestResult
import app.base.util.ApplicationUtils
import app.base.util.ToastUtil
import util.log.AppLog

object MainPageHelper {
    /**
     * Set only when the top activity is not a BaseActivity; it is nulled after dismissal, so a
     * later hide does not dismiss it twice.
     */
    private var dialog: Dialog? = null
    @JvmStatic
    fun handleBannerClick(context: Context?, banner: Banner?) {
        // Any exception, including a null context hitting context!!, ends in the lower-version
        // toast instead of propagating.
        try {
            if (banner?.action != null) {
                // 未登录且 banner 要求登录时，先登录再处理点击
                if (!UserInfoManager.userInfo.isLogined() && banner.action.flags and 0x01L == 0x01L) {
                    UserCenterEngine.instance
                        .login(context!!, object : IntListener {
                            override fun onValue(value: Int) {
                                // Only a login result of 0 retries the click, which then checks
                                // login and flags again; any other value drops the click.
                                if (0 == value) {
                                    handleBannerClick(context, banner)
                                }
                            }
                        })
                    return
                }
                Log.i("BannerClickEvent", "dataType==>${banner.action.dataType}")
                when (banner.action.dataType) {
                    1, 21 -> GameNavigator.openGameDetail(
                        context!!,
                        "",
                        "",
                        banner.action.targetId
                    )
                    2, 35 -> GameNavigator.openWebPage(
                        context!!,
                        "",
                        banner.action.targetUrl
                    )
                    40 -> GameNavigator.jumpForType40()
                    44 -> GameNavigator.jumpForType44(context)
                    45 -> GameNavigator.jumpForType45(context)
                    46 -> GameNavigator.jumpForType46(context, 2)
                    47 -> GameNavigator.jumpForType47("banner跳转")
                    48 -> GameNavigator.jumpForType48()
                    else -> {
                        AppLog.e("BannerClickEvent", "banner dataType 解析不了")
                        checkUpdate()
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.e("BannerClickEvent", "Banner click Exception")
            ToastUtil.showToast(R.string.gp_game_lower_version_tip)
            e.printStackTrace()
        }
    }

    private fun checkUpdate() {
        // Without update permission, or while an update is already running, only the lower-version
        // toast shows and no indicator appears.
        if (AppUpdater.canCheckUpdate() && !AppConfig.isUpdating) {
            val activity = AppComponent.getInstance().getTopActivity()
            if (null != activity) {
                if (activity is BaseActivity) {
                    activity.showLoading()
                } else {
                    dialog = DialogHelper.showLoadingDialog(activity)
                }
            }
            val success = AppUpdater.checkUpdate(AppUpdateCallback(activity))
            // A refused check hides the indicator shown above and reports no network.
            if (!success) {
                if (null != activity) {
                    if (activity is BaseActivity) {
                        activity.hideLoading()
                    } else {
                        if (null != dialog) {
                            dialog!!.dismiss()
                            dialog = null
                        }
                    }
                }
                ToastUtil.showToast(R.string.gp_game_no_net)
            }
        } else {
            ToastUtil.showToast(R.string.gp_game_lower_version_tip)
        }
    }

    /**
     * Keeps the activity seen when the check started, so it hides the indicator on that activity
     * even if another one is on top by then.
     */
    class AppUpdateCallback(private val activity: Activity?) :
        AppUpdater.UpdateListener {
        override fun onResult(isOk: Boolean, updateResult: RequestResult) {
            if (activity != null) {
                if (activity is BaseActivity) {
                    activity.hideLoading()
                } else {
                    if (null != dialog) {
                        dialog!!.dismiss()
                        dialog = null
                    }
                }
            }
            handleUpdateResult(isOk, updateResult)
        }

    }

    /**
     * Result 0 with update type 101, 102 or 103 opens the update dialog, and type 0 reports that
     * the app is current; any other type shows nothing. A non-zero result or a failed check shows
     * the no-network toast.
     */
    private fun handleUpdateResult(isOk: Boolean, updateResult: RequestResult) {
        if (isOk) {
            val answer = updateResult.data as AppApiProto
            if (answer.result == 0) {
                val updateInfo = answer.updateInfo
                when (updateInfo.updateType) {
                    101, 102, 103 -> AppUpdater.showUpdateDialog(
                        ApplicationUtils.getContext(),
                        answer
                    )
                    0 -> ToastUtil.showToast("当前已是最新版本")
                }
            } else {
                ToastUtil.showToast(R.string.gp_game_no_net)
            }
        } else {
            ToastUtil.showToast(R.string.gp_game_no_net)
        }
    }
}
