/*
 * Wraps one MessageInfo as a list item. updateData swaps the message in place, and
 * MessageAdapter's holder reads the new one on its next bind.
 */
package com.xx.btgame.module.message.model

import app.lib.list.adapter.base.item.TaskItem
import proto.MessageInfo

/** One row of the messages list: the message as the server sent it, or as marked read since. */
class BaseMessageData(var data: MessageInfo) : TaskItem() {

    fun updateData(data: MessageInfo) {
        this.data = data
    }

    override fun getItemType(): Int = 0
}
