/*
 * Implements b with both callbacks empty, ignoring success, message, size, timing and exception
 * arguments.
 */
package com.bytedance.eai.alphaplayer.widget

import com.ss.android.ugc.aweme.live.alphaplayer.a.b

internal class EmptyPlayerListener : b {
    override fun a(
            success: Boolean,
            msg: String,
            width: Int,
            height: Int,
            setDataSourceTime: String
    ) {
    }

    override fun a(map: String, e: Exception) {

    }
}
