/*
 * Builds the mine tab's click handlers and keeps its user area in step with the user centre.
 * Entrances that need an account go through whenLoggedIn, which runs the action now or after a
 * successful login. The fragment registers with UserCenterEngine and EventBus when its view is
 * created and leaves both when the view is destroyed, so events reach it only while it has views.
 * The update check stores its answer in updateResult and posts an UpdateCheckEvent, whose handler
 * reads and clears that answer on the main thread.
 */
package com.xx.btgame.module.main.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.util.ToastUtil
import app.callback.IntListener
import app.callback.IntReceiver
import app.callback.UserCenterEngine
import app.common.AppConfig
import app.common.AppUpdater
import app.common.GameNavigator
import app.common.UnreadMessageManager
import app.common.UserInfoManager
import app.config.ServerUrls
import app.event.RawResponse
import com.xx.btgame.module.account_recycle.view.activity.AccountRecycleActivity
import app.event.RefreshUserDataEvent
import app.event.UpdateCheckEvent
import app.proto.net.RequestResult
import com.xx.btgame.databinding.FragmentMainMineBinding
import com.xx.btgame.module.favorite.view.activity.MyFavoriteActivity
import com.xx.btgame.module.main.view.widget.MineTabFuncEntrance
import com.xx.btgame.module.main.view.widget.MineTopBar
import com.xx.btgame.module.message.view.activity.MyMessageActivity
import com.xx.btgame.module.my_strategy.view.activity.MyStrategyActivity
import com.xx.btgame.module.my_game.view.MyGameActivity
import com.xx.btgame.module.pay.view.activity.RechargeActivity
import com.xx.btgame.module.settings.view.activity.AboutUsActivity
import com.xxsy.btgame.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.AppApiProto

/**
 * The mine tab: the user area (login prompt, or the user's name, wallet, vouchers and gifts from
 * the user centre, refreshed by pull-down, by RefreshUserDataEvent and after a recharge) and the
 * entrances to the user's screens.
 */
class MainMineFragment : Fragment(), IntReceiver {
    lateinit var binding: FragmentMainMineBinding

    /** The answer of the last update check started from the update entrance. */
    private var updateResult: RequestResult? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.findViewById<MineTopBar>(R.id.mine_top_bar)!!.messageButton.setOnClickListener { whenLoggedIn { open(MyMessageActivity::class.java) } }
        val user = binding.mineTabTopLayout.binding
        // Tapping the user area only asks for login when logged out. When logged in it does
        // nothing.
        user.rootLayout.setOnClickListener { whenLoggedIn { } }
        user.walletItem.setOnClickListener { whenLoggedIn { open(RechargeActivity::class.java) } }
        user.voucherItem.setOnClickListener {
            whenLoggedIn { GameNavigator.openWebPage(requireContext(), "代金券", UserInfoManager.userInfo.myVoucherUrl) }
        }
        user.giftItem.setOnClickListener {
            whenLoggedIn { GameNavigator.openWebPage(requireContext(), "礼包", UserInfoManager.userInfo.myGiftUrl) }
        }
        // The VIP and month-card banners open their pages without asking for login.
        binding.mineTabBannerVip.setOnClickListener { GameNavigator.openWebPage(requireContext(), "", ServerUrls.vipUrl) }
        binding.mineTabBannerMonthCard.setOnClickListener {
            GameNavigator.openWebPage(requireContext(), "", ServerUrls.vipCardUrl)
        }
        entrance(binding.myGameEntrance, "我的游戏") { whenLoggedIn { open(MyGameActivity::class.java) } }
        entrance(binding.myFavoriteEntrance, "我的收藏") { whenLoggedIn { open(MyFavoriteActivity::class.java) } }
        // Account recycle: the screen shows its own login prompt when logged out.
        entrance(binding.accountRecycleEntrance, "小号回收") { open(AccountRecycleActivity::class.java) }
        entrance(binding.myCommentEntrance, "我的攻略") { whenLoggedIn { open(MyStrategyActivity::class.java) } }
        entrance(binding.gameRebateEntrance, "返利申请") { GameNavigator.openWebPage(requireContext(), "", ServerUrls.rebateUrl) }
        entrance(binding.changeGameEntrance, "转游中心") {
            GameNavigator.openWebPage(requireContext(), "", ServerUrls.transitionGameUrl)
        }
        entrance(binding.settingEntrance, "关于我们") { open(AboutUsActivity::class.java) }
        entrance(binding.root.findViewById<MineTabFuncEntrance>(R.id.check_update_entrance)!!, "检查更新") { checkUpdate() }
        binding.mineRefreshLayout.setOnRefreshListener { refreshUserData() }
        // The user area is drawn once here from the stored user info. Later redraws come from
        // onEvent.
        binding.mineTabTopLayout.bindUser(UserInfoManager.userInfo)
        UserCenterEngine.instance.addObserver(this)
        EventBus.getDefault().register(this)
        // The unread count is requested when the view is created and again after each login event.
        UnreadMessageManager.getInstance().request()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        UserCenterEngine.instance.removeObserver(this)
        super.onDestroyView()
    }

    private fun entrance(entrance: MineTabFuncEntrance, name: String, onClick: () -> Unit) {
        entrance.setName(name)
        entrance.setOnClickListener { onClick() }
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
    }

    /** Runs action now when logged in, else after a successful login. */
    private fun whenLoggedIn(action: () -> Unit) {
        if (UserInfoManager.userInfo.isLogined()) {
            action()
            return
        }
        val context: Context = requireContext()
        UserCenterEngine.instance.login(context, object : IntListener {
            override fun onValue(value: Int) {
                // Only a login callback value of 0 runs the action. Any other value drops it
                // silently.
                if (value == 0) action()
            }
        })
    }

    /** Asks the user centre for the user's data again; the answer arrives as event 3. */
    private fun refreshUserData() {
        if (UserInfoManager.userInfo.isLogined()) {
            UserCenterEngine.instance.requestUserInfo()
        } else {
            // When logged out no user data request is sent, so the pull-down spinner is stopped
            // here instead of by event 3.
            binding.mineRefreshLayout.isRefreshing = false
        }
    }

    private fun checkUpdate() {
        // One check at a time: a tap while one is out waits for its answer.
        if (AppConfig.isUpdating) return
        val sent = AppUpdater.checkUpdate { isOk, result ->
            updateResult = if (isOk) result else null
            // EventBus delivers the event to onUpdateCheckEvent on the main thread, whatever
            // thread this callback runs on.
            EventBus.getDefault().post(UpdateCheckEvent())
        }
        // A false from checkUpdate is shown as the no-network notice.
        if (!sent) ToastUtil.showToast(R.string.gp_game_no_net)
    }

    /** The user centre's events: 1 logged in, 3 the user's data arrived. */
    override fun onEvent(event: Int) {
        // Every event redraws the user area. The view check keeps it from touching the binding
        // when the fragment has no view.
        if (view == null) return
        binding.mineTabTopLayout.bindUser(UserInfoManager.userInfo)
        // Event 3 ends a pull-down refresh. Event 1 also refreshes the unread count.
        if (event == 3) binding.mineRefreshLayout.isRefreshing = false
        if (event == 1) UnreadMessageManager.getInstance().request()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RawResponse) {
        // A RawResponse is taken as a finished recharge and reloads the user's data.
        refreshUserData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserData(event: RefreshUserDataEvent) {
        refreshUserData()
    }

    /** The update check finished: its dialog when a newer version exists, else a notice. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCheckEvent(event: UpdateCheckEvent) {
        // The safe cast gives null for a missing result or for an answer that is not an
        // AppApiProto, and both fall into the no-network branch.
        val answer = updateResult?.data as? AppApiProto
        // Cleared before use so a later event without a new answer is not shown the old one.
        updateResult = null
        when {
            answer == null || answer.result != 0 -> ToastUtil.showToast(R.string.gp_game_no_net)
            // The range is inclusive. For example, updateType 101, 102 or 103 opens the dialog,
            // while 100 or 104 with result 0 shows the up-to-date notice.
            answer.updateInfo.updateType in 101..103 -> AppUpdater.showUpdateDialog(requireContext(), answer)
            else -> ToastUtil.showToast("当前已是最新版本")
        }
    }
}
