// Stand-in for the in-house lesson-flow API (com.bytedance.api): preloading of plugin resources.
package com.bytedance.api.flow.preload

import com.bytedance.eai.api.PreLoadRes

interface PreloadManager {
    fun preload(res: PreLoadRes, listener: PreloadListener? = null)
    fun isPreloaded(res: PreLoadRes): Boolean
}
