/*
 * Callback pair that is notified on show and on hide.
 */
package com.bytedance.eai.api

interface VisibilityListener {
    fun onShow()

    fun onHide()
}
