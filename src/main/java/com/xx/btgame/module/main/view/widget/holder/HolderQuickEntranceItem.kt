/*
 * Shows one quick-entrance banner as a name and icon, sized so five entrances fit across the
 * screen, and on tap hands the banner to MainPageHelper and records a tracking event. bindData
 * stores the banner that onClick later reads, so taps do nothing until bindData has run with
 * non-null data.
 */
package com.xx.btgame.module.main.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import proto.Banner
import shared.stat.event.report.Tracker
import lib.util.common.DensityUtils
import com.xx.btgame.databinding.HolderQuickEntranceItemBinding
import app.mainpage.MainPageHelper
import com.xx.btgame.module.main.model.BannerItem

class HolderQuickEntranceItem(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    val binding: HolderQuickEntranceItemBinding = HolderQuickEntranceItemBinding.bind(itemView)

    private var banner: Banner? = null

    init {
        // five entrances share the screen width minus 30dp
        val itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(
            binding.root.context,
            30f
        ))/5
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // The width is set once per holder; e.g. a 1080px screen at density 3 gives (1080 − 90) /
        // 5 = 198px, and integer division drops any remainder.
        layoutParams.width = itemWidth
        binding.root.setOnClickListener(this)
        // The RecyclerView will not reuse this holder for other positions while this flag is
        // false.
        setIsRecyclable(false)
    }

    fun bindData(data: BannerItem?) {
        // Null data leaves the previously stored banner and the shown views unchanged.
        data ?: return
        banner = data.banner
        binding.tvEntranceName.text = data.banner.title
        binding.ivEntranceIcon.setImage(data.banner.image)
    }

    override fun onClick(v: View) {
        if (banner == null) return
        banner?.let {

            MainPageHelper.handleBannerClick(v.context, it)

            // The event carries the banner's id, title, action type and action url.
            val builder = Tracker.getInstance().newEvent().apply {
                put("adID", it.id.toString())
                put("title", it.title)
                put("type", it.action.type.toString())
                put("url", it.action.url)
            }
            builder.track(1403)
        }
    }
}
