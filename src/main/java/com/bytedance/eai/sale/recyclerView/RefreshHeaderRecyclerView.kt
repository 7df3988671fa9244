/*
 * RecyclerView that turns vertical drags into pull-to-refresh gestures for an attached
 * RefreshHeader. onTouchEvent tracks the raw finger Y and, while not refreshing, feeds a damped
 * per-move delta and running total to the header. On any action other than down or move, it asks
 * the header whether to refresh and, if a listener is set, calls it. The refreshing flag then
 * blocks further pulls until finishRefresh clears it and tells the header to collapse. Each method
 * first consults PatchProxy with patchRedirect and, when that reports isSupported, returns its
 * result instead of running the body.
 */
package com.bytedance.eai.sale.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * The context parameter is nullable but is forwarded with !!, so passing null throws
 * NullPointerException.
 */
class RefreshHeaderRecyclerView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
): RecyclerView(context!!,attrs,defStyle) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * -1f means no reference Y is known; the check at the top of onTouchEvent seeds it from the
     * current event, so the first delta after that is 0.
     */
    private var lastTouchY = -1f
    private var totalDragDistance = 0f
    /**
     * False when there is no header, no header view, or the header view has no parent.
     */
    private val isHeaderAttached: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15760)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return refreshHeader?.headerView?.parent != null
        }
    var refreshHeader: RefreshHeader? = null
    private var refreshing = false
    private var refreshListener: RefreshListener? = null

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(e), this, patchRedirect, false, 15761)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (lastTouchY == -1f) {
            lastTouchY = e.rawY
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = e.rawY
                totalDragDistance = 0f
            }
            // Example: the finger moves from rawY 400 to 460, so dy = 20, and 20 is added to
            // totalDragDistance.
            MotionEvent.ACTION_MOVE -> {
                // Damp the finger movement to a third of its distance
                val dy: Float = (e.rawY - lastTouchY) / 3
                lastTouchY = e.rawY
                totalDragDistance += dy
                if (isHeaderAttached && !refreshing) {
                    refreshHeader?.onPull(dy, totalDragDistance)
                }
            }
            else -> {
                // Every other action, including UP and CANCEL, ends the gesture here, and the next
                // event reseeds lastTouchY.
                lastTouchY = -1f
                // refreshing is set before onRefresh, so a finishRefresh call made from inside
                // onRefresh still finds it true and clears it.
                if (isHeaderAttached && !refreshing && refreshHeader?.shouldRefresh() == true) {
                    refreshListener?.let {
                        refreshing = true
                        it.onRefresh()
                    }
                }
            }
        }
        // The event is still handed to RecyclerView, so normal scrolling and flinging work
        // alongside the pull.
        return super.onTouchEvent(e)
    }

    fun setOnRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }

    /**
     * Does nothing unless a refresh is running, so extra calls reach onRefreshComplete at most
     * once per refresh.
     */
    fun finishRefresh() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15764).isSupported) {
            return
        }
        if (refreshing) {
            refreshing = false
            refreshHeader?.onRefreshComplete()
        }
    }

    /**
     * Only forwards to the header, so it does nothing while no header is set; the flag reaches the
     * proxy as byte 1 or 0.
     */
    fun setRefreshHeaderEnable(enable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (enable) 1 else 0).toByte()), this, patchRedirect, false, 15763).isSupported) {
            return
        }
        refreshHeader?.setHeaderEnabled(enable)
    }
}
