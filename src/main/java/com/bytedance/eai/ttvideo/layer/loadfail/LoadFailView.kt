package com.bytedance.eai.ttvideo.layer.loadfail

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.campai.R

/**
 * The load-fail view over the video: hidden until show(); its retry button hides it and asks the
 * callback to play again.
 */
class LoadFailView(context: Context) : FrameLayout(context) {

    private var callback: LoadFailContract.RetryListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.video_load_fail, this, true)
        findViewById<TextView>(R.id.video_load_fail_retry).setOnClickListener {
            hide()
            callback?.onRetry()
        }
        visibility = View.GONE
    }

    fun setCallback(callback: LoadFailContract.RetryListener?) {
        this.callback = callback
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
