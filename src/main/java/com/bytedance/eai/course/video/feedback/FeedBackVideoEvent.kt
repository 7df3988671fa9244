/*
 * Event posted through eventLiveData; the render-start event leaves millis at its default zero.
 */
package com.bytedance.eai.course.video.feedback

import com.meituan.robust.ChangeQuickRedirect

data class FeedBackVideoEvent(
    val status: FeedBackVideoStatus = FeedBackVideoStatus.INIT,
    val millis: Long = 0
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
