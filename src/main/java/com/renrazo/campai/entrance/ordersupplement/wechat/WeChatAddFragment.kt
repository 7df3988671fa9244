/*
 * Shows the steps for adding the teacher on WeChat as a paced sequence. showOrderConfig loads the
 * teacher avatar and queues in imViews one transparent text row per guide string, followed by a
 * CommonAddWeChatView. An ImViewAppender on the UI handler then moves one queued view into the
 * container every 642 ms until the queue is empty, while onPause stops it and adds all remaining
 * views at once. A config stored with setOrderConfigInfo reaches the presenter in onViewReady.
 * Copying from the WeChat view is reported to the presenter and reveals the next button once
 * complete, and that button calls onNextClicked.
 */
package com.renrazo.campai.entrance.ordersupplement.wechat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.anim.transition.LayoutTransitionUtils
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.widget.CommonAddWeChatView
import com.renrazo.campai.guix.widget.CopyType
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.OnCompleteListener
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo
import com.renrazo.campai.xspace.common.BaseFragment
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.uikit.immersive.ImmersiveUtils

class WeChatAddFragment : BaseFragment<WeChatAddPresenter>(), WeChatAddView {
    /**
     * The queue of views not yet added to the container: index 0 appears next, and both
     * ImViewAppender and onPause drain it.
     */
    @JvmField
    val imViews: ArrayList<View> = ArrayList()
    /**
     * Holds the runnable currently posted on the UI handler, so that it can be removed before a
     * new one is posted and again on pause or destroy.
     */
    @JvmField
    var scrollRunnable: Runnable? = null
    /**
     * Stored until onViewReady forwards it to the presenter.
     */
    @JvmField
    var orderConfigInfo: RespOfGetUserOrderConfigInfo? = null

    /**
     * The data reaches the presenter only if this is called before onViewReady; a later call just
     * stores it, and this class does not forward it.
     */
    fun setOrderConfigInfo(data: RespOfGetUserOrderConfigInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, patchRedirect, false, 16144).isSupported) {
            return
        }
        this.orderConfigInfo = data
    }

    override fun createPresenter(context: Context?): WeChatAddPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 16135)
        if (result.isSupported) {
            return result.result as WeChatAddPresenter
        }
        return WeChatAddPresenter(context)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16137).isSupported) {
            return;
        }
        super.onResume()
        // The status bar is switched to light mode on every resume, not only the first.
        activity?.window?.let {
            ImmersiveUtils.setLightStatusBar(it, true)
        }
    }

    override fun onRetry() {
    }

    /**
     * The container gets its layout transition before any view is added, and the next button calls
     * the presenter through a debounced listener.
     */
    override fun onViewCreated12(view: View?, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, patchRedirect, false, 16138).isSupported) {
            return;
        }
        (findCachedView(R.id.va) as LinearLayout).layoutTransition = LayoutTransitionUtils.createLayoutTransition()
        (findCachedView(R.id.g0) as ShapeButton).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect, false, 16130).isSupported) {
                    return
                }
                (presenter as WeChatAddPresenter).onNextClicked()
            }
        })
    }

    override fun onViewReady(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 16140).isSupported) {
            return;
        }
        super.onViewReady(view)
        // Nothing is sent to the presenter when no config was stored.
        this.orderConfigInfo?.let {
            (presenter as WeChatAddPresenter).onOrderConfigReady(it)
        }
    }

    /**
     * Each run takes the head of imViews, appends it to the container and posts
     * fragment.scrollRunnable (this appender, once startAppendingViews has set it) 642 ms later.
     * For example, 3 guides plus the WeChat view are appended at 0, 642, 1284 and 1926 ms, and a
     * fifth run at 2568 ms finds the queue empty and removes the callbacks.
     */
    class ImViewAppender(private val handler: Handler, private val fragment: WeChatAddFragment) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16128).isSupported) {
                return
            }
            if (fragment.imViews.isNotEmpty()) {
                com.ss.android.agilelogger.a_2.b("landing", "wechatAdd llImContainer addView: ${fragment.imViews.size}")
                // The head is removed only when the container is found; without it the queue keeps
                // its size and the run is still scheduled again.
                fragment.findCachedView(R.id.va)?.let {
                    (it as LinearLayout).addView(fragment.imViews.removeAt(0))
                }
                handler.postDelayed(fragment.scrollRunnable, 642)
            } else {
                handler.removeCallbacks(fragment.scrollRunnable)
            }
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun showOrderConfig(data: RespOfGetUserOrderConfigInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, patchRedirect, false, 16132).isSupported) {
            return
        }
        (findCachedView(R.id.tx) as EZImageView?).let {
            ImageLoaderUtils.loadRoundImage(it, data.iMGuide?.teacherAvatar?.imageUrl ?: "", 12f, R.drawable.um, R.drawable.um)
        }
        // Clearing first drops views queued by an earlier call, so a repeated config replaces the
        // queue instead of extending it, and views already in the container stay there.
        imViews.clear()
        data.iMGuide?.guides?.forEach {
            // Each guide string becomes one inflated row that starts fully transparent at the
            // container's full width; a null guides list adds no rows.
            val tipsTextLayout = LayoutInflater.from(context).inflate(R.layout.rz_gm, null, false)
            tipsTextLayout.findViewById<TextView>(R.id.aav).text = it
            tipsTextLayout.alpha = 0f
            tipsTextLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imViews.add(tipsTextLayout)
        }
        // The WeChat view is queued after the guide rows, so it is appended last, and a missing
        // WeChat id or verify code is passed as an empty string.
        addWeChatView(data.iMGuide?.teacherWeChat ?: "", data.iMGuide?.verifyCode ?: "")
        startAppendingViews()
    }

    private fun startAppendingViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16133).isSupported) {
            return
        }
        // Any earlier appender is removed before a new one is created and posted at once, so a
        // repeated call does not leave the old one scheduled; without a UI handler nothing is
        // appended until onPause.
        getUiHandler()?.let {
            it.removeCallbacks(scrollRunnable)
            this.scrollRunnable = ImViewAppender(it, this)
            it.post(scrollRunnable)
        }
    }

    private fun addWeChatView(weChat: String, verifyCode: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(weChat, verifyCode), this, patchRedirect, false, 16136).isSupported) {
            return
        }
        // Without a context no WeChat view is created, and the queue then holds only guide rows.
        context?.let {
            val weChatAddView = CommonAddWeChatView(it)
            weChatAddView.alpha = 0f
            weChatAddView.bindWeChat(weChat, verifyCode)
            weChatAddView.onCompleteListener = (object : OnCompleteListener {
                override fun onComplete(copyType: CopyType, complete: Boolean) {
                    // Robust receives the Boolean as the byte 1 or 0 in its argument array.
                    if (PatchProxy.proxy(arrayOf<Any?>(copyType, (if (complete) 1 else 0).toByte()), this, patchRedirect, false, 16129).isSupported) {
                        return
                    }
                    (presenter as WeChatAddPresenter).onCopied(copyType)
                    // Every copy, complete or not, is reported to the presenter first; only a
                    // completed copy reveals the next button.
                    if (complete) {
                        (findCachedView(R.id.g0) as ShapeButton).visibility = View.VISIBLE
                    }
                    com.ss.android.agilelogger.a_2.b("landing", "Copy Type: $copyType")
                }
            })
            weChatAddView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imViews.add(weChatAddView)
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16142).isSupported) {
            return
        }
        super.onPause()
        com.ss.android.agilelogger.a_2.b("landing", "wechatAdd onPause mImViews size: ${imViews.size}")
        // The appender is stopped, and every view still queued is added to the container in order,
        // so the screen does not resume partway through; if the container cannot be found, the
        // clear below drops those views.
        getUiHandler()?.removeCallbacks(scrollRunnable)
        // Add all views that have not been shown yet at once
        imViews.forEach { view ->
            findCachedView(R.id.va)?.let {
                (it as LinearLayout).addView(view)
            }
        }
        imViews.clear()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16141).isSupported) {
            return;
        }
        // A pending appender run is removed before the base teardown so that it cannot fire after
        // destroy.
        getUiHandler()?.removeCallbacks(scrollRunnable)
        super.onDestroy()
    }

    public override fun getLayoutId(): Int {
        return R.layout.rz_h7
    }

    /**
     * Views are cached per id and looked up again while the cached value is null; the map is
     * emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, patchRedirect, false, 16139)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap();
        }

        var view = viewCache!!.get(id);
        if (view == null) {
            val rootView = getView()
            // While getView() is null, null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache!!.put(id, view);
        }

        return view;
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16131).isSupported) {
            return
        }
        viewCache?.clear();
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 16143).isSupported) {
            return
        }
        super.onDestroyView()
        // The cache is cleared after the base teardown so that a recreated view is not served
        // views from the destroyed hierarchy.
        clearViewCache()
    }

    companion object {
        /**
         * This field is also read by the anonymous click and copy listeners, which pass themselves
         * as the proxy target; ImViewAppender has its own redirect.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
