/*
 * Shows a small floating button over the current activity that returns the user to another app's
 * task, as described by appInfo. refresh decides for each activity whether the button should be
 * shown or removed. showFloat either moves the existing view into the new activity's window or
 * inflates a fresh one and wires its clicks. Both the tap and close paths end in reset, which
 * clears appInfo and removes the view.
 */
package floating.window

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.base.util.ApplicationUtils
import lib.util.common.DensityUtils
import app.base.util.ToastUtil
import com.xx.btgame.databinding.ViewBackToSdkBinding
import com.xxsy.btgame.R
import shared.stat.event.report.Tracker

internal class FloatWindow {

    private var floatView: LinearLayout? = null

    /** The window manager floatView was last added with; removal goes through it. */
    private var addedWith: WindowManager? = null

    /**
     * 当前应用信息
     */
    var appInfo: FloatAppInfo? = null;

    private fun addFloatView(activity: Activity, view: View) {
        val windowManager = activity.windowManager
        val layoutParams = WindowManager.LayoutParams()
        // With these flags the button never takes focus, and touches outside its 84dp width pass
        // through to the activity beneath.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        layoutParams.format = PixelFormat.TRANSPARENT
        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        layoutParams.width = DensityUtils.dp2px(activity, 84f)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowManager.addView(view, layoutParams)
        addedWith = windowManager
    }

    fun reset() {
        // Once appInfo is cleared, later refresh calls remove the button instead of showing it.
        this.appInfo = null;
        removeFloatView()
    }

    fun showFloat(
        activity: Activity,
        icon: Drawable
    ) {
        //刷新图标
        floatView?.let {
            val act = it.context
            // An attached view is taken out of the window of the activity it was inflated with and
            // re-added to the new activity, which keeps its listeners. An unattached view is
            // replaced by a newly inflated one.
            if (it.windowToken != null) {
                val windowManager = (act as Activity).windowManager
                windowManager.removeView(it)
                addFloatView(activity, it)
                return
            }
        }

        //悬浮窗
        val binding = ViewBackToSdkBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.view_back_to_sdk, null)
        )
        binding.icon.setImageDrawable(icon)
        binding.root.setOnClickListener {
            // Tapping does nothing until appInfo holds a non-empty package name.
            if (appInfo == null) return@setOnClickListener
            if (TextUtils.isEmpty(appInfo?.pkgName)) return@setOnClickListener;
            val app = appInfo!!
            val context = ApplicationUtils.getContext()
            val packageManager = context.packageManager
            if (packageManager == null) {
            } else {
                val launchIntent = packageManager.getLaunchIntentForPackage(app.pkgName)
                // With no launch intent, the button shows a toast and removes itself.
                if (launchIntent == null) {
                    ToastUtil.showToast("未安装应用")

                    reset()
                } else {
                    val event = Tracker.getInstance().newEvent()
                    event.put("appId", app.appId)
                    event.put("pkgName", app.pkgName)
                    event.track(1044)
                    val am = ApplicationUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Brings the stored task to the front, and then removes the button.
                    am.moveTaskToFront(app.taskId,ActivityManager.MOVE_TASK_WITH_HOME)
                    reset()
                }
            }
        }

        binding.close.setOnClickListener {
            // reset() clears appInfo, so keep it for the tracking below
            val app = appInfo
            reset()
            //埋点
            if (app != null) {
                val event = Tracker.getInstance().newEvent()
                event.put("appId", app.appId)
                event.put("pkgName", app.pkgName)
                event.track(1045)
            }
        }
        floatView = binding.root
        addFloatView(activity, floatView!!)
    }

    private fun removeFloatView() {
        floatView ?: return;
        // The view is in one window only: it is removed once, through the manager it was added with.
        if (floatView!!.parent != null) {
            addedWith?.removeView(floatView)
        }
        floatView = null;
    }

    /**
     * 刷新显示状态
     */
    fun refresh(activity: Activity) {
        // The button is removed when there is no app to return to or the activity is going away. A
        // null icon leaves the current state unchanged.
        if (appInfo == null || activity.isFinishing || activity.isDestroyed) {
            removeFloatView()
            return;
        }
        val icon = appInfo!!.icon ?: return;
        showFloat(activity, icon)
    }

    /**
     * A plain holder; taskId defaults to 0 and both strings default to empty.
     */
    class FloatAppInfo {
        var taskId: Int = 0;

        var appId = "";

        var pkgName = "";

        var icon: Drawable? = null;
    }

    companion object {
        private val floatLazy = lazy {
            FloatWindow()
        }

        @JvmStatic
        val instance by floatLazy
    }
}
