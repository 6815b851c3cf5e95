package app.common

import android.content.Context
import android.content.Intent
import com.xx.btgame.module.game_detail.view.activity.GameDetailActivity
import android.net.Uri
import core.game.app.module.pay.model.PayRequest
import app.base.util.ApplicationUtils
import app.config.ServerUrls
import com.xx.btgame.module.account.view.activity.PhoneVerifyCodeLoginActivity
import com.xx.btgame.module.search.view.activity.SearchMainActivity
import com.xx.btgame.module.task.view.activity.TryPlayTaskActivity
import com.xx.btgame.view.activity.WebViewActivity
import com.xx.btgame.module.download.view.DownloadCenterActivity
import com.xx.btgame.module.main.view.activity.XXMainActivity
import com.xx.btgame.module.pay.view.activity.RechargeActivity
import app.event.TaskState
import org.greenrobot.eventbus.EventBus

/**
 * Opens the app's screens. Later screens add their openers here.
 */
object GameNavigator {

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
        val intent = Intent(context, GameDetailActivity::class.java)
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

    /** The download centre on page index (0 downloads, 1 updates); source names the opener for tracking. */
    @JvmStatic
    fun openDownloadCenter(context: Context?, index: Int, source: String?) {
        val from = context ?: ApplicationUtils.getContext()
        val intent = Intent(from, DownloadCenterActivity::class.java)
        intent.putExtra(DownloadCenterActivity.EXTRA_INDEX, index)
        intent.putExtra(DownloadCenterActivity.EXTRA_SOURCE, source)
        if (from !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        from.startActivity(intent)
    }

    /** Banner action 40: the main screen's find-game tab; sticky, so a find-game page made after it follows it too. */
    @JvmStatic
    fun jumpForType40() {
        EventBus.getDefault().postSticky(TaskState())
    }

    /** Banner action 44: the recharge screen. */
    @JvmStatic
    fun jumpForType44(context: Context?) {
        val from = context ?: ApplicationUtils.getContext()
        val intent = Intent(from, RechargeActivity::class.java)
        if (from !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        from.startActivity(intent)
    }

    /** Banner action 45: the download centre's update page. */
    @JvmStatic
    fun jumpForType45(context: Context?) {
        openDownloadCenter(context, 1, "banner跳转")
    }

    /** Banner action 46: the main screen's tab (XXMainActivity.TAB_*), brought to the front. */
    @JvmStatic
    fun jumpForType46(context: Context?, tab: Int) {
        val main = XXMainActivity.instance ?: return
        main.selectTab(tab)
        if (context !== main) {
            main.startActivity(Intent(main, XXMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }

    /** Banner action 48: the customer service page. */
    @JvmStatic
    fun jumpForType48() {
        openHelpPage(ApplicationUtils.getContext(), "客服中心")
    }

    /** The try-play download explanation page. */
    @JvmStatic
    fun openTryPlayDownload(context: Context, title: String) {
        openWebPage(context, title, ServerUrls.explainDownUrl)
    }

    /** Banner action 47: the try-play task list, reported as opened from source. */
    @JvmStatic
    fun jumpForType47(source: String) {
        val intent = Intent(ApplicationUtils.getContext(), TryPlayTaskActivity::class.java)
        intent.putExtra("REPORT_PAGE_NAME", source)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ApplicationUtils.getContext().startActivity(intent)
    }
}
