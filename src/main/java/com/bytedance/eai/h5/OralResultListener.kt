/*
 * Callback interface for an oral attempt: finished, graded for a quiz, failed with an optional
 * retry flag, or reset.
 */
package com.bytedance.eai.h5

import com.bytedance.edu.campai.model.nano.OralGrade

interface OralResultListener {
    fun onOralFinished()
    fun onOralGraded(oralGrade: OralGrade, quizId: String, quizType: String)
    fun onOralFailed(failed: Boolean, retry: Boolean = false)
    fun onOralReset()
}
