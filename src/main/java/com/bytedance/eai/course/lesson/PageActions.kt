/*
 * Declares the page-level callbacks a lesson activity implements: preload events, page entry,
 * finishing, screenshots, exit checks and lesson state.
 */
package com.bytedance.eai.course.lesson

import android.graphics.Bitmap
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.PreLoadRes

/**
 * Page-level callbacks of a lesson activity.
 */
interface PageActions {
    fun handleEvent(res: PreLoadRes): Boolean

    fun onEnterPage(feedbackData: FeedbackVideoItem?)

    fun onFinishActivity(callStack: String = "")

    fun onSaveScreenshot(path: String, bitmap: Bitmap?, degree: Int)

    fun canExit(): Boolean

    fun isLessonLoaded(): Boolean

    /**
     * The nullable result matches the Long? lessonId accepted by the LessonApmTracker senders.
     */
    fun getLessonId(): Long?
}
