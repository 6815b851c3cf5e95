/*
 * Gives MyMessageBaseFragment a MessagePresenter, with this fragment acting as its MessageView,
 * and uses "my_message" as the list key.
 */
package com.xx.btgame.module.message.view.fragment

import com.xx.btgame.module.message.contract.MessagePresenter

/** The user's messages. */
class MyMessageFragment : MyMessageBaseFragment() {
    private val presenter = MessagePresenter(this)

    override fun getPresenter(): MessagePresenter = presenter

    override fun getListKey(): String = "my_message"
}
