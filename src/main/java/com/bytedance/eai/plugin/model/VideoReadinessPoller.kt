/*
 * Polls a plugin controller every 200 until it can handle the given video model, then calls the
 * listener's onReady. Once more than 1000 has passed since construction, it calls onTimeout
 * instead. Polling starts at once from init.
 */
package com.bytedance.eai.plugin.model

import android.os.Handler
import com.bytedance.eai.api.PluginController

class VideoReadinessPoller(
    private val videoPluginContext: PluginController,
    private val videoModel: String,
    val listener: ReadyListener
) {
    private var startTimeMillis = System.currentTimeMillis()
    private var handler: Handler? = Handler()

    init {
        checkReady()
    }

    fun checkReady() {
        if (System.currentTimeMillis() - startTimeMillis > 1000) {
            // Dropping the handler means that no further retries are posted after a timeout.
            handler?.removeCallbacksAndMessages(null)
            handler = null
            listener.onTimeout()
            return
        }
        if (videoPluginContext.canHandle(videoModel)) {
            listener.onReady()
        } else {
            handler?.postDelayed(object : Runnable {
                override fun run() {
                    checkReady()
                }
            }, 200)
        }
    }
}
