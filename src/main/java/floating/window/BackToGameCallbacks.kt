/*
 * Lifecycle hooks that feed FloatWindow. onActivityCreated reads the launching game's details from
 * each new activity's intent and replaces FloatWindow's appInfo, and onActivityResumed asks the
 * window to refresh on every resume. The other callbacks do nothing.
 */
package floating.window

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Joins FloatWindow to the app's activities. A game that opens the box passes its task, app id
 * and package in the intent (the EXTRA_* keys); that sets FloatWindow's appInfo, with the game's
 * icon. Each resumed activity then refreshes the window, so it follows the user through the app.
 * XXApplication registers this.
 */
class BackToGameCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent ?: return
        val pkgName = intent.getStringExtra(EXTRA_PKG_NAME)
        // Intents without the package extra, such as ordinary in-app navigation, leave the current
        // appInfo untouched, so it lasts until another game's intent replaces it.
        if (pkgName.isNullOrEmpty()) return
        val appInfo = FloatWindow.FloatAppInfo()
        appInfo.taskId = intent.getIntExtra(EXTRA_TASK_ID, 0)
        appInfo.appId = intent.getStringExtra(EXTRA_APP_ID) ?: ""
        appInfo.pkgName = pkgName
        appInfo.icon = try {
            // A package that is not installed gets a null icon instead of failing the callback.
            activity.packageManager.getApplicationIcon(pkgName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        FloatWindow.instance.appInfo = appInfo
    }

    override fun onActivityResumed(activity: Activity) {
        FloatWindow.instance.refresh(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        const val EXTRA_TASK_ID = "back_to_sdk_task_id"
        const val EXTRA_APP_ID = "back_to_sdk_app_id"
        const val EXTRA_PKG_NAME = "back_to_sdk_pkg_name"
    }
}
