/*
 * Shows a retry view when events 113 or 116 arrive. Either event calls retryPlayback, which passes
 * 208 and 1007 to the superclass methods and then shows the view. The exception is a 113 carrying
 * error code -499897, which is only passed on. A retry from the view comes back through onRetry,
 * and c() exposes the view's visibility as a LoadFailStatus.
 */
package com.bytedance.eai.ttvideo.layer.loadfail

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.eai.arch.log.Logger2
import com.ss.android.videoshop.api.i
import com.ss.android.videoshop.d.g
import com.ss.ttvideoengine.utils.Error

/**
 * Description: 加载失败时弹出的重试Layer。
 */
class LoadFailLayer(private val layerId: Int) : com.ss.android.videoshop.e.a.a_2(), LoadFailContract.RetryListener {

    private val tag = "LoadFailLayer"
    private val eventTypes = arrayListOf(113, 116)

    var failView: LoadFailView? = null

    /**
     * Assumes failView already exists, which the view-building override ensures.
     */
    private val visibilityCondition = object : LoadFailStatus {
        override fun isShowing(): Boolean {
            return failView!!.visibility == View.VISIBLE
        }
    }

    override fun c(): i {
        return visibilityCondition
    }

    /**
     * Creates the view once, full-size and centred, and registers this layer as its retry
     * callback.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        var lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        if (failView == null) {
            failView = LoadFailView(q())
            failView?.setCallback(this)
        }
        return listOf<Pair<View, RelativeLayout.LayoutParams>>(Pair(failView as View, lp))
    }

    /**
     * Clears that callback so the view stops calling onRetry here.
     */
    override fun a(binding: com.ss.android.videoshop.e.b?) {
        super.a(binding)
        failView?.setCallback(null)
    }

    override fun a(): Int {
        return layerId
    }

    override fun b(): ArrayList<Int> {
        return eventTypes
    }

    /**
     * Example: a 113 with code -499897 returns early, while a 113 with another code or a non-Error
     * payload (null code) retries. Both paths return the superclass result.
     */
    override fun a(event: g): Boolean {
        Logger2.info(tag, "handleVideoEvent()  event.type:${event.b()}")
        if (event.b() == 116) {
            retryPlayback()
        } else if (event.b() == 113) {
            val code: Int? = (event.a() as? Error)?.code
            Logger2.error(tag, "handleVideoEvent()  event.type:${event.b()}  code:$code")
            if (code != null && code == -499897) {
                Logger2.error(tag, "handleVideoEvent()  event.type:${event.b()}  code:$code   自刷新")
                return super.a(event)
            }
            retryPlayback()
        }
        return super.a(event)
    }

    override fun onRetry() {
        a(com.ss.android.videoshop.a.a_2(207))
    }

    private fun retryPlayback() {
        a(com.ss.android.videoshop.a.a_2(208))
        b(com.ss.android.videoshop.d.c(1007))
        failView?.show()
    }
}
