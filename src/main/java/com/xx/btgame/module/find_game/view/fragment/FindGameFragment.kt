/*
 * Shows a list of category tabs and a paged game list for the selected category, with one shared
 * video player for the list rows. The presenter created in onViewCreated sends categories to
 * setItems, pages of games to addItems, status codes to removeItem and load failures to selectTab.
 * The fragment keeps the load-more callbacks it was given so that these answers reach the right
 * list. A TaskState event selects a category by index. If it arrives before any categories exist,
 * it is held in pendingJump and replayed at the end of setItems.
 */
package com.xx.btgame.module.find_game.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout.LayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xx.btgame.databinding.FragmentDiscoverFindGameBinding
import com.xx.btgame.module.common.view.fragment.BasePageFragment
import com.xx.btgame.module.find_game.view.adapter.FindGameCategoryAdapter
import com.xx.btgame.module.find_game.view.adapter.MainFindGameListAdapter
import com.xx.btgame.view.video.widget.DKVideoContainer
import com.xx.btgame.view.video.widget.ExoVideoView
import app.data.proto.CategoryItem
import app.data.proto.GameInfo
import app.game.detail.view.DetailActions
import app.event.SoftDataWrapper
import app.event.DetailItem
import app.event.TaskState
import core.client.app.module.common.helper.GameDescriptionHelper
import app.game.detail.view.DetailCallback
import proto.client.ActiveScreen
import app.game.detail.data.DetailBannerItem
import app.main.core.module.findgame.presenter.DetailPresenter
import app.client.core.media.player.listener.VideoListener
import core.app.main.view.video.listener.VideoEventListener
import core.app.main.view.video.report.VideoReporter
import core.app.main.view.video.model.VideoData
import lib.util.common.DensityUtils
import shared.stat.event.report.Tracker
import pagelist.LoadDataCallback
import shared.recycler.adapter.paging.base.LoadMoreListener
import app.lib.list.adapter.base.item.TaskItem
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 页面 - 发现 - 分类
 */
class FindGameFragment : BasePageFragment(), DetailActions, VideoListener {

    private lateinit var binding: FragmentDiscoverFindGameBinding

    /**
     * Status view inserted at index 0 of the root in initCategoryTab and removed again once
     * setItems runs; its states 3 and 4 make it retry the category request.
     */
    private var statusLayoutManager = EmptyViewConfig()
    /**
     * Assigned in onViewCreated before initCategoryTab, whose listeners call it.
     */
    private lateinit var mPresenter: DetailCallback
    /**
     * Rebuilt on every setItems call, and categoryIdList is only non-empty after that call, so
     * jumps reach loadCategory only once this exists.
     */
    private lateinit var mListAdapter: MainFindGameListAdapter
    /**
     * Last load-more callback from the category tab list, reused when the status view retries.
     */
    private var listLoadMoreModule: LoadDataCallback<TaskItem>? = null
    /**
     * Last load-more callback from the game list; addItems answers it with rows and selectTab
     * answers it with errors.
     */
    private var categoryLoadMoreModule: LoadDataCallback<TaskItem>? = null
    /**
     * Filled in setItems in step with categoryNameList, so the same index names the same category
     * in both lists.
     */
    private var categoryIdList: ArrayList<Int>? = null
    private var categoryNameList: ArrayList<String>? = null
    private var exoVideoView: ExoVideoView? = null
    /**
     * True only when the current category id equals the first id in categoryIdList; only then does
     * addItems build video extras.
     */
    private var isDefaultCategory = false
    /**
     * Index into categoryNameList that gives the row titles; set by tab clicks, jumps and
     * setItems.
     */
    private var curCategoryIndex = 0
    /**
     * Set when a game-list page is requested and cleared by addItems or selectTab; tab clicks are
     * ignored while it is set.
     */
    private var isRequesting = false
    // A jump that came before the categories; setItems follows it once they are there.
    private var pendingJump: TaskState? = null

    override fun getRepository(): ActiveScreen = this

    /**
     * event.progress is a category index, and done asks for the tab list to scroll to it. The
     * handler also switches the parent's pager to its first page. For example, progress 2 with
     * five categories marks tab 2 enabled, clears the others and loads the id at index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToMainDiscoverFindGameTab(event: TaskState) {
        // Followed once: a sticky event also reaches a page created after it was posted.
        EventBus.getDefault().removeStickyEvent(event)
        (parentFragment as? MainFindGameFragment)?.binding?.vpGameList?.currentItem = 0
        // With no categories yet, the event is kept for setItems, and the let below does nothing.
        if (categoryIdList.isNullOrEmpty()) pendingJump = event
        categoryIdList?.let { list ->
            if (list.isNotEmpty()) {
                if (event.done) {
                    (binding.fragmentFindGameCategoryTab.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(
                            event.progress, 0
                        )
                }
                // An out-of-range progress such as -1 or 5 of five changes no selection.
                if (event.progress >= 0 && event.progress < list.size) {
                    curCategoryIndex = event.progress
                    (binding.fragmentFindGameCategoryTab.adapter as? FindGameCategoryAdapter)?.let { adapter ->
                        adapter.data.forEachIndexed { index, item -> (item as? DetailBannerItem)?.enabled = index == event.progress }
                        adapter.notifyDataSetChanged()
                    }
                    // Passes the category id stored at that index, not the index itself.
                    loadCategory(list[event.progress])
                }
            }
        }
    }
    /**
     * Receives the category list, rebuilds the id and name lists and a new game-list adapter, and
     * makes the first category current and default.
     */
    override fun setItems(categoryList: List<CategoryItem>) {
        binding.root.removeView(statusLayoutManager.getView())
        if (categoryIdList == null) {
            categoryIdList = ArrayList()
        }
        if (categoryNameList == null) {
            categoryNameList = ArrayList()
        }
        // Clearing means that a repeated call replaces the categories rather than appending to
        // them.
        categoryIdList!!.clear()
        categoryNameList!!.clear()
        for (it in categoryList) {
            categoryIdList!!.add(it.id)
            categoryNameList!!.add(it.name)
        }
        mListAdapter = MainFindGameListAdapter()
        val emptyViewConfig = EmptyViewConfig()
        emptyViewConfig.setContext(context)
        mListAdapter.setEmptyView(emptyViewConfig)
        // The result is not used here; the first category is treated as shown.
        mPresenter.canShow(categoryIdList!![0])
        curCategoryIndex = 0
        isDefaultCategory = true
        // Paging of the game list goes to the presenter. Its reply comes back through addItems or
        // selectTab, which is why the callback is stored first.
        mListAdapter.setLoadMoreListener(object : LoadMoreListener<TaskItem> {
            override fun onLoadMore(
                page: Int,
                pageSize: Int,
                callback: LoadDataCallback<TaskItem>
            ) {
                categoryLoadMoreModule = callback
                isRequesting = true
                mPresenter.onPageChanged(page, pageSize)
            }
        })
        binding.fragmentFindGameListPage.adapter = mListAdapter
        binding.fragmentFindGameListPage.layoutManager = LinearLayoutManager(context)
        // The RecyclerView outlives each adapter, so the decoration is added only once; a second
        // one would stack its offsets.
        if (binding.fragmentFindGameListPage.itemDecorationCount == 0)
        binding.fragmentFindGameListPage.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first row gets 8dp above, other rows 10dp below, and the last row 15dp
                // below. A single row gets 8dp above and 15dp below.
                val pos: Int = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.top = DensityUtils.dp2px(context, 8F)
                }
                outRect.bottom = DensityUtils.dp2px(context, 10F)
                val adapter: RecyclerView.Adapter<*>? = parent.adapter
                if (adapter != null && pos == adapter.itemCount - 1) {
                    outRect.bottom = DensityUtils.dp2px(context, 15F)
                }
            }
        })
        // Cleared before the replay so that the stored jump runs once, now that the categories and
        // adapter exist.
        pendingJump?.let {
            pendingJump = null
            onJumpToMainDiscoverFindGameTab(it)
        }
    }

    /**
     * Turns a page of games into rows of type 1505, each titled with the current category name.
     * For example, index 1 in ["A","B"] gives "B", while an out-of-range index gives "分类页". It
     * then hands the rows to the stored list callback and logs event 1501. The page argument is
     * not read.
     */
    override fun addItems(page: Int, gameList: List<GameInfo>) {
        val detailList = ArrayList<TaskItem>()
        categoryNameList?.let {
            var categoryName = if (curCategoryIndex >= 0 && curCategoryIndex < it.size) {
                it[curCategoryIndex]
            } else {
                "分类页"
            }
            for (item in gameList) {
                val detailItem = DetailItem()
                val wrapper = SoftDataWrapper().apply {
                    bind(item)
                }
                detailItem.data = wrapper
                detailItem.title = categoryName
                detailItem.type = 1505
                // Only rows of the default category get a description extra and a video report.
                if (isDefaultCategory) {
                    detailItem.extra = GameDescriptionHelper.createExtra(item.base, this)
                    // Runs once for each game in the page, stopping the shared player.
                    exoVideoView?.stop()
                    // A game without a video has no extra and nothing to report.
                    detailItem.extra?.let { VideoReporter.report(it.videoInfo) }
                }
                detailList.add(detailItem)
            }
            categoryLoadMoreModule?.onSuccess(detailList)
            isRequesting = false
            val trackEvent = Tracker.getInstance().newEvent()
            trackEvent.put("categoryName", categoryName)
            trackEvent.track(1501)
        }
    }

    /**
     * Forwards status codes 2 to 4 to the status view; any other value is ignored.
     */
    override fun removeItem(state: Int) {
        when (state) {
            2 -> statusLayoutManager.setState(2)
            3 -> statusLayoutManager.setState(3)
            4 -> statusLayoutManager.setState(4)
        }
    }

    /**
     * Codes 3 and 4 fail the pending game-list page. Any code clears isRequesting, so tab clicks
     * are accepted again.
     */
    override fun selectTab(state: Int) {
        when (state) {
            3 -> categoryLoadMoreModule?.onError(3, "")
            4 -> categoryLoadMoreModule?.onError(4, "")
        }
        isRequesting = false
    }

    /**
     * Every container is handed the same player instance.
     */
    override fun onAttachContainer(container: DKVideoContainer) {
        container.exoVideoView = exoVideoView
        exoVideoView?.attachToContainer(container)
    }

    /**
     * Resumes and pauses the shared player with the page's own start and end.
     */
    override fun pageStart() {
        super.pageStart()
        exoVideoView?.resume()
        setLightStatusBar()
    }

    override fun pageEnd() {
        super.pageEnd()
        exoVideoView?.pause()
    }

    override fun onPageDetach() {
        binding.fragmentFindGameListPage.scrollToPosition(0)
    }

    /**
     * Builds the category tab list and the full-screen status view, showing state 1 until
     * categories arrive.
     */
    fun initCategoryTab() {
        val categoryAdapter = FindGameCategoryAdapter()
        categoryAdapter.setShowNoMoreView(false)
        categoryAdapter.setLoadMoreEnabled(false)
        statusLayoutManager.attach(context, binding.root)
        statusLayoutManager.setStateListener(object : EmptyViewConfig.StateListener {
            override fun onStateChanged(status: Int) {
                // Retry: requests the first page of categories again with the last tab callback,
                // which is still null if none was stored yet.
                if (status == 4 || status == 3) {
                    mPresenter.loadItems(1, listLoadMoreModule)
                }
            }
        })
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        binding.root.addView(statusLayoutManager.getView(), 0, lp)
        statusLayoutManager.setState(1)
        categoryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Clicks are dropped while a game-list page is outstanding, so the selection and
                // list cannot diverge.
                if (isRequesting) return
                // Stays 0 if the clicked item is not a DetailBannerItem or has no data.
                var id = 0
                adapter.getData().forEachIndexed { index, taskItem ->
                    if (taskItem is DetailBannerItem) {
                        if (index == position) {
                            id = taskItem.data?.id ?: 0
                            taskItem.enabled = true
                        } else {
                            taskItem.enabled = false
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                curCategoryIndex = position
                loadCategory(id)
            }
        })
        //tab loading更多
        val loadMoreListener = object : LoadMoreListener<TaskItem> {
            override fun onLoadMore(
                page: Int,
                pageSize: Int,
                callback: LoadDataCallback<TaskItem>
            ) {
                listLoadMoreModule = callback
                // Always requests page 1, whatever page says.
                mPresenter.loadItems(1, callback)
            }
        }
        categoryAdapter.setLoadMoreListener(loadMoreListener)
        binding.fragmentFindGameCategoryTab.adapter = categoryAdapter
        binding.fragmentFindGameCategoryTab.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Reloads the game list for the given category id only when the presenter's canShow accepts
     * it.
     */
    private fun loadCategory(id: Int) {
        // 请求时还需要考虑是不是默认分类
        if (mPresenter.canShow(id)) {
            isRequesting = true
            // For example, with ids [7, 9] an id of 7 makes this true and 9 makes it false, which
            // decides whether addItems builds video extras.
            isDefaultCategory = (categoryIdList != null &&
                    categoryIdList!!.isNotEmpty() && categoryIdList!![0] == id)
            // Clearing and reloading restarts paging, which calls the list's load-more listener
            // and so onPageChanged.
            mListAdapter.clear()
            mListAdapter.reload()
        }
    }

    /**
     * Creates the single player shared by all rows, tracks start, stop and complete as events
     * 1502, 1504 and 1503, and binds the player to the activity lifecycle.
     */
    fun initVideoPlayer() {
        exoVideoView = ExoVideoView()
        exoVideoView!!.initialize(requireActivity())
        exoVideoView!!.cornerRadius = 13 * 3F
        exoVideoView!!.videoListener = object : VideoEventListener {
            override fun onPlayStart(info: VideoData.VideoInfo?) {
                trackVideoEvent(1502, info)
            }

            override fun onPlayStop(info: VideoData.VideoInfo?) {
                trackVideoEvent(1504, info)
            }

            override fun onPlayComplete(info: VideoData.VideoInfo?) {
                trackVideoEvent(1503, info)
            }

            // Playback errors are not tracked.
            override fun onPlayError(info: VideoData.VideoInfo?) {
            }
        }
        exoVideoView?.bindLifecycle(requireActivity())
        binding.fragmentFindGameListPage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                exoVideoView?.let {
                    it.player?.let { player ->
                        val localVisibleRect = Rect()
                        player.getLocalVisibleRect(localVisibleRect)
                        // getLocalVisibleRect gives a top above 0 when the player's upper edge is
                        // clipped. A top of 25 means more than 10 pixels are scrolled out of view,
                        // so a playing video is paused.
                        if (player.isPlaying && localVisibleRect.top > 10) {
                            player.pause()
                        }
                    }
                }
            }
        })
    }
    /**
     * A null info still sends the event, with null values for every field.
     */
    private fun trackVideoEvent(event: Int, info: VideoData.VideoInfo?) {
        val trackEvent = Tracker.getInstance().newEvent()
        trackEvent.put("appName", info?.appName)
        trackEvent.put("pkgName", info?.pkgName)
        trackEvent.put("gameID", info?.gameId?.toString())
        trackEvent.track(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscoverFindGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Undoes onViewCreated: stops event delivery, resets the presenter and releases the player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mPresenter.reset()
        exoVideoView?.let {
            it.release(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = DetailPresenter()
        // The presenter exists before initCategoryTab, because that method's listeners call it.
        mPresenter.bind(this)
        initCategoryTab()
        initVideoPlayer()
        EventBus.getDefault().register(this)
        // The handler is not sticky, so a sticky TaskState already posted is read here and applied
        // once setItems has run.
        pendingJump = EventBus.getDefault().getStickyEvent(TaskState::class.java)
    }


}
