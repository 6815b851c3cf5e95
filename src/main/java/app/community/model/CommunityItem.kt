/*
 * Holds one PostInfo, null until bind sets it, and reports view type 0.
 */
package app.community.model

import app.data.model.PostInfo
import app.lib.list.adapter.base.item.TaskItem

/** A post of the latest community feed. */
open class CommunityItem : TaskItem() {
    var post: PostInfo? = null

    fun bind(post: PostInfo) {
        this.post = post
    }

    override fun getItemType(): Int = 0
}
