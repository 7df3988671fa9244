/*
 * Reports a lesson component's start and finish, and locally stored study time, to the backend
 * through suspend calls on ApiFactory.newClientApi. Each method builds a request whose
 * studyReqContext or duration entries carry lessonId and studyId. It awaits the call, logs any
 * exception and returns false or null instead of throwing. reportStudyTime reads its durations
 * from StayTimeSpUtils and hands the same list back to removeDurations only after the upload
 * returns. The object holds no state of its own.
 */
package com.bytedance.eai.course.model.manager

import com.bytedance.eai.api.PluginData
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.time.StayTimeSpUtils
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.edu.campai.model.nano.ComponentMeta
import com.bytedance.edu.campai.model.nano.LessonStudyDuration
import com.bytedance.edu.campai.model.nano.ReqOfFinishAndFetchLessonComponent
import com.bytedance.edu.campai.model.nano.ReqOfReportLessonStudyDurationV2
import com.bytedance.edu.campai.model.nano.ReqOfStartLessonComponent
import com.bytedance.edu.campai.model.nano.RespOfFinishAndFetchLessonComponent
import com.bytedance.edu.campai.model.nano.UserLessonStudyRequestContext

object LessonReportManager {

    private const val TAG = "LessonReportManager"

    /**
     * Returns true only when the start call completes. A null pluginData returns false before any
     * request is built, and otherwise pluginData is read only for the log line.
     */
    suspend fun reportPluginStart(lessonId: Long, studyId: Long, pluginData: PluginData?, componentMeta: ComponentMeta?): Boolean {
        Logger2.info(TAG, "reportPluginStart():  lessonId:${lessonId}   pluginId:${pluginData?.pluginId}")
        if (pluginData == null) {
            return false
        }
        var request = ReqOfStartLessonComponent()
        request.studyReqContext = UserLessonStudyRequestContext()
        request.studyReqContext.lessonId = lessonId
        request.studyReqContext.studyId = studyId
        request.studyReqContext.componentMeta = componentMeta
        try {
            var call = ApiFactory.newClientApi.startLessonComponent(request)
            await(call)
            return true
        } catch (e: ApiError) {
            Logger2.warn(TAG, "tryReportPluginStart: ${e.mErrorTips}")
            return false
        } catch (t: Throwable) {
            Logger2.warn(TAG, "tryReportPluginStart: ${t.message}")
            return false
        }
    }

    /**
     * Returns the server response, or null both when pluginData is null and when the call fails,
     * so callers cannot tell a skipped report from a failed one. needFetchRoute is copied into the
     * request unchanged.
     */
    suspend fun reportPluginFinish(lessonId: Long, studyId: Long, needFetchRoute: Boolean, pluginData: PluginData?, componentMeta: ComponentMeta?): RespOfFinishAndFetchLessonComponent? {
        Logger2.info(TAG, "reportPluginFinish():  lessonId:${lessonId}   pluginId:${pluginData?.pluginId}  needFetchRoute:${needFetchRoute}")
        if (pluginData == null) {
            return null
        }
        var request = ReqOfFinishAndFetchLessonComponent()
        request.needFetchRoute = needFetchRoute
        request.studyReqContext = UserLessonStudyRequestContext()
        request.studyReqContext.lessonId = lessonId
        request.studyReqContext.studyId = studyId
        request.studyReqContext.componentMeta = componentMeta
        return try {
            var call = ApiFactory.newClientApi.finishAndFetchLessonComponent(request)
            // The cast sits inside the try, so a response of another type throws
            // ClassCastException, which the Throwable branch turns into null.
            await(call) as RespOfFinishAndFetchLessonComponent
        } catch (e: ApiError) {
            Logger2.warn(TAG, "tryReportPluginStart: ${e.mErrorTips}")
            null
        } catch (t: Throwable) {
            Logger2.warn(TAG, "tryReportPluginStart: ${t.message}")
            null
        }
    }

    /**
     * Returns false with nothing sent when no durations are stored for lessonId. The source
     * argument only appears in log lines.
     */
    suspend fun reportStudyTime(lessonId: Long, studyId: Long, source: String): Boolean {
        val stayTimeList = StayTimeSpUtils.getDurations(lessonId)
        if (stayTimeList.size == 0) {
            Logger2.info("LessonStudyTimeReportManagerImpl", "Study_Time  $source  reportStudyTime() --> lessonId:$lessonId  size==0 !!!!!!")
            return false
        }
        val lessonStudyDurationList = ArrayList<LessonStudyDuration>()
        // Each stored interval becomes one entry carrying the same lessonId and studyId. For
        // example, intervals 1000–4000 and 5000–6000 yield two entries, logged with dur 3000 and
        // 1000.
        for (stayTime in stayTimeList) {
            val lessonStudyDuration = LessonStudyDuration()
            lessonStudyDuration.lessonId = lessonId
            lessonStudyDuration.startTime = stayTime.startTime
            lessonStudyDuration.endTime = stayTime.endTime
            lessonStudyDuration.studyId = studyId
            Logger2.info("LessonStudyTimeReportManagerImpl", "Study_Time " + source + "  reportStudyTime() --> lessonId:" + lessonId + "  startTime:" + stayTime.startTime + "  endTime:" + stayTime.endTime + "   dur:" + (stayTime.endTime - stayTime.startTime))
            lessonStudyDurationList.add(lessonStudyDuration)
        }
        val request = ReqOfReportLessonStudyDurationV2()
        request.studyDurations = lessonStudyDurationList.toTypedArray()
        return try {
            val call = ApiFactory.newClientApi.reportLessonStudyDurationV2(request)
            // Removal runs only after await returns, so a failed upload leaves the durations
            // stored. If removeDurations itself throws, the method still returns false even though
            // the server already accepted the report.
            await(call)
            // Drop the locally stored durations once they have been reported
            StayTimeSpUtils.removeDurations(lessonId, stayTimeList)
            true
        } catch (e : ApiError) {
            Logger2.warn("LessonStudyTimeReportManagerImpl", "tryReportPluginStart: ${e.mErrorTips}")
            false
        } catch (t : Throwable) {
            Logger2.warn("LessonStudyTimeReportManagerImpl", "tryReportPluginStart: ${t.message}")
            false
        }
    }
}
