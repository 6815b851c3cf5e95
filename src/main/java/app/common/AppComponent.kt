package app.common

import android.app.Activity
import android.content.Context
import app.base.util.ApplicationUtils
import app.mainpage.AppContextHolder

/**
 * The application context and the activity on top, for code that has neither at hand.
 */
class AppComponent private constructor() {

    val context: Context
        get() = ApplicationUtils.getContext()

    /** The most recently created activity that is still alive, or null when there is none. */
    fun getTopActivity(): Activity? = AppContextHolder.getActivities().lastOrNull()

    companion object {
        private val instance = AppComponent()

        @JvmStatic
        fun getInstance(): AppComponent = instance
    }
}
