/*
 * Binds an IconItem into an indicator cell that shows either an icon or a text title, never both.
 * The base binding runs first, then the item's fields choose the mode. A non-empty label selects
 * the icon, sized and spaced from the item's numeric fields. Otherwise, a non-empty text selects
 * the title, styled by the item's style value.
 */
package com.xx.btgame.module.common.view.holder

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.xx.btgame.databinding.HolderSimpleIndicatorIconBinding
import app.event.BaseItem
import app.event.IconItem
import lib.util.common.DensityUtils

class SimpleIndicatorIconHolder(itemView: View) : SimpleIndicatorBaseHolder(itemView) {
    private val binding = HolderSimpleIndicatorIconBinding.bind(itemView)

    /**
     * Data that is not an IconItem gets only the base binding. A null icon leaves whatever
     * drawable the view already had.
     */
    override fun bindIndicator(data: BaseItem) {
        super.bindIndicator(data)
        if (data is IconItem) {
            if (data.icon != null) {
                binding.indicatorIcon.setImageDrawable(data.icon)
            }
            layoutIndicator(data)
        }
    }

    /**
     * The label wins over the text. If both are empty, neither branch runs, so visibility, sizes
     * and text stay as the last bind left them.
     */
    private fun layoutIndicator(item: IconItem) {
        if (!TextUtils.isEmpty(item.label)) {
            val params = binding.indicatorIcon.layoutParams as FrameLayout.LayoutParams
            binding.indicatorIcon.visibility = View.VISIBLE
            binding.indicatorTitle.visibility = View.GONE

            // The padding values go straight into the layout params as pixels, with no dp
            // conversion. Style 2 uses paddingBottom and paddingRight; any other style uses
            // paddingLeft and paddingTop.
            if (item.style == 2) {
                params.height = item.paddingBottom
                params.width = item.paddingRight
            } else {
                params.height = item.paddingLeft
                params.width = item.paddingTop
            }

            params.topMargin = DensityUtils.dp2px(binding.root.context, item.iconSize.toFloat())
            // For example, cornerRadius 4 gives a bottom margin of 6dp converted to pixels.
            params.bottomMargin = DensityUtils.dp2px(binding.root.context, item.cornerRadius + 2f)
        } else {
            if (!TextUtils.isEmpty(item.text)) {
                binding.indicatorIcon.visibility = View.GONE
                binding.indicatorTitle.visibility = View.VISIBLE
                val context = binding.root.context
                binding.indicatorTitle.text = item.text
                // Style 2 lifts the bottom padding by half a dp. With cornerRadius 4, style 2 gets
                // 3.5dp and other styles get 4dp.
                var bottomOffset = 0f
                if (item.style == 2) {
                    bottomOffset = -0.5f
                    binding.indicatorTitle.typeface = Typeface.DEFAULT_BOLD
                    binding.indicatorTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize.toFloat())
                    binding.indicatorTitle.setTextColor(context.resources.getColor(item.textColor))
                } else {
                    binding.indicatorTitle.typeface = Typeface.DEFAULT
                    binding.indicatorTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.subTextSize.toFloat())
                    binding.indicatorTitle.setTextColor(context.resources.getColor(item.hintColor))
                }
                val top = DensityUtils.dp2px(binding.root.context, item.iconSize.toFloat()) //描述文字距离上面的距离
                val bottom = DensityUtils.dp2px(binding.root.context, item.cornerRadius + bottomOffset) //描述文字距离下面的距离
                binding.indicatorTitle.setPadding(0, top, 0, bottom)
            }
        }
    }
}
