package com.bytedance.eai.course

import com.bytedance.eai.course.model.VideoLesson
import com.bytedance.eai.course.plugin.AnswerListener
import com.bytedance.eai.network.ApiCallback
import com.bytedance.edu.campai.model.nano.EvaluationOption
import com.bytedance.edu.campai.model.nano.RespOfUnlockTreasureChest
import com.bytedance.edu.campai.model.nano.TestAnswer

/** A lesson's chest, answer and report services as the old video scene reaches them through the lesson's view model. */
interface RadarModel {
    val chestRepository: ChestRepository
    val submitManager: SubmitManager
    val reportManager: ReportManager

    interface ChestRepository {
        fun unlockChest(chestId: String, callback: ApiCallback<RespOfUnlockTreasureChest>?)
    }

    interface SubmitManager {
        fun submitAnswers(pluginId: String, answers: Array<TestAnswer>?, listener: AnswerListener)
        fun submitEvaluation(option: EvaluationOption)
    }

    interface ReportManager {
        fun onShowEvaluation(data: VideoLesson?)
    }
}
