/*
 * Shows a paged message list whose data comes from MessageListViewModel: the fragment observes the
 * view model's load status and unread flag, and turns each status into list, footer, loading,
 * empty or error UI. A refresh, load-more or retry from the UI calls back into the view model,
 * which later reports a new NetStatus that handleLoadSuccess or handleLoadFailed turns into
 * adapter updates. Read state changes in two places, the adapter rows and the view model, on an
 * item click or the toolbar's mark-read action. Each method first asks PatchProxy.proxy and
 * returns early when the result reports isSupported.
 */
package com.bytedance.eai.profile.message

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.apm.slardar.traceScrollFps
import com.bytedance.eai.arch.common.getRes
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class MessageListFragment : BaseFragment() {

    companion object {
        /**
         * Passed as the redirect argument to every PatchProxy.proxy call in this class, including
         * those inside the anonymous listeners.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var recyclerView: RecyclerView? = null
    private var markReadButton: TextView? = null

    private var exceptionView: ExceptionView? = null
    /**
     * Made with the fragment rather than the view, so it outlives onDestroyView and is bound again
     * to the new RecyclerView in initAdapter.
     */
    var adapter = MessageListAdapter()

    /**
     * Looked up in the current view on each read, as the view may be made again. requireView() throws
     * outside the view's lifetime, so this is read only from initViews or from observers tied to
     * viewLifecycleOwner.
     */
    val refreshLayout: SwipeRefreshLayout get() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15370)
        if (patchRes.isSupported) {
            return patchRes.result as SwipeRefreshLayout
        }
        return requireView().findViewById(R.id.a87)
    }

    val viewModel: MessageListViewModel by lazy {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15374)
        if (patchRes.isSupported) {
            return@lazy patchRes.result as MessageListViewModel
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so one instance is
        // shared by all the observers and listeners below.
        ViewModelProvider(this)[MessageListViewModel::class.java]
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ij
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15377)
        if (patchRes.isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, and this first access is what
        // creates the lazy view model.
        viewModel.initialize(activity?.intent, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 15382)
        if (patchRes.isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Registering the observers before initViews is fine: LiveData delivers only to observers
        // whose owner is at least STARTED, which comes after onViewCreated has returned and the
        // views are found.
        observeViewModel()
        initViews(view)
    }

    private fun initViews(view: View) {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 15384)
        if (patchRes.isSupported) {
            return
        }
        // initRecyclerView must run before initAdapter, because the adapter binds to the
        // recyclerView field that it sets.
        initRecyclerView(view)
        initAdapter()
        exceptionView = view.findViewById(R.id.zk)

        requireView().findViewById<CommonToolbarLayout>(R.id.adt)?.setTitle(R.string.mx)
        // Keeps the toolbar's text view at index 1 so later loads can show, hide or enable it.
        markReadButton = requireView().findViewById<CommonToolbarLayout>(R.id.adt).getTextViewAt(1)
        markReadButton?.text = "标为已读"
        // Action 1 is the "mark as read" button, action 4 is the back button
        requireView().findViewById<CommonToolbarLayout>(R.id.adt)?.setOnToolbarActionClickListener { i ->
            when (i) {
                1 -> {
                    // Both are told because the adapter keeps its own data list, filled through
                    // setNewData and addData, apart from the view model's loader.
                    viewModel.markAllRead()
                    adapter.markAllRead()
                }
                4 -> activity!!.onBackPressed()
                else -> Unit
            }
        }
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15369)
                if (patchRes.isSupported) {
                    return
                }
                // Pull-to-refresh only asks the view model; the spinner is turned off by the
                // netStatus observer on LOAD_SUCCESS or LOAD_FAILED.
                viewModel.refresh()
            }
        })
    }

    private fun initRecyclerView(view: View) {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 15387)
        if (patchRes.isSupported) {
            return
        }
        recyclerView = view.findViewById(R.id.a81)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.di) }
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // With change animations off, the notifyItemChanged done when a message is marked read
        // rebinds the row in place instead of cross-fading it.
        if (recyclerView?.itemAnimator is SimpleItemAnimator) {
            (recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // With a cache size of zero, views scrolled off the screen are not kept in the view cache,
        // so they go to the recycled pool and are bound again when they come back.
        recyclerView?.setItemViewCacheSize(0)
        recyclerView?.let { traceScrollFps(it, "fps_scene_message") }
    }

    private fun initAdapter() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15386)
        if (patchRes.isSupported) {
            return
        }
        // Sets this adapter on the RecyclerView; the load-more listener is tied to the same view
        // so scrolling near the end calls viewModel.loadMore.
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15366)
                if (patchRes.isSupported) {
                    return
                }
                viewModel.loadMore()
            }
        }, recyclerView)
        adapter.setLoadMoreView(MessageLoadMoreView())
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val patchRes =
                    PatchProxy.proxy(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 15367)
                if (patchRes.isSupported) {
                    return
                }
                // The position comes from the click, so it indexes the adapter's own data list,
                // not the loader's.
                val messageListAdapter = adapter as MessageListAdapter
                val messageDetail = messageListAdapter.data[position]
                ProfileEventReporter.instance.reportPostMessageClick(messageDetail.messageId, messageDetail.messageType)
                if (!messageDetail.schema.isNullOrBlank()) {
                    SchemaHandler.openSchema(context, messageDetail.schema)
                }
                // Only an unread item changes: the flag is flipped in place, that row is redrawn,
                // and then the view model is told, so clicking a message that is already read
                // sends nothing more.
                if (!messageDetail.isRead) {
                    messageDetail.isRead = true
                    adapter.notifyItemChanged(position)
                    viewModel.markMessageRead(messageDetail.messageId ?: "")
                }
            }
        }
    }

    private fun observeViewModel() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15379)
        if (patchRes.isSupported) {
            return
        }
        viewModel.netStatus.observe(viewLifecycleOwner, object : Observer<NetStatus> {
            override fun onChanged(netStatus: NetStatus) {
                val patchRes = PatchProxy.proxy(arrayOf<Any>(netStatus), this, changeQuickRedirect, false, 15364)
                if (patchRes.isSupported) {
                    return
                }
                // LOAD_START leaves the refresh spinner as it is; only a finished load, successful
                // or failed, stops it.
                when (netStatus.status) {
                    Status.LOAD_START -> handleLoadStart()
                    Status.LOAD_SUCCESS -> {
                        handleLoadSuccess()
                        refreshLayout.isRefreshing = false
                    }
                    Status.LOAD_FAILED -> {
                        handleLoadFailed()
                        refreshLayout.isRefreshing = false
                    }
                    else -> Unit
                }
            }
        })
        viewModel.hasUnread.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(aBoolean: Boolean) {
                val patchRes = PatchProxy.proxy(arrayOf<Any>(aBoolean), this, changeQuickRedirect, false, 15365)
                if (patchRes.isSupported) {
                    return
                }
                // The button's enabled state has two writers, this observer and handleLoadSuccess,
                // and whichever runs last decides it.
                setMarkReadEnabled(aBoolean)
            }
        })
    }

    fun setMarkReadEnabled(enabled: Boolean) {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(enabled), this, changeQuickRedirect, false, 15383)
        if (patchRes.isSupported) {
            return
        }
        markReadButton?.isEnabled = enabled
    }

    fun handleLoadStart() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15378)
        if (patchRes.isSupported) {
            return
        }
        // The loading view appears only for a load into an empty list while viewModel.hasMore is
        // true; with rows already shown, the load runs without covering them.
        val noData = adapter.data.size <= 0
        if (viewModel.hasMore && noData) {
            exceptionView?.showLoading()
        }
    }

    fun handleLoadSuccess() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15385)
        if (patchRes.isSupported) {
            return
        }
        if (isActivityFinishing()) {
            return
        }
        markReadButton?.visibility = View.VISIBLE
        // Enabled only when the loader counts at least one unread message; an unreadCount of 0
        // disables it.
        markReadButton?.isEnabled = viewModel.messageLoader.unreadCount > 0
        val list = viewModel.messageLoader.snapshotItems()
        // When viewModel.hasMore is true, the whole snapshot replaces the adapter's data;
        // otherwise only the tail past totalCount is appended, e.g. totalCount 20 and a snapshot
        // of 30 adds items 20 to 29 at position 20.
        if (viewModel.hasMore) {
            if (list.isEmpty()) {
                showEmptyView()
            } else {
                exceptionView?.hide()
                adapter.setNewData(list)
                // When the loader reports no further pages after a full replace, checkLoadMoreEnd
                // decides which footer state fits the laid-out list.
                if (!viewModel.messageLoader.hasMore) {
                    checkLoadMoreEnd()
                }
            }
        } else {
            val totalCount = viewModel.messageLoader.totalCount
            adapter.addData(totalCount, list.subList(totalCount, list.size))
            if (viewModel.messageLoader.hasMore) {
                adapter.loadMoreComplete()
            } else {
                adapter.loadMoreEnd()
            }
            // Stops any fling still running after the appended rows are inserted.
            recyclerView?.stopScroll()
        }
    }

    fun handleLoadFailed() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15392)
        if (patchRes.isSupported) {
            return
        }
        if (isActivityFinishing()) {
            return
        }
        if (viewModel.hasMore) {
            if (exceptionView != null) {
                // The full-screen error appears only when both the loader and the adapter are
                // empty; a failure with rows already shown leaves them visible and shows nothing.
                if (viewModel.messageLoader.isEmpty() && adapter.data.size <= 0) {
                    // A connected device gets the retry view with the load-failed text, and a
                    // disconnected one gets the network error view; both retry through
                    // viewModel.refresh.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        showErrorView(getRes().getString(R.string.n5))
                    } else {
                        showNetworkErrorView()
                    }
                }
            } else {
                ToastUtils.showToast(context, getRes().getString(R.string.n5))
            }
        } else {
            // A failed page load is shown in the load-more footer rather than over the list.
            adapter.loadMoreFail()
        }
    }

    private fun checkLoadMoreEnd() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15391)
        if (patchRes.isSupported) {
            return
        }
        // Posted to the handler so the height check runs after the current pass, once the data
        // just set with setNewData has had a chance to lay out; the run rechecks that the activity
        // is not finishing and the view still exists.
        getHandler().post(object : Runnable {
            override fun run() {
                val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15372)
                if (patchRes.isSupported) {
                    return
                }
                if (isActivityFinishing() || recyclerView == null) {
                    return
                }

                // A view taller than its scroll range means every row fits on screen, e.g. height
                // 1600 and range 900, so load-more is turned off with no footer; otherwise the
                // footer shows its end state.
                if (recyclerView!!.height > recyclerView!!.computeVerticalScrollRange()) {
                    adapter.setEnableLoadMore(false)
                } else {
                    adapter.loadMoreEnd()
                }
            }
        })
    }

    private fun showErrorView(tip: String?) {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(tip), this, changeQuickRedirect, false, 15389)
        if (patchRes.isSupported) {
            return
        }
        if (exceptionView != null) {
            // The retry callback returns true after asking the view model to refresh, and the new
            // load status then drives the UI again.
            exceptionView?.showErrorWithRetry(object : Handler.Callback {
                override fun handleMessage(message: Message?): Boolean {
                    val patchRes = PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 15371)
                    if (patchRes.isSupported) {
                        return patchRes.result as Boolean
                    }
                    viewModel.refresh()
                    return true
                }
            }, tip)
        }
    }

    private fun showEmptyView() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15390)
        if (patchRes.isSupported) {
            return
        }
        // The mark-read button is hidden while the empty view shows, and handleLoadSuccess makes
        // it visible again on the next load that succeeds.
        markReadButton?.visibility = View.INVISIBLE
        if (exceptionView != null) {
            exceptionView!!.showCustomError(resources.getString(R.string.n7), "", context?.let {
                ContextCompat.getDrawable(it, R.drawable.wc)
            })
        }
    }

    private fun showNetworkErrorView() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15381)
        if (patchRes.isSupported) {
            return
        }
        if (exceptionView != null) {
            exceptionView!!.showError(object : Handler.Callback {
                override fun handleMessage(message: Message?): Boolean {
                    val patchRes = PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 15373)
                    if (patchRes.isSupported) {
                        return patchRes.result as Boolean
                    }
                    viewModel.refresh()
                    return true
                }
            })
        }
    }

    /**
     * Adds nothing beyond the PatchProxy check; LiveData removes the observers registered with
     * viewLifecycleOwner once that lifecycle is destroyed.
     */
    override fun onDestroyView() {
        val patchRes = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15393)
        if (patchRes.isSupported) {
            return
        }
        super.onDestroyView()
    }

}
