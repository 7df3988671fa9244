package com.renrazo.campai.guix.widget

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops clicks coming within [interval] ms of the last one it passed on.
 */
abstract class DebouncedClickListener @JvmOverloads constructor(private val interval: Long = 500L) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) {
            return
        }
        lastClick = now
        onDebouncedClick(v)
    }

    abstract fun onDebouncedClick(v: View?)
}
