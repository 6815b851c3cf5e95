/*
 * Lists the calls MessagePresenter makes on its screen: showEmpty when page 1 is empty,
 * finishLoadMore from refresh, and activeScreen for every request.
 */
package com.xx.btgame.module.message.contract

import proto.client.ActiveScreen

/** The messages list as its presenter sees it. */
interface MessageView {
    /** Loads the list again from its first page. */
    fun finishLoadMore()

    fun showLoading()

    fun hideLoading()

    /** The screen the presenter's requests are bound to. */
    fun activeScreen(): ActiveScreen

    fun showEmpty()
}
