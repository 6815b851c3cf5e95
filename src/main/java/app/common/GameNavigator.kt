package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import core.game.app.module.pay.model.PayRequest
import app.base.util.ApplicationUtils
import app.config.ServerUrls
import com.xx.btgame.module.account.view.activity.PhoneVerifyCodeLoginActivity
import com.xx.btgame.module.search.view.activity.SearchMainActivity
import com.xx.btgame.module.task.view.activity.TryPlayTaskActivity
import com.xx.btgame.view.activity.WebViewActivity

/**
 * Opens the app's screens. Later screens add their openers here.
 */
object GameNavigator {

    /** The game detail screen; started by name until its base screen (game-detail issue) compiles. */
    const val GAME_DETAIL_ACTIVITY = "com.xx.btgame.module.game_detail.view.activity.GameDetailActivity"

    /** Intent extras of the game detail screen: the game to load and the tab to show first. */
    const val EXTRA_GAME_ID = "game_id"
    const val EXTRA_APP_NAME = "app_name"
    const val EXTRA_PKG_NAME = "pkg_name"
    const val EXTRA_TAB_INDEX = "tab_index"

    /**
     * Opens the detail page of game gameId (appName and pkgName may be empty: the page loads the
     * game by id). tabIndex is the tab shown first; a negative one shows the first tab.
     */
    @JvmStatic
    @JvmOverloads
    fun openGameDetail(context: Context, appName: String?, pkgName: String?, gameId: Long, tabIndex: Int = 0) {
        val intent = Intent().setClassName(context, GAME_DETAIL_ACTIVITY)
        intent.putExtra(EXTRA_GAME_ID, gameId)
        intent.putExtra(EXTRA_APP_NAME, appName)
        intent.putExtra(EXTRA_PKG_NAME, pkgName)
        intent.putExtra(EXTRA_TAB_INDEX, if (tabIndex < 0) 0 else tabIndex)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** The search screen, with the init data's default key (its hint) and hot keys. */
    @JvmStatic
    fun openSearch(context: Context) {
        val intent = Intent(context, SearchMainActivity::class.java)
        intent.putExtra(SearchMainActivity.EXTRA_DEFAULT_KEY, InitConfig.defaultSearchKey?.keyword)
        intent.putStringArrayListExtra(SearchMainActivity.EXTRA_HOT_KEYS,
            ArrayList(InitConfig.searchKeys.orEmpty().map { it.keyword }))
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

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

    /** The phone number + SMS code login screen, opened from the application context. */
    @JvmStatic
    fun openPhoneLogin(isFromAuth: Boolean) {
        val intent = Intent(ApplicationUtils.getContext(), PhoneVerifyCodeLoginActivity::class.java)
        intent.putExtra("IS_FROM_AUTH", isFromAuth)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ApplicationUtils.getContext().startActivity(intent)
    }

    /** The password reset page (the account retrieve site). */
    @JvmStatic
    fun openResetPassword(context: Context) {
        openWebPage(context, "找回密码", ServerUrls.instance.retrieveUrl)
    }

    /** The customer service page under the given title. */
    @JvmStatic
    fun openHelpPage(context: Context, title: String) {
        openWebPage(context, title, ServerUrls.instance.customerServiceUrl)
    }
    /** The try-play download explanation page. */
    @JvmStatic
    fun openTryPlayDownload(context: Context, title: String) {
        openWebPage(context, title, ServerUrls.explainDownUrl)
    }

    /** Action type 47: the try-play task list, reported as opened from source. */
    @JvmStatic
    fun jumpForType47(source: String) {
        val intent = Intent(ApplicationUtils.getContext(), TryPlayTaskActivity::class.java)
        intent.putExtra("REPORT_PAGE_NAME", source)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ApplicationUtils.getContext().startActivity(intent)
    }
}
