/*
 * Carries the vid the view model posts after the finish report; it may be empty.
 */
package com.bytedance.eai.course.video.feedback

import com.meituan.robust.ChangeQuickRedirect

data class FeedBackVideoItemOverEvent(val vid: String) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
