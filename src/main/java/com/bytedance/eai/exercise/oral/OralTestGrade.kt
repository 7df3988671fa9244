package com.bytedance.eai.exercise.oral

/**
 * Holds three default grade thresholds: right 65, excellent 81, word pronunciation 74.
 */
data class OralTestGrade(
        val rightGrade: Int = 65,
        val excellentGrade: Int = 81,
        val wordPronRightGrade: Int = 74
)
