/*
 * A list row holding one PostInfo, null until bind sets it, with item type 0.
 */
package app.strategy.model

import app.data.model.PostInfo
import app.lib.list.adapter.base.item.TaskItem

/** One of the user's strategy posts in MyStrategyActivity's list. */
class StrategyItem : TaskItem() {
    var post: PostInfo? = null

    fun bind(post: PostInfo) {
        this.post = post
    }

    override fun getItemType(): Int = 0
}
