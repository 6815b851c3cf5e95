/*
 * Builds the rows on attach and hands them to callback.onSuccess even when no reviews can be had.
 * setSoftData must run first, since softData is lateinit; bindView is optional and only feeds the
 * media row's config. The media and detail rows are added at once, the reviews only when the
 * community request succeeds with posts.
 */
package core.app.main.module.gamedetail.presenter

import app.community.item.CommentItem
import app.data.proto.GameInfo
import app.game.detail.listener.ConfigProvider
import app.game.detail.listener.SoftDataHost
import app.game.detail.tab.GameDetailPageItem
import app.game.detail.tab.SoftDataBinding
import app.game.detail.tab.SoftDetailItem
import app.init.CommunityApi
import app.lib.list.adapter.base.item.TaskItem
import app.proto.CommunityResponse
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import pagelist.LoadDataCallback

/**
 * The rows of the introduction tab, built from the game: its video (when it has one), the version
 * and description, then under 玩家点评 the game's latest reviews (at most REVIEWS).
 */
class IntroductionPresenter : SoftDataHost {
    private var configProvider: ConfigProvider? = null
    private lateinit var softData: GameInfo

    override fun bindView(configProvider: ConfigProvider) {
        this.configProvider = configProvider
    }

    override fun setSoftData(gameInfo: GameInfo) {
        softData = gameInfo
    }

    override fun attach(callback: LoadDataCallback<*>) {
        val items = ArrayList<TaskItem>()
        // A null binding drops the media row; without bindView the config passed is null.
        val media = SoftDataBinding().bind(softData, configProvider?.getConfig())
        if (media.binding != null) items.add(media)
        items.add(SoftDetailItem().setSoftData(softData))
        // ok false is taken as the request not having been sent, and the rows so far are delivered
        // at once below.
        val ok = CommunityApi.loadPageItems(softData.base.gameId, 1, REVIEWS, arrayListOf(0), object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                val response = result.data as CommunityResponse
                // A non-zero code or an empty list skips the heading, so 玩家点评 never shows without
                // a review under it.
                if (response.code == 0 && response.data.postListCount > 0) {
                    items.add(GameDetailPageItem().also { it.title = "玩家点评" })
                    for (post in response.data.postListList) {
                        items.add(CommentItem().also {
                            it.author = post.author
                            it.text = post.title
                            it.displayTime = post.time
                            it.avatar = post.cover
                            it.id = post.id
                            it.likes = post.likes
                        })
                    }
                }
                callback.onSuccess(items)
            }

            override fun onFailure(result: RequestResult) {
                // Failure still delivers the media and detail rows, only without reviews.
                callback.onSuccess(items)
            }

            override fun onProgress(done: Int, total: Int) {
            }
        })
        if (!ok) callback.onSuccess(items)
    }

    companion object {
        const val REVIEWS = 3
    }
}
