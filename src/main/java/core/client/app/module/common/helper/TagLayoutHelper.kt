package core.client.app.module.common.helper

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xxsy.btgame.R
import lib.util.common.DensityUtils

/**
 * Fills a tag container (a FlowLayout) with a game's tags, or with its short description when it
 * has none. Colours are colour resource ids.
 */
object TagLayoutHelper {

    /** Adds one small label per tag while their widths fit in maxWidth pixels. */
    @JvmOverloads
    fun addTags(
        container: ViewGroup, tags: List<String>, maxWidth: Int,
        textColor: Int = R.color.color_5f6672, bgColor: Int = R.color.common_gray_f5f6f8
    ) {
        var usedWidth = 0
        for (tag in tags) {
            val label = label(container, tag, textColor)
            label.setBackgroundColor(container.resources.getColor(bgColor))
            val padding = DensityUtils.dp2px(container.context, 4f)
            label.setPadding(padding, 0, padding, 0)
            label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val width = label.measuredWidth + DensityUtils.dp2px(container.context, 6f)
            if (usedWidth + width > maxWidth) break
            usedWidth += width
            container.addView(label)
        }
    }

    /** Adds the short description as one line of text. */
    @JvmOverloads
    fun addShortDesc(container: ViewGroup, shortDesc: String, textColor: Int = R.color.color_5f6672) {
        val text = label(container, shortDesc, textColor)
        text.maxLines = 1
        container.addView(text)
    }

    private fun label(container: ViewGroup, text: String, textColor: Int): TextView {
        val label = TextView(container.context)
        label.text = text
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        label.setTextColor(container.resources.getColor(textColor))
        return label
    }
}
