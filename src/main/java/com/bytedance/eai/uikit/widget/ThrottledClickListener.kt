/*
 * Drops clicks arriving within throttleTime milliseconds of the last accepted one, passing others
 * to onThrottledClick.
 */
package com.bytedance.eai.uikit.widget

import android.view.View

abstract class ThrottledClickListener(
    private val throttleTime: Long = 500,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly greater, so a click exactly 500 ms later is dropped.
        if (currentTimeMillis - lastClickTime > throttleTime) {
            lastClickTime = currentTimeMillis
            onThrottledClick(v)
        }
    }

    abstract fun onThrottledClick(view: View?)
}
