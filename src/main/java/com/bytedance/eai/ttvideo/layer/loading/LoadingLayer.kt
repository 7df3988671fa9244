/*
 * Shows a centred loading view only when event 100 or 107 is not followed within 2000 ms by a
 * cancelling event. Those two events post a delayed message. 111 just cancels it, while 101, 104,
 * 109, 113, 116 and 1007 cancel it and hide the view. When the message fires, handleMsg shows the
 * view unless the fail view is showing.
 */
package com.bytedance.eai.ttvideo.layer.loading

import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.common.utility.m
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.eai.ttvideo.layer.LayerIndex
import com.bytedance.eai.ttvideo.layer.loadfail.LoadFailStatus
import com.ss.android.videoshop.d.g

class LoadingLayer(private val videoId: String?) : com.ss.android.videoshop.e.a.a_2(), WeakHandler.IHandler {
    /**
     * Messages run on the main looper, so the delayed show touches the view on the UI thread.
     */
    private val handler = WeakHandler(Looper.getMainLooper(), this)
    private var loadingView: LoadingContract.LoadingCallback? = null
    private val eventTypes = arrayListOf(
        101, 107, 109, 300, 111, 113
        , 100
        , 116, 104, 1007
    )

    /**
     * Creates the view once and reuses it, sized m.a(context, 36F) on both sides and centred.
     * Context must be non-null on the first call.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        val loadingSize = m.a(context, 36F).toInt()
        val lp = RelativeLayout.LayoutParams(loadingSize, loadingSize)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        if (loadingView == null) {
            loadingView = LoadingView(context!!)
        }
        val pairs =
            listOf<Pair<View, RelativeLayout.LayoutParams>>(Pair(loadingView as View, lp))
        return pairs
    }

    override fun a(binding: com.ss.android.videoshop.e.b?) {
        super.a(binding)
    }

    override fun a(): Int {
        return LayerIndex.LOADING
    }

    override fun b(): ArrayList<Int> {
        return eventTypes
    }

    /**
     * Example: 100 at t=0 schedules the show for t=2000 ms, and 101 at t=500 removes it and hides
     * the view, so nothing appears. A later 111 only cancels a pending show and leaves an already
     * visible view alone.
     */
    override fun a(event: g): Boolean {
        when (event.b()) {
            100, 107 -> {
                // 延迟2秒显示 Loading
                handler.sendEmptyMessageDelayed(MSG_VISIBILITY, 2000)
            }
            101,
            104,
            109,
            113,
            116,
            1007 -> {
                handler.removeMessages(MSG_VISIBILITY)
                updateVisibility(false)
            }
            111 -> {
                handler.removeMessages(MSG_VISIBILITY)
            }
            else -> {}
        }
        return super.a(event)
    }

    companion object {
        private const val MSG_VISIBILITY = 2001
    }

    override fun handleMsg(msg: Message) {
        when (msg.what) {
            MSG_VISIBILITY -> {
                updateVisibility(true)
            }
        }
    }

    /**
     * Hiding always proceeds. Showing is skipped when a(...) yields a LoadFailStatus whose
     * isShowing is true, so loading does not appear over the fail view.
     */
    private fun updateVisibility(canShow: Boolean) {
        val possibleFailStatus: LoadFailStatus? = a(LoadFailStatus::class.java)
        if (possibleFailStatus != null && possibleFailStatus.isShowing() && canShow) {
            // 当前错误视图显示时，不允许显示 Loading
            return
        }
        if (!canShow) {
            loadingView?.hide()
        } else {
            loadingView?.show()
        }
    }
}
