package app.common

import android.content.Context
import android.content.Intent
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
}
