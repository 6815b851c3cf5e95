/*
 * Runs the two network steps for binding a game account. The first asks for a verification code
 * for a given code value; the second submits the account with the entered verify code. Each
 * request goes through RechargeRequests, wrapped in a CallbackRequest together with view.callback.
 * Results come back to the AccountListener view: onStart after a code request succeeds, onFinish
 * when a submit ends, and onCancel after a successful bind. Failures show the server's errMsg as a
 * toast when present, while some result codes open DialogHelper instead.
 */
package e.a0.a.e.b.presenter

import android.text.TextUtils
import com.xxsy.btgame.R
import app.protocol.message.AccountExchangeProto
import proto.GameUin
import app.protocol.message.net.CallbackRequest
import app.proto.net.RequestResult
import app.proto.net.RequestCallback
import app.common.AppComponent
import app.account.api.AccountListener
import app.account.api.GameUinListener
import app.dialog.DialogHelper
import app.base.util.ApplicationUtils
import app.base.util.ToastUtil
import app.account.request.RechargeRequests

//帐号绑定
class AccountBindPresenter(private val view: AccountListener) : GameUinListener {
    /**
     * A code of -1 sends nothing and shows nothing.
     */
    override fun onCodeResult(code: Int) {
        if (-1 == code) {
            return
        }

        // requestCoupon returns whether the request was sent; a false value skips the callback
        // entirely and is handled below.
        val requested =
            RechargeRequests.instance.requestCoupon(code, CallbackRequest(object : RequestCallback {
                override fun onSuccess(result: RequestResult) {
                    // Missing data is passed to onFailure, where the null body leads to the
                    // no-network toast.
                    val body = result.data as AccountExchangeProto? ?: run {
                        onFailure(result)
                        return
                    }
                    if (body.code == 0) {
                        ToastUtil.showToast(R.string.gp_user_sms_code_req_succ)
                        view.onStart()
                    } else {
                        onFailure(result)
                    }
                }

                override fun onProgress(current: Int, total: Int) {
                }

                // Checks run in order: result code 1001 opens the dialog and shows no toast.
                // Otherwise a non-empty errMsg is shown, then the code-error tip string, and with
                // no body at all the no-network string.
                override fun onFailure(result: RequestResult) {
                    if (result.getCode() == 1001) {
                        DialogHelper.show(AppComponent.getInstance().context)
                        return
                    }
                    val body = result.data as AccountExchangeProto?

                    if (body != null) {
                        if (body.errMsg.isNotEmpty()) {
                            ToastUtil.showToast(body.errMsg)
                        } else {
                            ToastUtil.showToast(ApplicationUtils.getApplication()
                                    .getString(R.string.gp_game_get_sms_code_error_tips))
                        }
                    } else {
                        ToastUtil.showToast(R.string.gp_game_no_net)
                    }
                }
            }, view.callback))

        // Only reached when the request was never sent, so the callback will not run and this
        // toast is the only feedback.
        if (!requested) {
            ToastUtil.showToast(R.string.gp_game_no_net)
        }
    }

    /**
     * The view is finished on every path: the success path, the failure path and a send that
     * returns false all call view.onFinish.
     */
    override fun onSubmit(gameUin: GameUin, verifyCode: String) {
        val requested =
            RechargeRequests.instance.bindGameUin(gameUin, verifyCode, CallbackRequest(object : RequestCallback {
                override fun onSuccess(result: RequestResult?) {
                    val body = result?.data ?: run {
                        onFailure(result)
                        return
                    }
                    // onFinish runs before the code check, so it fires for any response carrying
                    // data; a non-zero code then reaches onFailure, which calls it again.
                    view.onFinish()
                    if ((body as AccountExchangeProto).code == 0) {

                        view.onCancel()
                    } else {
                        onFailure(result)
                    }
                }

                override fun onProgress(current: Int, total: Int) {
                }

                override fun onFailure(result: RequestResult?) {
                    view.onFinish()
                    // Result codes 1001 and 1009 both open the same dialog and stop before any
                    // toast.
                    if (result?.getCode() == 1001) {
                        DialogHelper.show(AppComponent.getInstance().context)
                        return
                    }

                    if (result?.getCode() == 1009) {
                        DialogHelper.show(AppComponent.getInstance().context)
                        return
                    }

                    val body = result?.data as AccountExchangeProto?

                    if (body != null) {

                        // For body code 1011, errMsg is shown only when present; there is no
                        // fallback toast in this case.
                        if (body.code == 1011) {
                            if (!TextUtils.isEmpty(body.errMsg)) {
                                ToastUtil.showToast(body.errMsg)
                            }
                            return
                        }

                        // Unlike the code request, an empty errMsg here falls back to the
                        // no-network string rather than the code-error tip.
                        if (body.errMsg.isNotEmpty()) {
                            ToastUtil.showToast(body.errMsg)
                        } else {
                            ToastUtil.showToast(ApplicationUtils.getApplication()
                                    .getString(R.string.gp_game_no_net))
                        }
                    } else {
                        ToastUtil.showToast(ApplicationUtils.getApplication()
                                .getString(R.string.gp_game_no_net))
                    }
                }
            }, view.callback))

        // The request was not sent, so onFinish is called here to end the view's wait.
        if (!requested) {
            view.onFinish()
            ToastUtil.showToast(ApplicationUtils.getApplication()
                    .getString(R.string.gp_game_no_net))
        }
    }
}
