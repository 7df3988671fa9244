/*
 * Implements the d progress callback as a shared singleton that ignores every progress value.
 */
package com.bytedance.eai.alphaplayer.widget

import com.ss.android.ugc.aweme.live.alphaplayer.a.d

object EmptyProgressListener : d {
    override fun a(progress: Long) = Unit
}
