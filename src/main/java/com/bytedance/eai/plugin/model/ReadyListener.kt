/*
 * Receives the two possible outcomes of waiting for the video plugin to become usable.
 */
package com.bytedance.eai.plugin.model

interface ReadyListener {

    /**
     * 视频已可处理时回调
     */
    fun onReady()

    /**
     * 等待超时时回调
     */
    fun onTimeout()
}
