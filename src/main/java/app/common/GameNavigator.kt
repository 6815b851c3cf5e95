package app.common

import android.content.Context
import android.content.Intent
import app.base.util.ApplicationUtils
import app.config.ServerUrls
import com.xx.btgame.module.account.view.activity.PhoneVerifyCodeLoginActivity
import com.xx.btgame.view.activity.WebViewActivity

/**
 * Opens the app's screens. Later screens add their openers here.
 */
object GameNavigator {

    /** Opens url in the web page; an empty title shows the page's own title. */
    @JvmStatic
    fun openWebPage(context: Context, title: String?, url: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title)
        intent.putExtra(WebViewActivity.EXTRA_URL, url)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** The phone number + SMS code login screen, opened from the application context. */
    @JvmStatic
    fun openPhoneLogin(isFromAuth: Boolean) {
        val intent = Intent(ApplicationUtils.getContext(), PhoneVerifyCodeLoginActivity::class.java)
        intent.putExtra("IS_FROM_AUTH", isFromAuth)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ApplicationUtils.getContext().startActivity(intent)
    }

    /** The password reset page (the account retrieve site). */
    fun openResetPassword(context: Context) {
        openWebPage(context, "找回密码", ServerUrls.instance.retrieveUrl)
    }

    /** The customer service page under the given title. */
    @JvmStatic
    fun openHelpPage(context: Context, title: String) {
        openWebPage(context, title, ServerUrls.instance.customerServiceUrl)
    }
}
