package com.bytedance.eai.guix.widget

import android.os.SystemClock
import android.view.View

/** A click listener that drops a click coming within [intervalMs] of the last one it passed on. */
abstract class ClickDebounceListener(private val intervalMs: Long = 500L) : View.OnClickListener {
    private var lastClick = 0L

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        onDebouncedClick(v)
    }

    abstract fun onDebouncedClick(v: View?)
}
