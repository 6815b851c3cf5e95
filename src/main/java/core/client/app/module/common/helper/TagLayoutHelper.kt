/*
 * Each function creates 11sp TextViews in code and adds them to the caller's container; addTags
 * and addInfoItems clear it first, while addShortDesc only appends.
 */
package core.client.app.module.common.helper

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xxsy.btgame.R
import lib.util.common.DensityUtils

/** Fills a game's tag row (a FlowLayout), short description and info row. Colours are colour resource ids. */
object TagLayoutHelper {

    /** Adds the tags as small labels (text colour textColor, background colour bgColor) while they fit in maxWidth px. */
    @JvmOverloads
    fun addTags(
        container: ViewGroup, tags: List<String>, maxWidth: Int,
        textColor: Int = R.color.color_5f6672, bgColor: Int = R.color.common_gray_f5f6f8
    ) {
        container.removeAllViews()
        val context = container.context
        val padding = DensityUtils.dp2px(context, 4f)
        var used = 0
        for (tag in tags) {
            val label = TextView(context)
            label.text = tag
            label.textSize = 11f
            label.setTextColor(ContextCompat.getColor(context, textColor))
            label.setBackgroundColor(ContextCompat.getColor(context, bgColor))
            label.setPadding(padding, 0, padding, 0)
            // measure(0, 0) asks with UNSPECIFIED on both sides, so the label reports its natural
            // width before it is added.
            label.measure(0, 0)
            // Each label costs its measured width plus one padding, and the loop stops at the
            // first that overflows, so later shorter tags are not tried: with maxWidth 100 and
            // costs 40, 40, 30, two fit (80) and the third would reach 110. A maxWidth of 0 or
            // less means no limit.
            val width = label.measuredWidth + padding
            if (maxWidth > 0 && used + width > maxWidth) break
            used += width
            container.addView(label)
        }
    }

    /** Shows the short description in place of tags. */
    @JvmOverloads
    fun addShortDesc(container: ViewGroup, shortDesc: String?, textColor: Int = R.color.color_5f6672) {
        if (shortDesc.isNullOrEmpty()) return
        val label = TextView(container.context)
        label.text = shortDesc
        label.textSize = 11f
        label.setSingleLine()
        label.setTextColor(ContextCompat.getColor(container.context, textColor))
        container.addView(label)
    }

    /** Replaces the row's children with one text per non-empty item, separated by " | ". */
    fun addInfoItems(items: List<String>, container: LinearLayout, textColor: Int) {
        container.removeAllViews()
        for (item in items.filter { it.isNotEmpty() }) {
            val text = TextView(container.context)
            // Empty items are dropped first, so the separator only comes between shown items: A,
            // empty, B gives "A" and " | B".
            text.text = if (container.childCount == 0) item else " | $item"
            text.textSize = 11f
            text.setSingleLine()
            text.setTextColor(ContextCompat.getColor(container.context, textColor))
            container.addView(text)
        }
    }
}
