package com.renrazo.campai.course.plugin.challenge.widget

import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers

/** Receives the challenge's answers when the questions are done (or the time is up). */
interface AnswerSubmitListener {
    fun onSubmit(answers: ReqOfReportChallengeAnswers)
}
