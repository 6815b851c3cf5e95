/*
 * Turns each feed response page into rows for a paging callback, with no tag filter on the
 * request. Each successful call builds a fresh list, so nothing carries over between pages except
 * headerAdded. The header row is placed ahead of the first page that has any posts. Every outcome,
 * success or failure, calls notifyDone on the attached view, if one exists, before calling the
 * paging callback.
 */
package app.community.feed.presenter

import app.community.item.CommentItem
import app.community.session.UserSession
import app.data.proto.GameInfo
import app.game.detail.listener.ViewCallback
import app.game.detail.listener.ViewHost
import app.game.detail.tab.SoftInfoItem
import app.init.CommunityApi
import pagelist.LoadDataCallback
import app.lib.list.adapter.base.item.TaskItem
import app.proto.CommunityResponse
import app.proto.net.RequestCallback
import app.proto.net.RequestResult

/**
 * Loads type 0 posts for loadId, one page per call. Each callback gets only that page's items,
 * with a header row (carrying the game, softData) in front when it applies.
 */
class CommentListPresenter(private val softData: GameInfo?) : ViewHost {

    /**
     * Set by addListener and cleared by stop. While it is null, completion is not signalled to any
     * view.
     */
    private var view: ViewCallback? = null
    private var headerAdded = false
    private fun isHeaderAdded () : Boolean {
        return headerAdded
    }
    private fun getView():ViewCallback? {
        return view
    }
    private fun setHeaderAdded(added:Boolean) {
        headerAdded = added
    }

    override fun report(loadId: Long, page: Int, size: Int, callback: LoadDataCallback<*>) {
        // This unchecked cast lets the compiler treat callback as accepting TaskItem lists, so
        // onSuccess(items) compiles.
        callback as LoadDataCallback<TaskItem>
        if(page==1) setHeaderAdded(false)
        val types = arrayListOf(0)
        val uid = UserSession.current()?.userId
        val ok = CommunityApi.loadFeed(loadId, page, size, types, null, uid, object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                if (result.data == null) {
                    onFailure(result)
                } else {
                    val response = result.data as CommunityResponse
                    if (response != null && response.code == 0) {
                        val data = response.data
                        val items = ArrayList<TaskItem>()
                        // The header is added on the first page with any posts, even if none of
                        // them are type 0. For example, page 1 with 10 type 0 posts delivers 11
                        // rows, and page 2 with 10 delivers 10.
                        if(data.postListList.size > 0 && !isHeaderAdded()) {
                            val item = SoftInfoItem().also {
                                it.title = "玩家点评"
                                it.softData = softData
                            }
                            items.add(item)
                            setHeaderAdded(true)
                        }
                        for (info in data.postListList) {
                            if (info.type == 0) {
                                val item = CommentItem().also {
                                    it.author = info.author
                                    // The post title becomes the comment text and the cover
                                    // becomes the avatar.
                                    it.text = info.title
                                    it.displayTime = info.time
                                    it.avatar = info.cover
                                    it.kind = 1
                                    it.id = info.id
                                    it.likes = info.likes
                                }
                                items.add(item)
                            }
                        }
                        getView()?.notifyDone()
                        callback.onSuccess(items)
                    } else {
                        onFailure(result)
                    }
                }
            }

            // There is no partial result here: a null payload, a non-zero code or a failed request
            // all end in onError.
            override fun onFailure(result: RequestResult) {
                getView()?.notifyDone()
                callback.onError()
            }
            override fun onProgress(done: Int, total: Int) {
            }
        })

        if (!ok) {
            getView()?.notifyDone()
            callback.onError()
        }
    }

    /**
     * After stop, late responses still reach the paging callback but no longer notify a view.
     */
    override fun stop() {
        view = null
    }

    override fun addListener(view: ViewCallback) {
        this.view = view
    }
}
