package com.bytedance.eai.h5

/**
 * Receives answer events: a status when an answer is submitted, then the final result. A grade of
 * -1 means there was no oral grade.
 */
interface AnswerReporter {
    /**
     * 上报答案
     * 答案状态
     * @param quizId
     * @param quizType
     * @param exerciseId
     * @param autoSubmitted
     */
    fun reportAnswerStatus(
        quizId: String,
        quizType: String,
        exerciseId: String,
        autoSubmitted: Boolean
    )

    /**
     * 上报答案
     * 答案结果
     * @param quizId
     * @param quizType
     * @param exerciseId
     * @param answerTime
     * @param hasAnswer
     * @param isRight
     * @param totalGrade
     * @param answerPointHitRatio
     */
    fun reportAnswer(
        quizId: String,
        quizType: String,
        exerciseId: String,
        answerTime: Long,
        hasAnswer: Boolean,
        isRight: Boolean,
        totalGrade: Float,
        answerPointHitRatio: Float
    )
}
