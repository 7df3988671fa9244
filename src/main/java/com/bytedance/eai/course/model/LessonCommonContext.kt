/*
 * Bundles a lesson's ids, completion state, finish schema and coin counts as immutable values.
 */
package com.bytedance.eai.course.model

data class LessonCommonContext(
    val lessonId: Long,
    val studyId: Long,
    val studyFinish: Boolean,
    val finishSchema: String?,
    val coinInLesson: Int,
    val lessonMaxCoins: Int
)
