/*
 * Declares the callback fired when a tab is selected, with its index.
 */
package com.bytedance.eai.guix.tablayout.listener

interface OnTabSelectedListener {
    fun onTabSelected(index: Int)
}
