/*
 * Builds a TestAnswerV2 from an Exercise. The ids come from the exercise's metadata, the caller
 * supplies the result fields, and a timestamp and key are stamped at call time. Because it is an
 * extension inside an interface, it is callable on an Exercise only within classes implementing
 * TestAnswerFactory.
 */
package com.bytedance.eai.exercise

import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserBlankAnswer
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer
import com.bytedance.edu.campai.model.nano.UserMatchAnswer
import com.bytedance.edu.campai.model.nano.UserSpellAnswer

/**
 * 构建testAnswer
 */
interface TestAnswerFactory {
    fun Exercise.createTestAnswer(
        isRight: Boolean,
        speakingTimes: Int = 0,
        answerLevel: Int = 0,
        grade: OralGrade? = null,
        choiceAnswer: UserChoiceAnswer?=null,
        spellAnswer: UserSpellAnswer?=null,
        matchAnswer: UserMatchAnswer?=null,
        blankAnswer: UserBlankAnswer?=null,
        subTestAnswers: Array<TestAnswerV2>?=null
    ): TestAnswerV2 {
        return TestAnswerV2().apply {
            // If exerciseMeta is null, the ids fall back to zero: an Exercise without meta yields
            // exerciseId 0L, exerciseType 0 and subject 0.
            this.exerciseId = this@createTestAnswer.exerciseMeta?.exerciseId ?: 0L
            this.exerciseType = this@createTestAnswer.exerciseMeta?.exerciseType ?: 0
            this.subject = this@createTestAnswer.exerciseMeta?.subject ?: 0

            // answerTime is the wall-clock milliseconds at the moment this object is built.
            this.answerTime = System.currentTimeMillis()
            this.answerLevel = answerLevel
            this.isRight = isRight
            this.grade = grade
            // Each answer kind defaults to null, so only the kinds a caller passes are set.
            this.choiceAnswer = choiceAnswer
            this.spellAnswer = spellAnswer
            this.matchAnswer = matchAnswer
            this.blankAnswer = blankAnswer
            this.subTestAnswers = subTestAnswers

            this.speakingTimes = speakingTimes
            //唯一标识符
            this.answerUniqueKey = System.nanoTime().toString()
        }
    }
}
