/*
 * Selects whether queued items play in shuffled or in listed order.
 */
package com.bytedance.eai.exercise.common.alphaplayer.bean

import com.meituan.robust.ChangeQuickRedirect

enum class PlayOrder {
    /**
     * 随机播放
     */
    RANDOMLY,

    /**
     * 按顺序播放
     */
    ORDERLY;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
