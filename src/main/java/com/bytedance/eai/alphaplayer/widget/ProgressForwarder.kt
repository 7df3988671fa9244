/*
 * Adapts a no-argument lambda to the d progress callback by discarding the progress value.
 */
package com.bytedance.eai.alphaplayer.widget

import com.ss.android.ugc.aweme.live.alphaplayer.a.d

class ProgressForwarder(private val listener: () -> Unit) : d {

    override fun a(progress: Long) {
        listener()
    }
}
