/*
 * Builds and sends the study reports for a lesson's components: sung audio segments, exercise
 * answers, mini game results, handwriting recognition, pendant, picture book and interactive data.
 * Each report goes through ApiFactory.newClientApi and is awaited inside a suspending call. Most
 * submit methods fill a UserLessonStudyRequestContext from the LessonModel. When the response
 * carries a studyRespContext, they pass createLessonCommonContext's result to
 * lessonModel.applyCommonContext, so the model is updated before the response is returned. Failure
 * handling differs by method: five log the error and return null, submitGameData lets exceptions
 * reach the caller, and submitOcrHandWriteAns keeps retrying.
 */
package com.bytedance.eai.course.model.manager

import com.bytedance.eai.api.SongRecordReqItem
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.model.createLessonCommonContext
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.edu.campai.model.nano.ComponentMeta
import com.bytedance.edu.campai.model.nano.InteractiveResultData
import com.bytedance.edu.campai.model.nano.KSongAudioSegment
import com.bytedance.edu.campai.model.nano.MiniGameMeta
import com.bytedance.edu.campai.model.nano.PendantResultData
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.ReqOfReportKSongResult
import com.bytedance.edu.campai.model.nano.ReqOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.ReqOfReportMiniGameResult
import com.bytedance.edu.campai.model.nano.ReqOfReportPictureBookResult
import com.bytedance.edu.campai.model.nano.ReqReportInteractiveComponentData
import com.bytedance.edu.campai.model.nano.ReqReportPendantData
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfReportKSongResult
import com.bytedance.edu.campai.model.nano.RespOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.RespOfReportMiniGameResult
import com.bytedance.edu.campai.model.nano.RespOfReportPictureBookResult
import com.bytedance.edu.campai.model.nano.RespReportInteractiveComponentData
import com.bytedance.edu.campai.model.nano.RespReportPendantData
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserLessonStudyRequestContext

/**
 * Holds no fields of its own, so each call depends only on its arguments, the shared API client
 * and the LessonModel it updates.
 */
object LessonSubmitAnswerManager {
    /**
     * Turns every recorded item into one KSongAudioSegment and sends them all in a single request.
     * It returns null both when the call throws and when await yields null, so callers cannot tell
     * these cases apart.
     */
    suspend fun submitKSongRecordData(lessonModel: LessonModel, pluginData: PluginData, audioList: List<SongRecordReqItem>, componentMeta: ComponentMeta? = null): RespOfReportKSongResult? {

        Logger2.debug("LessonSubmitAnswerManger", "submitKSongRecordData():  lessonId:${lessonModel.courseId}   pluginId:${pluginData.pluginId}    audioList.size:${audioList.size}")
        val req = ReqOfReportKSongResult()
        //studyReqContext
        req.studyReqContext = UserLessonStudyRequestContext()
        // The mapping is crossed: the context's lessonId takes courseId and studyId takes
        // lessonId. Every method here that builds a context uses this same mapping.
        req.studyReqContext.lessonId = lessonModel.courseId
        req.studyReqContext.studyId = lessonModel.lessonId
        req.studyReqContext.componentMeta = componentMeta

        // kSong
        val kSongMetaList = mutableListOf<KSongAudioSegment>()
        audioList.forEach {
            val kSongAudioSegment = KSongAudioSegment()
            kSongAudioSegment.vid = it.vid
            kSongAudioSegment.startAtMs = it.startTime
            // The duration is the end time minus the start time. For example, a start of 1500 and
            // an end of 4200 give 2700.
            kSongAudioSegment.durationMs = it.endTime - it.startTime
            // If the end time is before the start, for example 3000 and 2000, the result of -1000
            // is clamped to 0, so a negative duration is never sent.
            if (kSongAudioSegment.durationMs < 0) {
                kSongAudioSegment.durationMs = 0
            }

            Logger2.debug("LessonSubmitAnswerManger", "submitKSongRecordData()  SongPluginViewModel   song:" + kSongAudioSegment)
            kSongMetaList.add(kSongAudioSegment)
        }
        // An empty audioList still sends a request, with an empty segment array.
        req.kSong = kSongMetaList.toTypedArray()

        try {
            // The call suspends here until the server answers or throws.
            val respData = ApiFactory.newClientApi.reportKSongResult(req).await()
            // The common context is applied before returning, so code that reads lessonModel after
            // this call sees the server's updated state.
            respData?.studyRespContext?.let {
                lessonModel.applyCommonContext(
                        createLessonCommonContext(it)
                )
            }
            return respData

        } catch (e: ApiError) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${e.mErrorTips}")
        } catch (t: Throwable) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${t.message}")
        }
        return null
    }

    /**
     * Passes the caller's answer array into the request as it is; only the context is built here.
     */
    suspend fun submitAnswer(lessonModel: LessonModel, pluginData: PluginData, testAnswerList: Array<TestAnswerV2>, componentMeta: ComponentMeta? = null): RespOfReportLessonExerciseAnswer? {

        Logger2.debug("LessonSubmitAnswerManger", "submitAnswer():  lessonId:${lessonModel.courseId}   pluginId:${pluginData.pluginId}    testAnswerList:${testAnswerList}")
        val req = ReqOfReportLessonExerciseAnswer()
        //studyReqContext
        req.studyReqContext = UserLessonStudyRequestContext()
        req.studyReqContext.studyId = lessonModel.lessonId
        req.studyReqContext.lessonId = lessonModel.courseId
        req.studyReqContext.componentMeta = componentMeta
        //testAnswers
        req.testAnswers = testAnswerList

        try {
            val respData = ApiFactory.newClientApi.reportLessonExerciseAnswer(req).await()
            respData?.studyRespContext?.let {
                lessonModel.applyCommonContext(
                        createLessonCommonContext(it)
                )
            }
            return respData

        } catch (e: ApiError) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${e.mErrorTips}")
        } catch (t: Throwable) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${t.message}")
        }
        return null
    }

    /**
     * Has no try block, so an ApiError or any other exception from the call reaches the caller.
     * Null is returned only when await itself yields null.
     */
    suspend fun submitGameData(lessonModel: LessonModel, pluginData: GamePluginData, gameData: String, componentMeta: ComponentMeta? = null): RespOfReportMiniGameResult? {

        Logger2.debug("LessonSubmitAnswerManger", "submitGameData():  lessonId:${lessonModel.courseId}   pluginId:${pluginData.pluginId}    gameData:${gameData}")
        val req = ReqOfReportMiniGameResult()
        //studyReqContext
        req.studyReqContext = UserLessonStudyRequestContext()
        req.studyReqContext.studyId = lessonModel.lessonId
        req.studyReqContext.lessonId = lessonModel.courseId
        req.studyReqContext.componentMeta = componentMeta

        // pluginData.miniGameMeta must be a non-null MiniGameMeta. Otherwise the cast throws
        // before any request is sent.
        req.miniGameMeta = pluginData.miniGameMeta as MiniGameMeta
        req.gameData = gameData

        // also hands back the same response object after the lesson context has been applied to
        // the model.
        return ApiFactory.newClientApi.reportMiniGameResult(req).await()?.also {
            it.studyRespContext?.let {
                lessonModel.applyCommonContext(
                        createLessonCommonContext(it)
                )
            }
        }
    }

    /**
     * The caller builds the whole request, and no lesson context is read or applied. Although the
     * return type is nullable, the loop only exits with a non-null response or an exception.
     */
    suspend fun submitOcrHandWriteAns(
            req: ReqOfOcrHandWriteAns,
            retryBlock: suspend () -> Unit
    ): RespOfOcrHandWriteAns? {
        var resp: RespOfOcrHandWriteAns? = null

        // Keeps requesting until a response arrives, running retryBlock after each failed or empty attempt
        while (resp == null) {
            // Only Exception is caught. An Error, or an exception thrown by retryBlock, ends the
            // loop and propagates to the caller. There is no limit on the number of attempts.
            resp = try {
                ApiFactory.newClientApi.ocrHandWriteAns(req).await()
            } catch (e: Exception) {
                null
            }
            if (resp == null) {
                retryBlock()
            }
        }
        return resp
    }

    /**
     * Sends the pendant results in one request, with the same context setup and null-on-failure
     * handling as the exercise answers.
     */
    suspend fun submitPendantData(lessonModel: LessonModel, pendantDataList: Array<PendantResultData>, componentMeta: ComponentMeta? = null): RespReportPendantData? {

        val req = ReqReportPendantData()

        //studyReqContext
        req.studyReqContext = UserLessonStudyRequestContext()
        req.studyReqContext.studyId = lessonModel.lessonId
        req.studyReqContext.lessonId = lessonModel.courseId
        req.studyReqContext.componentMeta = componentMeta

        req.pendantDataList = pendantDataList
        try {
            val respData = ApiFactory.newClientApi.reportPendantData(req).await()
            respData?.studyRespContext?.let {
                lessonModel.applyCommonContext(
                        createLessonCommonContext(it)
                )
            }
            return respData

        } catch (e: ApiError) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${e.mErrorTips}")
        } catch (t: Throwable) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${t.message}")
        }
        return null
    }

    suspend fun submitPictureBookData(lessonModel: LessonModel, result: ReqOfReportPictureBookResult, componentMeta: ComponentMeta? = null): RespOfReportPictureBookResult? {
        // This is the caller's own request object, not a new one. Any studyReqContext it already
        // holds is replaced, and the change stays visible to the caller after the call.
        var pictureBookDataList = result
        //studyReqContext
        pictureBookDataList.studyReqContext = UserLessonStudyRequestContext()
        pictureBookDataList.studyReqContext.studyId = lessonModel.lessonId
        pictureBookDataList.studyReqContext.lessonId = lessonModel.courseId
        pictureBookDataList.studyReqContext.componentMeta = componentMeta

        try {
            // The caller's object, now carrying the lesson context, is sent as the request.
            val respData = ApiFactory.newClientApi.reportPictureBookResult(pictureBookDataList).await()
            respData?.studyRespContext?.let {
                lessonModel.applyCommonContext(
                        createLessonCommonContext(it)
                )
            }
            return respData

        } catch (e: ApiError) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${e.mErrorTips}")
        } catch (t: Throwable) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${t.message}")
        }
        return null
    }


    /**
     * Wraps a single InteractiveResultData in a new request. A thrown error or a null response
     * both give null, after the error is logged.
     */
    suspend fun submitInteractiveData(lessonModel: LessonModel, interactiveData : InteractiveResultData, componentMeta: ComponentMeta? = null): RespReportInteractiveComponentData? {

        val req = ReqReportInteractiveComponentData()

        //studyReqContext
        req.studyReqContext = UserLessonStudyRequestContext()
        req.studyReqContext.studyId = lessonModel.lessonId
        req.studyReqContext.lessonId = lessonModel.courseId
        req.studyReqContext.componentMeta = componentMeta

        req.interactiveData = interactiveData
        try {
            val respData = ApiFactory.newClientApi.reportInteractiveComponentData(req).await()
            respData?.studyRespContext?.let {
                lessonModel.applyCommonContext(
                        createLessonCommonContext(it)
                )
            }
            return respData

        } catch (e: ApiError) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${e.mErrorTips}")
        } catch (t: Throwable) {
            Logger2.warn("LessonSubmitAnswerManger", "submitUserEvaluation: ${t.message}")
        }
        return null
    }
}
