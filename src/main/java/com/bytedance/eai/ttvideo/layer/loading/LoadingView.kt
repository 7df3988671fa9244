/*
 * Loading indicator inflated from R.layout.hi into itself and switched between VISIBLE and GONE by
 * its layer.
 */
package com.bytedance.eai.ttvideo.layer.loading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrazo.campai.R

class LoadingView(context: Context) : FrameLayout(context), LoadingContract.LoadingCallback {

    init {
        LayoutInflater.from(context).inflate(R.layout.hi, this, true)
        // Starts hidden so nothing shows until the layer's delayed show fires.
        hideInitially()
    }

    private fun hideInitially() {
        visibility = View.GONE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }
}
