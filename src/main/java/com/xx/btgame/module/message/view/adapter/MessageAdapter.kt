/*
 * Inflates holder_message_item for every row, whatever its view type, and binds each
 * BaseMessageData's title, content, time and unread dot.
 */
package com.xx.btgame.module.message.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lib.list.adapter.base.item.TaskItem
import app.mainpage.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xx.btgame.module.message.model.BaseMessageData
import com.xxsy.btgame.R

/** The messages list: each message's title, content and time, marked while unread. */
class MessageAdapter : BaseQuickAdapter<TaskItem, BaseViewHolder<*>>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(getItemView(R.layout.holder_message_item, parent))

    class Holder(itemView: View) : BaseViewHolder<BaseMessageData>(itemView) {
        // With !!, a layout that lacks one of these ids fails as soon as the holder is built, not
        // on a later bind.
        private val title: TextView = itemView.findViewById<TextView>(R.id.message_title)!!
        private val content: TextView = itemView.findViewById<TextView>(R.id.message_content)!!
        private val time: TextView = itemView.findViewById<TextView>(R.id.message_time)!!
        private val unread: View = itemView.findViewById<View>(R.id.message_unread)!!

        override fun bindData(data: BaseMessageData) {
            super.bindData(data)
            title.text = data.data.title
            content.text = data.data.content
            // The message time is multiplied by 1000 before formatting, so it is taken in seconds
            // and passed on in milliseconds.
            time.text = TimeFormatter.format(data.data.time * 1000L)
            // Read messages remove the dot with GONE, so it takes no space in the row; unread ones
            // show it.
            unread.visibility = if (data.data.isRead) View.GONE else View.VISIBLE
        }
    }
}
