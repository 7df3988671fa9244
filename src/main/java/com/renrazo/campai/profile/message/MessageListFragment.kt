/*
 * Shows the user's message list as a paged list, lets them mark one message or all messages read,
 * and opens a message's schema when it is tapped. The base list fragment gets its presenter and
 * adapter from the two factory methods. The adapter is built around the same presenter instance,
 * so both see one shared state. The read-all button is the toolbar's right-hand child: it is shown
 * once a load finishes, enabled only while the page list reports unread messages, and hidden when
 * the empty view is shown.
 */
package com.renrazo.campai.profile.message

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.apm.slardar.FpsMonitor
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.pagelist.BasePageListFragment
import com.renrazo.campai.model.nano.MessageDetail
import com.renrazo.campai.xspace.XSpaceNavigator

class MessageListFragment : BasePageListFragment(), LandingFinishView {

    override fun createPresenter(context: Context?): MessageListPresenter {
        return MessageListPresenter(context)
    }

    override fun createAdapter(): MessageListAdapter {
        // The cast assumes `presenter` is the instance returned by createPresenter.
        return MessageListAdapter(presenter as MessageListPresenter)
    }

    override fun onLoadMore() {
        (presenter as MessageListPresenter).loadMore()
    }

    override fun getLayoutId(): Int {
        return R.layout.hg
    }

    /**
     * This is assigned in initViews. onListLoaded, showExceptionView and setReadAllEnabled all
     * touch it, so if any of them runs before initViews, an UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var readAllBtn: TextView

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        this.view?.findViewById<CommonToolbarLayout>(R.id.title_bar)?.setTitle(R.string.kk)
        // RIGHT selects the right-aligned child of the toolbar
        readAllBtn = this.view?.findViewById<CommonToolbarLayout>(R.id.title_bar)!!
            .getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT)
        readAllBtn.text = "标为已读"
        this.view?.findViewById<CommonToolbarLayout>(R.id.title_bar)
            ?.setOnToolbarActionClickListener(object :
                CommonToolbarLayout.ToolbarActionListener {

                // 1: read-all action, 4: back action
                override fun onActionClick(actionType: Int) {
                    when (actionType) {
                        // Both the presenter and the adapter are updated here. The button's
                        // enabled state is left to setReadAllEnabled or to the next onListLoaded.
                        1 -> {
                            (presenter as MessageListPresenter).markAllRead()
                            (adapter as MessageListAdapter).markAllRead()
                        }
                        // `activity!!` throws if the fragment is no longer attached when the back
                        // action arrives.
                        4 -> activity!!.onBackPressed()
                    }
                }
            })

        (adapter as MessageListAdapter).setLoadMoreView(MessageLoadMoreView())
        (adapter as MessageListAdapter).onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val item = (adapter as MessageListAdapter).data[position] as MessageDetail?
                if (item != null && !item.schema.isNullOrBlank()) {
                    XSpaceNavigator.openSchema(context, item.schema)
                }
                // Navigation and read marking are independent. An item without a schema is still
                // marked read, and an item that is already read only navigates. The flag is
                // flipped and the row redrawn before the presenter call, and a null messageId is
                // passed as an empty string.
                if (item != null && !item.read) {
                    item.read = true
                    adapter.notifyItemChanged(position)
                    (presenter as MessageListPresenter).markRead(item.messageId ?: "")
                }
            }
        this.view?.findViewById<RecyclerView>(R.id.a2o)?.let {
            FpsMonitor.monitor(it, "fps_scene_message")
        }
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The `!!` throws if the fragment has no context at this point.
        dividerItemDecoration.setDrawable(context?.resources?.getDrawable(R.drawable.cz)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        ((presenter as MessageListPresenter).pageList as MessagePageList).loadCache("RespOfMyMessageList", "")
    }

    override fun onListLoaded(
        success: Boolean,
        hasMore: Boolean,
        isRefresh: Boolean,
        loaded: List<*>?
    ) {
        // The button is made visible before calling super. If super ends up in showExceptionView,
        // the button therefore ends up hidden.
        readAllBtn.visibility = View.VISIBLE
        super.onListLoaded(success, hasMore, isRefresh, loaded)
        // A null presenter or page list counts as 0 unread. For example, unreadCount 3 enables the
        // button and 0 disables it.
        readAllBtn.isEnabled =
            (((presenter as MessageListPresenter?)?.pageList as MessagePageList?)?.unreadCount ?: 0) > 0
    }

    override fun showExceptionView(icon: Drawable?, text: String?) {
        readAllBtn.visibility = View.INVISIBLE
        // The icon and text arguments are ignored. The fixed no_message string and drawable are
        // always shown.
        val message = resources.getString(R.string.no_message)
        exceptionView.show(message, "", resources.getDrawable(R.drawable.qj))
    }

    override fun setReadAllEnabled(isEnabled: Boolean) {
        readAllBtn.isEnabled = isEnabled
    }
}
