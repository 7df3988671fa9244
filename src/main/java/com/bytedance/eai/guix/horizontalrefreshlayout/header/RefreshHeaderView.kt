package com.bytedance.eai.guix.horizontalrefreshlayout.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The view shown beside the content while it is pulled past an edge: a small spinner that turns
 * only while the layout is refreshing.
 */
class RefreshHeaderView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : FrameLayout(context!!, attrs) {

    private val progress = ProgressBar(context)

    init {
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(progress, LayoutParams(size, size, Gravity.CENTER))
        onIdle()
    }

    /** Pulled, not yet refreshing. */
    fun onDragging(fraction: Float) {
        progress.isIndeterminate = false
        progress.alpha = fraction.coerceIn(0f, 1f)
    }

    fun onRefreshing() {
        progress.alpha = 1f
        progress.isIndeterminate = true
    }

    fun onIdle() {
        progress.isIndeterminate = false
        progress.alpha = 0f
    }
}
