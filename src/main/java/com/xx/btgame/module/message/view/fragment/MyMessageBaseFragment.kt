/*
 * Abstract base fragment for message lists whose subclasses supply the presenter and the list key.
 * onCreateView inflates the common list layout, onViewCreated calls initList to build the layout
 * manager, spacing, adapter, empty view, paging and click handling, and pageLazyStart finally
 * attaches the adapter to the list. Pages are requested through the presenter's loadData, and the
 * presenter calls back through the MessageView methods such as finishLoadMore and showLoading. A
 * tap marks the message read locally and on the presenter, opens its target and tracks the tap.
 */
package com.xx.btgame.module.message.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pagelist.LoadDataCallback
import shared.recycler.adapter.paging.base.LoadMoreListener
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig
import app.lib.list.adapter.base.item.TaskItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import proto.Banner
import shared.stat.event.report.Tracker
import lib.util.common.DensityUtils
import proto.client.ActiveScreen
import app.common.GameNavigator
import com.xx.btgame.databinding.FragmentCommonListBinding
import app.mainpage.MainPageHelper
import com.xx.btgame.module.common.view.fragment.BasePageFragment
import com.xx.btgame.module.message.contract.MessagePresenter
import com.xx.btgame.module.message.contract.MessageView
import com.xx.btgame.module.message.model.BaseMessageData
import com.xx.btgame.module.message.view.adapter.MessageAdapter
import com.xx.btgame.view.activity.BaseActivity
import com.xxsy.btgame.R

abstract class MyMessageBaseFragment : BasePageFragment(), MessageView {

    /**
     * Created only in initList; reading it earlier throws UninitializedPropertyAccessException, so
     * pageLazyStart and finishLoadMore depend on initList having run.
     */
    private lateinit var adapter: MessageAdapter
    /**
     * Assigned in onCreateView and used by every other method that touches the list.
     */
    private lateinit var binding: FragmentCommonListBinding

    override fun pageLazyStart() {
        super.pageLazyStart()
        // The adapter is attached here rather than in initList, so the list stays unbound until
        // the lazy start.
        binding.fragmentCommonListReal.adapter = adapter
    }

    fun getBinding():FragmentCommonListBinding{
        return binding
    }

    fun initList() {
        binding.fragmentCommonListReal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.fragmentCommonListReal.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // For a view being removed this can be NO_POSITION (-1), which gets no top offset
                // and the 10dp bottom.
                val position = parent.getChildAdapterPosition(view)
                // extra space above the first item and below the last one
                if (position == 0) {
                    outRect.top = DensityUtils.dp2px(context, 8f)
                }
                // E.g. with three items, position 0 gets 8dp on top and 10dp below, position 1
                // gets 10dp below and position 2 gets 20dp below; a single item gets both 8dp on
                // top and 20dp below.
                if (position == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = DensityUtils.dp2px(view.context, 20f)
                } else {
                    outRect.bottom = DensityUtils.dp2px(view.context, 10f)
                }
            }
        })
        adapter = MessageAdapter()
        val emptyViewConfig = EmptyViewConfig()
        emptyViewConfig.setContext(context)
        // The subclass's list key is handed to the empty-view config.
        emptyViewConfig.setListKey(getListKey())
        adapter.setEmptyView(emptyViewConfig)
        adapter.setLoadMoreListener(object : LoadMoreListener<TaskItem> {
            override fun onLoadMore(pageIndex: Int, pageSize: Int, callback: LoadDataCallback<TaskItem>) {
                // Each page request goes to the subclass's presenter, which delivers the rows
                // through the given callback.
                getPresenter().loadData(pageIndex, pageSize, callback)
            }
        })

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Every row in the adapter must be a BaseMessageData, otherwise this cast throws.
                val item: BaseMessageData = adapter.getData()[position] as BaseMessageData
                // Captured before the update below, so it tells the presenter whether this tap
                // changed the state: true for a message that was unread, false for one already
                // read.
                val unread = !item.data.toBuilder().isRead
                // The local copy is replaced and the row redrawn right away, before the presenter
                // is told.
                item.updateData(item.data.toBuilder().setIsRead(true).build())
                adapter.notifyItemChanged(position)

                getPresenter().setRead(item.data.id, unread)

                val type = item.data.action.type
                // action types 29 and 30 go to the navigator, all others are handled as a banner
                when (type) {
                    29, 30 -> {
                        val url = item.data.url
                        GameNavigator.openWebPage(
                            requireContext(), item.data.title, url
                        )
                    }
                    else -> {
                        // Other actions are wrapped in a Banner with id 0 and a localized title so
                        // the shared banner handler can run them.
                        val data =
                            Banner.newBuilder().setId(0).setAction(item.data.action)
                                .setTitle(getString(R.string.msg_detail_title)).build()
                        MainPageHelper.handleBannerClick(context, data)
                    }
                }

                item.data.apply {
                    val event = Tracker.getInstance().newEvent().apply {
                        put("title", title)
                        put("msgID", "$id")
                    }
                    event.track(2141)
                }
            }
        })
    }

    fun refreshItem(id: Int){
        // Refreshing a single message is left to the presenter, keyed by message id.
        getPresenter().refresh(id)
    }

    override fun finishLoadMore() {
        // When the presenter reports that loading finished, the adapter reloads its data.
        adapter.reload()
    }

    /**
     * The hosting activity must be a BaseActivity, or this cast throws.
     */
    override fun showLoading() {
        (activity as BaseActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as BaseActivity).hideLoading()
    }

    override fun activeScreen(): ActiveScreen {
        // The fragment itself serves as the ActiveScreen.
        return this@MyMessageBaseFragment
    }

    override fun showEmpty() {}

    abstract fun getPresenter(): MessagePresenter
    abstract fun getListKey():String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList runs here because it needs the binding created in onCreateView.
        initList()
    }
}
