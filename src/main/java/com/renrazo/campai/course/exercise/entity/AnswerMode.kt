/*
 * Names three answer-panel modes: normal answering, taking the panel's current choices as the
 * answer, and showing results.
 */
package com.renrazo.campai.course.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

enum class AnswerMode {
    /**
     * 通用的作答模式
     */
    Answer,
    /**
     * 当前answerPanel选项作为答案的模式
     */
    ShowCurrentAnswer,
    /**
     * 显示结果的模式
     * */
    ShowResult;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
