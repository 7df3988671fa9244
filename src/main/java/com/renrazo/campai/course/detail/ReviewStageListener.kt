package com.renrazo.campai.course.detail

import com.renrazo.campai.model.nano.LessonStage

/** Taps on a review card: the card itself, or one of its units (sub-stages). */
interface ReviewStageListener {
    fun onReviewStageSelected(reviewStage: LessonStage)

    fun onReviewStageClick(reviewStage: LessonStage?, subStageId: String, unitName: String)

    fun onStageClick(stage: LessonStage?) {
        stage?.let { onReviewStageSelected(it) }
    }

    fun onSubStageClick(stage: LessonStage?, subStageId: String, unitName: String) =
        onReviewStageClick(stage, subStageId, unitName)
}
