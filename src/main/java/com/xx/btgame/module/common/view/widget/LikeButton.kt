/*
 * Shows a like icon and a count for one SessionInfo and sends a like or a dislike when tapped. The
 * click path checks login, asks LikeRepository whether the item is already recorded, then sends.
 * The server result comes back later as an EventBus ResultInfo. A matching result records the
 * state, plays an SVGA overlay and raises the count. The subscription lasts only while the view is
 * attached to a window. setLikeData must run before any click or event, because likeData is
 * lateinit.
 */
package com.xx.btgame.module.common.view.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.xx.btgame.databinding.WidgetLikeButtonBinding
import com.xxsy.btgame.R
import app.common.UserInfoManager
import app.callback.UserCenterEngine
import app.event.SessionInfo
import app.event.ResultInfo
import app.event.RankHolder
import core.game.client.module.social.like.LikeRepository
import lib.util.common.DensityUtils
import app.base.util.ToastUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import core.game.client.module.common.svga.SvgaManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikeButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {
    private lateinit var binding: WidgetLikeButtonBinding

    /**
     * startTime is the key passed to LikeRepository and matched against event timestamps. endTime
     * is used as the displayed count.
     */
    private lateinit var likeData: SessionInfo

    private var likeClickListener: LikeClickListener? = null

    init {
        initBinding()
    }

    /**
     * The search starts at the parent, so the given group itself is never returned. It returns
     * null once it reaches a parent that is not a ViewGroup.
     */
    private fun findLayoutRoot(group: ViewGroup): ViewGroup? {
        if (group.parent is ViewGroup) {
            val parent = group.parent as ViewGroup
            return if (parent.id != R.id.layout_root) {
                findLayoutRoot(parent)
            } else {
                parent
            }
        }
        return null
    }

    private fun initBinding() {
        // The inflated root is the click target, so a tap anywhere on the button reaches onClick.
        binding = WidgetLikeButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener(this)
    }

    fun setLikeData(data: SessionInfo) {
        likeData = data
        refreshLikeState()
    }

    fun setOnLikeClickListener(likeClickListener: LikeClickListener?) {
        this.likeClickListener = likeClickListener
    }

    /**
     * The icon is on if the item is either liked or disliked. The count shows 1 to 999 as is,
     * shows "999+" above 999, and is blank for 0 or less.
     */
    private fun refreshLikeState() {
        val repo = LikeRepository.getInstance()
        if (repo.isLiked(likeData.startTime) || repo.isDisliked(likeData.startTime)) {
            binding.likeIcon.setImageResource(R.drawable.icon_like_on)
        } else {
            binding.likeIcon.setImageResource(R.drawable.icon_like_off)
        }
        if (likeData.endTime > 999) {
            binding.likeNum.text = "999+"
        } else if (likeData.endTime > 0) {
            binding.likeNum.text = likeData.endTime.toString()
        } else {
            binding.likeNum.text = ""
        }
    }

    /**
     * Both axes shrink to 0.7, overshoot to 1.3 and settle at 1.0, all within 300ms.
     */
    private fun playScaleAnimation() {
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.likeIcon, "scaleX", 0.7f, 1.3f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.likeIcon, "scaleY", 0.7f, 1.3f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.start()
    }

    /**
     * The overlay appears only when the drawable is available and a layout_root ancestor exists
     * that is a ConstraintLayout; otherwise nothing happens. It is 130dp square, centred by
     * constraints on all four sides, and removed by its callback when playback ends.
     */
    private fun showSuccessAnimation() {
        val drawable = SvgaManager.getInstance().getDrawable("ic_like_success.svga")
        drawable?.let { svgaDrawable ->
            val parent = findLayoutRoot(this@LikeButton)
            if (parent != null && parent is ConstraintLayout) {
                val svgaImageView = SVGAImageView(parent.context)
                svgaImageView.setCallback(RemoveOnFinishCallback(svgaImageView, parent))
                val size = DensityUtils.dp2px(context, 130f)
                val layoutParams = ConstraintLayout.LayoutParams(size, size)
                layoutParams.topToTop = parent.id
                layoutParams.bottomToBottom = parent.id
                layoutParams.startToStart = parent.id
                layoutParams.endToEnd = parent.id
                parent.addView(svgaImageView, layoutParams)
                svgaImageView.setImageDrawable(svgaDrawable)
                svgaImageView.startAnimation()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This pairs with the unregister in onDetachedFromWindow. Results arriving while detached
        // are missed, and the view catches up only on the next setLikeData.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        // A logged-out user gets only the login flow; nothing is sent.
        if (!UserInfoManager.userInfo.isLogined) {
            UserCenterEngine.instance.login(context, null)
        } else {
            val repo = LikeRepository.getInstance()
            // The listener and the scale animation fire at tap time. The recorded state and the
            // count change only when the result event arrives. Code 11101 sends a like; any other
            // code sends a dislike.
            if (!repo.isLiked(likeData.startTime) && !repo.isDisliked(likeData.startTime)) {
                likeClickListener?.onLikeClick()
                playScaleAnimation()

                if (likeData.code == 11101) {
                    repo.sendLike(likeData.startTime)
                } else {
                    repo.sendDislike(likeData.startTime)
                }

            } else {
                ToastUtil.showToast("已经点赞，不许反悔哦")
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeSuccessEvent(event: ResultInfo?) {
        // Both timestamp and code must match this item, so each button on screen reacts only to
        // its own item's result.
        if (event == null) return
        if (event.timestamp == likeData.startTime) {
            if (event.code == likeData.code) {
                val repo = LikeRepository.getInstance()
                // sendOk turns false when the repository already held the state. That skips the
                // animation and toast, but the count is still raised and the icon set on.
                var sendOk = true
                if (event.code == 11101) {
                    if (!repo.isLiked(likeData.startTime)) {
                        repo.addLike(likeData.startTime)
                    } else {
                        sendOk = false
                    }
                } else {
                    if (!repo.isDisliked(likeData.startTime)) {
                        repo.addDislike(likeData.startTime)
                    } else {
                        sendOk = false
                    }
                }

                if (sendOk) {
                    showSuccessAnimation()
                    if (!TextUtils.isEmpty(event.message)) {
                        ToastUtil.showToast(event.message)
                    } else {
                        ToastUtil.showToast("点赞成功")
                    }
                }

                // The count is kept, so a later refresh shows it. For example, endTime 5 shows
                // "6", and 999 shows "999+".
                val newValue = likeData.endTime + 1
                likeData.endTime = newValue
                binding.likeNum.text = if (newValue > 999) {
                    "999+"
                } else {
                    newValue.toString()
                }
                binding.likeIcon.setImageResource(R.drawable.icon_like_on)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyLikeListReadyEvent(rankHolder: RankHolder?) {
        // A null holder is ignored. For example, startTime 42 with rank 42 turns endTime 10 into
        // 11. The state is refreshed whether or not the rank matches.
        rankHolder?.let { holder ->
            if (likeData.startTime == holder.rank.toLong()) {
                likeData.endTime = likeData.endTime + 1
            }
            refreshLikeState()
        }
    }

    interface LikeClickListener {
        fun onLikeClick()
    }

    // Stops the animation and removes the view from its container once playback ends
    internal class RemoveOnFinishCallback(private val svgaView: SVGAImageView, private val container: ViewGroup) : SVGACallback {
        override fun onFinished() {
            if (svgaView.isAnimating()) {
                svgaView.stopAnimation()
            }
            container.removeView(svgaView)
        }

        /**
         * Pause and step events need no handling; only the end of playback triggers removal.
         */
        override fun onPause() {}

        override fun onStep(frame: Int, percentage: Double) {}
    }
}
