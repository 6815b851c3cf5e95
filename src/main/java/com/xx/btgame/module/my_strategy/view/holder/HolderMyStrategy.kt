/*
 * Binds a StrategyItem's post into the three text views and opens the post's URL, under its title,
 * when the row is tapped.
 */
package com.xx.btgame.module.my_strategy.view.holder

import android.view.View
import android.widget.TextView
import app.common.GameNavigator
import app.mainpage.TimeFormatter
import com.chad.library.adapter.base.BaseViewHolder
import com.xxsy.btgame.R
import app.strategy.model.StrategyItem

/** One of the user's strategy posts: title, content, game and time; a tap opens the post. */
class HolderMyStrategy(itemView: View) : BaseViewHolder<StrategyItem>(itemView) {
    private val title: TextView = itemView.findViewById<TextView>(R.id.my_post_title)!!
    private val content: TextView = itemView.findViewById<TextView>(R.id.my_post_content)!!
    private val gameAndTime: TextView = itemView.findViewById<TextView>(R.id.my_post_game_and_time)!!

    init {
        // The listener reads mData at tap time, so the one listener set in init serves every item
        // this holder is reused for; a missing post does nothing.
        itemView.setOnClickListener { mData?.post?.let { GameNavigator.openWebPage(mContext, it.base.title, it.base.url) } }
    }

    override fun bindData(data: StrategyItem) {
        super.bindData(data)
        // Items without a post return before any text is set.
        val post = data.post ?: return
        title.text = post.base.title
        content.text = post.content
        // Shows the game name, two spaces, then the formatted creation time, which is multiplied
        // by 1000 so it is taken in seconds.
        gameAndTime.text = post.base.appName + "  " + TimeFormatter.format(post.base.createTime * 1000L)
    }
}
