/*
 * Lets callers obtain a SimpleMediaView; the result may be null.
 */
package com.bytedance.eai.course.widget

import com.ss.android.videoshop.mediaview.SimpleMediaView

interface MediaViewProvider {
    fun getMediaView(): SimpleMediaView?
}
