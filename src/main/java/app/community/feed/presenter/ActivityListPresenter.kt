/*
 * Builds one page of a game's activity list from two feed requests made one after the other: type
 * 5 posts with tag 1, then type 5 posts with tag 2. updateAt clears the shared items list and
 * sends the first request. Whatever that request returns, control moves on to loadPage, which may
 * add a section header and then passes the collected list to the paging callback. headerAdded
 * persists across pages and is reset only on page 1, so the header appears once per list.
 * setSoftData must run before updateAt, because softData is lateinit and reading it earlier
 * throws.
 */
package app.community.feed.presenter

import lib.app.core.module.main.data.SectionHeaderItem
import app.community.item.ActivityItem
import app.community.session.UserSession
import app.game.detail.listener.ActionHost
import app.game.detail.listener.ActionMarker
import app.init.CommunityApi
import pagelist.LoadDataCallback
import app.lib.list.adapter.base.item.TaskItem
import app.proto.CommunityResponse
import app.data.proto.GameInfo
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import app.base.util.ApplicationUtils
import lib.util.common.DensityUtils

class ActivityListPresenter: ActionHost {

    /**
     * Becomes true once the section header has been added. Because it is reset only when page 1 is
     * requested, later pages do not repeat the header.
     */
    private var headerAdded = false
    private lateinit var view:ActionMarker
    /**
     * Grows across both requests of one page, so each callback receives the page's tag 1 and tag 2
     * items together.
     */
    private val items = ArrayList<TaskItem>()

    private fun isHeaderAdded () = headerAdded

    private fun getItems() : ArrayList<TaskItem> {
        return items
    }

    private lateinit var softData: GameInfo

    override fun setSoftData(softData: GameInfo) {
        this.softData = softData
    }

    // Loads the posts of the first tag, then always continues with loadPage for the second tag.
    override fun updateAt(page: Int, size: Int, callback: LoadDataCallback<*>) {
        // Each page starts a fresh list (the adapter appends later pages); page 1 may show the
        // header again.
        this.getItems().clear(); if(page==1) headerAdded = false
        val types = arrayListOf(5)
        val tags = arrayListOf(1)
        val uid = UserSession.current()?.userId

        // The user id is null when there is no session, and it is passed on as is.
        val ok = CommunityApi.loadFeed(softData.base.gameId, page, size, types, tags, uid, object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                if (result.data == null) {
                    onFailure(result)
                } else {
                    val response = result.data as CommunityResponse
                    // A non-zero code adds nothing from tag 1, but control still falls through to
                    // continueLoad, so the tag 2 half is always attempted.
                    if (response != null && response.code == 0) {
                        val res = response.data
                        for (info in res.postListList) {
                            if (info.type == 5) {
                                val item = ActivityItem().also {
                                    it.id = info.id
                                    it.title = info.title
                                    it.data = info
                                    it.image = info.cover
                                }
                                getItems().add(item)
                            }
                        }
                    }
                    continueLoad(softData.base.gameId, page, size, callback)
                }
            }
            override fun onFailure(result: RequestResult) {
                // A failed tag 1 request is not reported, and the page is built from tag 2 alone.
                continueLoad(softData.base.gameId, page, size, callback)
            }
            override fun onProgress(done: Int, total: Int) {
            }
        })
        // A false return means the request was not started and no callback will run, so the tag 2
        // request is sent directly instead.
        if (!ok) {
            loadPage(softData.base.gameId, page, size, callback)
        }
    }
    private fun continueLoad (softId:Long, page:Int, size:Int, loader: LoadDataCallback<*>) {
        loadPage(softId, page, size, loader)
    }
    private fun loadPage (softId:Long, page:Int, size:Int, loader: LoadDataCallback<*>) {
        val types = arrayListOf(5)
        val tags = arrayListOf(2)
        val uid = UserSession.current()?.userId

        val ok = CommunityApi.loadFeed(softId, page, size, types, tags, uid, object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                if (result.data == null) {
                    onFailure(result)
                } else {
                    val response = result.data as CommunityResponse
                    if (response != null && response.code == 0) {
                        val data = response.data
                        // The header is added when tag 2 returned at least one post and no header
                        // exists yet. For example, page 1 with 3 tag 1 items and 4 tag 2 posts
                        // gives 3 items, the header, then 4 items, for 8 rows. With 0 tag 1 items,
                        // the header becomes the first row.
                        if (data.postListList.size > 0 && !isHeaderAdded()) {
                            var pre = DensityUtils.dp2px(ApplicationUtils.getContext(),15F)
                            // A header that opens the list gets a top margin of 8dp instead of
                            // 15dp, since no tag 1 items sit above it.
                            if (getItems().isEmpty()) {
                                pre = DensityUtils.dp2px(ApplicationUtils.getContext(),8F)
                            }
                            val header = SectionHeaderItem().also {
                                it.title = "往期活动"
                                it.showDivider = false
                                it.marginLeft = DensityUtils.dp2px(ApplicationUtils.getContext(),15F)
                                it.marginRight = DensityUtils.dp2px(ApplicationUtils.getContext(),15F)
                                it.marginTop = pre
                                it.marginBottom = DensityUtils.dp2px(ApplicationUtils.getContext(),0F)
                            }
                            getItems().add(header)
                            headerAdded = true
                        }
                        for (info in data.postListList) {
                            if (info.type == 5) {
                                val item = ActivityItem().also {
                                    it.id = info.id
                                    it.title = info.title
                                    it.data = info
                                    it.image = info.cover
                                }
                                getItems().add(item)
                            }
                        }
                        // A star-projected callback accepts only List<Nothing> at compile time.
                        // The unchecked cast is erased at runtime, so the shared items list itself
                        // is handed over.
                        loader.onSuccess(getItems() as List<Nothing>)
                    } else {
                        onFailure(result)
                    }
                }
            }

            override fun onFailure(result: RequestResult) {
                // If tag 2 fails, items already collected from tag 1 are still delivered as a
                // success. Only a page with no items at all reports an error.
                if (getItems().size > 0) {
                    loader.onSuccess(getItems() as List<Nothing>)
                } else {
                    loader.onError()
                }
            }

            override fun onProgress(done: Int, total: Int) {
            }
        })

        // The same fallback applies when the request could not be started, because no callback
        // will arrive.
        if (!ok) {
            if (getItems().size > 0) {
                loader.onSuccess(getItems() as List<Nothing>)
            } else {
                loader.onError()
            }
        }
    }

    override fun setup(view: ActionMarker) {
        this.view = view
    }
}
