/*
 * Holds the arena countdown: the layout is inflated on creation, setTimeText writes the remaining
 * value as text, and applyBackground shakes the background view with ShakeAnimator. Child views
 * are fetched through a lazily built cache keyed by id.
 */
package com.bytedance.eai.game.arena.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.eai.guix.animation.ShakeAnimator
import com.renrazo.campai.R

import java.util.HashMap

/**
 * 竞技场倒计时视图
 */
class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.bc, this, true)
    }

    /**
     * Only starts ShakeAnimator on the background view; no drawable or color is set here.
     */
    fun applyBackground() {
        val bgView = getChildView<View>(R.id.adj)!!
        ShakeAnimator.shake(bgView)
    }

    /**
     * Writes the plain integer with no padding or units, so 5 shows as "5".
     */
    fun setTimeText(time: Int) {
        val textView = getChildView<TextView>(R.id.aj1);
        textView!!.text = time.toString();
    }

    // region views
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Builds the map on first use and keeps each found view by id. A null lookup result is stored
     * as null and searched again on the next call. The cast is unchecked, so T must match the
     * view's type.
     */
    fun <T : View?> getChildView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cacheView: View? = viewCache!![id]
        if (cacheView != null) {
            return cacheView as T?
        }
        cacheView = findViewById(id)
        viewCache!![id] = cacheView
        return cacheView as T?
    }
}
