package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import core.game.app.module.pay.model.PayRequest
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

    /**
     * Opens a web pay page: in the app's web page (titled with the item) when inApp, else in the
     * browser. The payer comes back to the screen that opened it.
     */
    @JvmStatic
    fun openPayPage(activity: android.app.Activity, url: String?, request: PayRequest, inApp: Boolean) {
        if (inApp) {
            openWebPage(activity, request.mItemName, url)
        } else {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
