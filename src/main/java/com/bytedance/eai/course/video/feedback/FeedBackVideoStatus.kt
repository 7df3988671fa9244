/*
 * Statuses for FeedBackVideoEvent; INIT is the default, and the view model posts
 * VIDEO_RENDER_START.
 */
package com.bytedance.eai.course.video.feedback

import com.meituan.robust.ChangeQuickRedirect

enum class FeedBackVideoStatus {
    INIT,
    VIDEO_RENDER_START;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
