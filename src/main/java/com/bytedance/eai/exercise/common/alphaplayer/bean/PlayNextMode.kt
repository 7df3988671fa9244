/*
 * Chooses whether, with local sources, the player moves on to the next animation by itself or
 * leaves that step to the caller.
 */
package com.bytedance.eai.exercise.common.alphaplayer.bean

import com.meituan.robust.ChangeQuickRedirect

enum class PlayNextMode {
    /**
     * 本地播放源时，自动播放下一个本地源
     */
    AUTO,

    /**
     * 本地播放源时，外传播放下一个动画的事件出来，手动设置mp4Path播放
     */
    MANUAL;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
