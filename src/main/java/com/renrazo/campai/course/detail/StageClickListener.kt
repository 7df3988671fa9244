package com.renrazo.campai.course.detail

import com.renrazo.campai.model.nano.LessonStage

/** A tap on a stage card that can be entered. */
interface StageClickListener {
    fun onStageClick(clickedStage: LessonStage?)
}
