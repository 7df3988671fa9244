// Stand-in for the in-house lesson-flow API (com.bytedance.api): the outcome of one preload.
package com.bytedance.api.flow.preload

interface PreloadListener {
    fun onSuccess()
    fun onFailed(message: String)
}
