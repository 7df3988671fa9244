/*
 * Builds the plugin that fills a lesson page, and shows and hides the feedback video overlay.
 * createPluginHolder switches on the plugin data's type and looks up the matching plugin service.
 * It hands that service anonymous adapters that route the plugin's callbacks to the lesson model,
 * view, page actions, report and study-time timer, then places the plugin's fragment in the target
 * container. Anything it cannot build falls back to a placeholder holder. The feedback helpers run
 * in order: showFeedBackVideo creates or reuses the fragment and returns it, dispatchFeedBackEvent
 * plays an item in it, and hideFeedBackVideo stops and hides it; every fragment change here goes
 * through a commit that tolerates state loss.
 */
package com.bytedance.eai.course.analytics

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bytedance.eai.api.CheckInPluginApi
import com.bytedance.eai.api.ExerciseGroupPluginApi
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.api.ExerciseGuideType
import com.bytedance.eai.api.ExerciseListener
import com.bytedance.eai.api.ExercisePluginApi
import com.bytedance.eai.api.GamePluginApi
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.InteractPluginApi
import com.bytedance.eai.api.InteractPluginData
import com.bytedance.eai.api.PictureBookPluginApi
import com.bytedance.eai.api.PictureBookPluginData
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.PluginLauncher
import com.bytedance.eai.api.PluginPlayer
import com.bytedance.eai.api.PluginStateListener
import com.bytedance.eai.api.PluginController
import com.bytedance.eai.api.PreLoadRes
import com.bytedance.eai.api.PreLoadType
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.SongPluginApi
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.api.SongRecordReqItem
import com.bytedance.eai.api.VideoPluginApi
import com.bytedance.eai.api.VideoPluginCallback
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.api.VideoPluginView
import com.bytedance.eai.api.VisibilityListener
import com.bytedance.eai.api.DismissListener
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.MiniGameController
import com.bytedance.eai.api.EventReporter
import com.bytedance.eai.api.InteractReporter
import com.bytedance.eai.api.TrackingLogger
import com.bytedance.eai.api.PictureBookReporter
import com.bytedance.eai.api.CheckInController
import com.bytedance.eai.api.CheckInPluginData
import com.bytedance.eai.api.ExerciseController
import com.bytedance.eai.api.ExerciseGroupController
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.FeedbackLogger
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.api.Releasable
import com.bytedance.eai.course.LessonActivity
import com.bytedance.eai.course.dialog.DialogState
import com.bytedance.eai.course.lesson.LessonReport
import com.bytedance.eai.course.lesson.LessonView
import com.bytedance.eai.course.lesson.PageActions
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.eai.course.plugin.UnknownPluginFragment
import com.bytedance.eai.course.time.StayTimeCallback
import com.bytedance.eai.course.video.feedback.FeedBackVideoFragment
import com.bytedance.eai.course.video.layer.playcontrol.PlayControlLayer
import com.bytedance.eai.course.video.layer.poster.PosterView
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.ttvideo.layer.LayerType
import com.bytedance.eai.ttvideo.layer.cover.CoverLayer
import com.bytedance.edu.campai.model.nano.InteractiveResultData
import com.bytedance.edu.campai.model.nano.PendantResultData
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.ReqOfReportPictureBookResult
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfReportKSongResult
import com.bytedance.edu.campai.model.nano.RespOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.RespOfReportMiniGameResult
import com.bytedance.edu.campai.model.nano.RespOfReportPictureBookResult
import com.bytedance.edu.campai.model.nano.RespReportInteractiveComponentData
import com.bytedance.edu.campai.model.nano.RespReportPendantData
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.renrazo.campai.R
import org.json.JSONObject

/**
 * Holds no state of its own: every method takes the activity, views and models it needs as
 * arguments. The caller must keep the returned plugin holder and feedback fragment and pass them
 * back to the later calls.
 */
object LessonPluginHelper {

    /**
     * Never returns null. The when yields null for an unhandled type, a missing service or a null
     * createPlugin result, and the trailing elvis then builds the placeholder. On success the
     * plugin's content fragment is already placed in targetId, so callers must not add it again.
     * The adapters capture these arguments, so the plugin keeps the activity and views reachable
     * for as long as it holds the adapters.
     */
    fun createPluginHolder(
        lessonDataModel: LessonModel,
        pluginData: PluginData,
        targetId: Int,
        activity: LessonActivity,
        studyTimeListener: StayTimeCallback,
        lessonPluginAction: LessonReport,
        lessonViewProvider: LessonView,
        lessonMainControlProvider: PageActions
    ): PluginItemView<out PluginData, Fragment> {
        // Each branch sets toolbar action visibility before asking UpdateServiceLocator for the
        // service. The toolbar change therefore stays in effect even when the service is absent
        // and the placeholder is used instead.
        return when (pluginData.pluginType) {
            // Type 1 builds its plugin through CheckInPluginApi and shows the toolbar actions.
            1 -> {
                lessonViewProvider.toolbar?.setActionsVisible(true)
                UpdateServiceLocator.getService(CheckInPluginApi::class.java)
                    ?.createPlugin(object : CheckInController {

                        // The cast sits inside the getter. Data of another class fails with
                        // ClassCastException only when the plugin first reads data, not while the
                        // holder is built.
                        override val data: CheckInPluginData
                            get() = pluginData as CheckInPluginData

                        override fun setData(data: CheckInPluginData) {
                            // Data the plugin updates is handed back to the lesson view to bind;
                            // the same line appears in every branch.
                            lessonViewProvider.bindPlugin(data)
                        }

                        override fun close() {
                            // close sends the lesson report and leaves the screen open; finish is
                            // the call that leaves the lesson.
                            lessonPluginAction.sendReport()
                        }

                        override fun finish(leaveType: String?) {
                            // A null leave type reaches onFinishActivity as an empty string; every
                            // branch does the same.
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        override fun setMessage(signType: String) {
                            // The sign type goes straight to the course event reporter and is not
                            // stored.
                            CourseEventReporter.reportSignFinish(signType)
                        }
                    })
                    ?.also {
                        // Runs only when createPlugin returned a plugin; its content fragment then
                        // replaces whatever sits in targetId.
                        replaceLessonFragment(activity, it.getContentView(), targetId)
                    }
            }
            // Type 2 builds a game plugin through GamePluginApi and hides the toolbar actions.
            2 -> {
                lessonViewProvider.toolbar?.setActionsVisible(false)
                // Unlike type 1, this cast runs at once. Data of another class throws
                // ClassCastException here, before any service lookup, so the placeholder is never
                // reached.
                val gamePlugin = pluginData as GamePluginData
                UpdateServiceLocator.getService(GamePluginApi::class.java)
                    ?.createPlugin(object : MiniGameController {
                        override val data: GamePluginData
                            get() = gamePlugin

                        override fun setData(data: GamePluginData) {
                            lessonViewProvider.bindPlugin(data)
                        }

                        override fun close() {
                            lessonPluginAction.sendReport()
                        }

                        override fun finish(leaveType: String?) {
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        // Suspends while LessonSubmitAnswerManager reports the game result,
                        // passing the component meta looked up by pluginId. A null response
                        // becomes an IllegalStateException, so the plugin's coroutine sees a
                        // failure rather than a null.
                        override suspend fun submitResult(result: String): RespOfReportMiniGameResult {
                            return LessonSubmitAnswerManager.submitGameData(
                                lessonDataModel, gamePlugin, result,
                                lessonDataModel.getComponentMeta(pluginData.pluginId)
                            ) ?: throw IllegalStateException("report_mini_game_result failed")
                        }

                        override fun setStatus(status: Int) {
                            // The status number is passed to addLessonCoin unchanged.
                            lessonViewProvider.addLessonCoin(status)
                        }

                        // Reads DialogState on every access, so the value is true exactly while a
                        // dialog is showing at that moment; nothing is cached.
                        override val isReady: Boolean
                            get() = DialogState.isDialogShowing()
                    })
                    ?.also {
                        replaceLessonFragment(activity, it.getContentView(), targetId)
                    }
            }
            // Type 3 builds a video plugin through VideoPluginApi and passes it four adapters: a
            // controller, an analytics callback, an exercise audio listener and a visibility
            // listener.
            3 -> {
                lessonViewProvider.toolbar?.setActionsVisible(true)
                UpdateServiceLocator.getService(VideoPluginApi::class.java)
                    ?.createPlugin(object : PluginController {
                        override val data: VideoPluginData
                            get() = pluginData as VideoPluginData

                        // These getters read lessonDataModel on every call, so the plugin sees
                        // later changes to the model rather than values fixed when the holder was
                        // made.
                        override val pluginType: Int
                            get() = lessonDataModel.subject
                        override fun getProgress(): Float = lessonDataModel.playbackRate
                        override fun getStartTime(): Long = lessonDataModel.courseId
                        override fun getEndTime(): Long = lessonDataModel.lessonId

                        override fun canHandle(videoModel: String): Boolean {
                            // Wraps the video model string in a PreLoadRes of type VIDEO and
                            // returns whatever the page's handleEvent decides.
                            return lessonMainControlProvider.handleEvent(PreLoadRes(videoModel, PreLoadType.VIDEO))
                        }

                        override fun setData(data: VideoPluginData) {
                            lessonViewProvider.bindPlugin(data)
                        }

                        override fun close() {
                            lessonPluginAction.sendReport()
                        }

                        // Looks up the component meta by the pluginId of the data argument, not
                        // the captured pluginData. A null pendant response throws
                        // IllegalStateException, as with the game result.
                        override suspend fun reportPendantResult(data: VideoPluginData, result: Array<PendantResultData>): RespReportPendantData {
                            return LessonSubmitAnswerManager.submitPendantData(lessonDataModel, result,
                            lessonDataModel.getComponentMeta(data.pluginId)
                            ) ?: throw IllegalStateException("report_pendant_data failed")
                        }

                        // Reports whether the lesson has finished loading, asked of the page
                        // actions at call time.
                        override fun isShown(): Boolean = lessonMainControlProvider.isLessonLoaded()

                        override fun setListener(listener: PluginPlayer) {
                            // When layerWidget is null, the listener is dropped without notice.
                            lessonViewProvider.layerWidget?.setVideoControlListener(listener)
                        }

                        override fun show(): Boolean {
                            // Returns whether the buddy layout is showing; a null layerWidget
                            // counts as not showing.
                            return lessonViewProvider.layerWidget?.isBuddyLayoutShowing() ?: false
                        }

                        override fun hide() {
                            // hide shows the buddy layout, and does so only while the model's
                            // showBuddyLayer flag is set; with the flag off it does nothing.
                            // release hides the layout again.
                            if (lessonDataModel.showBuddyLayer) {
                                lessonViewProvider.layerWidget?.showBuddyLayout()
                            }
                        }

                        override fun release() {
                            lessonViewProvider.layerWidget?.hideBuddyLayout()
                        }

                        // True whenever the layer widget exists, whatever it is showing.
                        override fun isActive(): Boolean = lessonViewProvider.layerWidget != null

                        override fun setPendantState(score: Int, levelUp: Boolean) {
                            // Example: score 3 with levelUp true and unitIndex 4 leaves unitIndex
                            // at 7 and adds 3 coins. With levelUp false, unitIndex stays 4 and 3
                            // coins are still added.
                            if (levelUp) lessonDataModel.unitIndex += score
                            lessonViewProvider.addLessonCoin(score)
                        }

                        override fun finish(leaveType: String?) {
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        override fun setVisible(isVisible: Boolean) {
                            // Hiding uses INVISIBLE, so the lesson view keeps its layout space and
                            // the views around it do not shift.
                            lessonViewProvider.getView().visibility = if (isVisible.not()) View.INVISIBLE else View.VISIBLE
                        }

                        // Builds a fresh list on each call, with the cover layer first and the
                        // play-control layer second; the plugin receives them in that order.
                        override fun collectFragmentItems(fragment: Fragment): List<Any> {
                            val data = pluginData as VideoPluginData
                            val items = ArrayList<Any>()
                            items.add(
                                CoverLayer(
                                    PosterView(activity),
                                    data.coverUrl,
                                    LayerType.COVER
                                )
                            )
                            // The play-control layer gets the model, the video id and the passed
                            // fragment as its host.
                            items.add(PlayControlLayer(lessonDataModel, data.videoVid, fragment = fragment))
                            // toMutableList copies the list, so the plugin gets its own mutable
                            // list.
                            return items.toMutableList()
                        }

                    }, object : VideoPluginCallback {
                        // This callback only reports analytics, and none of its methods change
                        // lesson state. Video start is reported under the fixed name course_video
                        // together with the video id.
                        override fun setVideoData(videoPluginData: VideoPluginData) {
                            CourseEventReporter.reportVideoOn("course_video", videoPluginData.videoVid)
                        }

                        override fun updatePosition(time: Long) {
                            // Each position update overwrites the reporter's course video time.
                            CourseEventReporter.setCourseVideoTime(time)
                        }

                        override fun logExerciseStatus(
                            quizId: String,
                            quizType: String,
                            exerciseId: String,
                            isCorrect: Boolean,
                            isFirstSubmit: Boolean
                        ) {
                            // Arguments pass through in the same order. Type 8's
                            // sendEventExerciseStatus uses this same reporter call, so both
                            // plugins feed one event.
                            CourseEventReporter.reportInteractionSubmit(
                                quizId,
                                quizType,
                                exerciseId,
                                isCorrect,
                                isFirstSubmit
                            )
                        }

                        override fun logInteractEvent(
                            quizId: String,
                            quizType: String,
                            exerciseId: String,
                            score: Long,
                            isCorrect: Boolean,
                            isFirstSubmit: Boolean,
                            ratio: Float,
                            scorePercent: Float
                        ) {
                            // Type 8's sendEventInteractSubmitExercise uses the same reporter
                            // call, so interaction results from both plugins land in one event.
                            CourseEventReporter.reportInteractionResult(
                                quizId,
                                quizType,
                                exerciseId,
                                score,
                                isCorrect,
                                isFirstSubmit,
                                ratio,
                                scorePercent
                            )
                        }

                        override fun logStatusEvent(
                            quizId: String,
                            quizType: String,
                            exerciseId: String,
                            isCorrect: Boolean
                        ) {
                            // A status event is reported through reportInteractionSkip, whatever
                            // the correctness flag says.
                            CourseEventReporter.reportInteractionSkip(quizId, quizType, exerciseId, isCorrect)
                        }

                        override fun logExtraData(eventName: String, extra: JSONObject) {
                            // Free-form events pass the plugin's own event name and JSON through
                            // untouched.
                            CourseEventReporter.reportEvent(eventName, extra)
                        }

                    }, object : ExerciseListener {
                        // Each exercise stage only plays a fixed bundled audio asset through the
                        // activity, and lesson state is left alone. Start plays one asset, pause
                        // another and finish a third.
                        override fun onStart() {
                            playAssetAudio(
                                activity,
                                "audio/assistant_less_than_one_sec.mp3"
                            )
                        }

                        override fun onPause() {
                            playAssetAudio(
                                activity,
                                "audio/audio_permission.mp3"
                            )
                        }

                        override fun onFinish() {
                            playAssetAudio(
                                activity,
                                "audio/submit_please.mp3"
                            )
                        }

                    }, object : VisibilityListener {
                        override fun onShow() {
                            // Showing stops the study timer and hiding starts it again. A show
                            // with no later hide therefore leaves the timer stopped.
                            studyTimeListener.onTimeStop()
                        }

                        override fun onHide() {
                            studyTimeListener.onTimeStart()
                        }
                    }
                    )
                    ?.also {
                        // Same placement step as the other branches; it is skipped when
                        // createPlugin returns null.
                        replaceLessonFragment(activity, it.getContentView(), targetId)
                    }
            }
            // Type 4 builds an exercise plugin through ExercisePluginApi with a controller, a
            // feedback logger and a dismiss listener.
            4 -> {
                lessonViewProvider.toolbar?.setActionsVisible(true)
                UpdateServiceLocator.getService(ExercisePluginApi::class.java)
                    ?.createPlugin(object : ExerciseController {
                        override val data: ExercisePluginData
                            get() = pluginData as ExercisePluginData
                        // id and startTime read courseId and lessonId from the model on each
                        // access.
                        override val id: Long
                            get() = lessonDataModel.courseId

                        override val startTime: Long
                            get() = lessonDataModel.lessonId

                        override fun setIndex(index: Int) {
                            // setIndex passes its index to addLessonCoin. It leaves unitIndex,
                            // which getIndex reads, unchanged.
                            lessonViewProvider.addLessonCoin(index)
                        }

                        override fun setData(data: ExercisePluginData) {
                            lessonViewProvider.bindPlugin(data)
                        }

                        override fun close() {
                            lessonPluginAction.sendReport()
                        }

                        override fun setLoading(isLoading: Boolean) {
                            // The loading flag drives toolbar action visibility directly: true
                            // shows the actions and false hides them.
                            lessonViewProvider.toolbar?.setActionsVisible(isLoading)
                        }

                        override fun getIndex(): Int = lessonDataModel.unitIndex

                        override fun setExpanded(expanded: Boolean) {
                            // true makes the toolbar VISIBLE and false makes it INVISIBLE; with a
                            // null toolbar both do nothing.
                            if (expanded) {
                                lessonViewProvider.toolbar?.visibility = View.VISIBLE
                            } else {
                                lessonViewProvider.toolbar?.visibility = View.INVISIBLE
                            }
                        }

                        override fun finish(leaveType: String?) {
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        override fun setFeedback(item: FeedbackVideoItem) {
                            // The feedback item is handed to the page's onEnterPage, which decides
                            // how it is shown.
                            lessonMainControlProvider.onEnterPage(item)
                        }

                        override fun setGuide(type: ExerciseGuideType, listener: View.OnClickListener) {
                            // Maps the plugin's guide enum onto the lesson's GuideType. Any value
                            // not listed falls back to READ_VIEW_GUIDE, so an unmatched guide
                            // still shows the reading guide rather than failing.
                            val guideType = when(type) {
                                ExerciseGuideType.READ_VIEW_GUIDE -> GuideType.READ_VIEW_GUIDE
                                ExerciseGuideType.ORAL_FREE_GUIDE -> GuideType.ORAL_FREE_GUIDE
                                ExerciseGuideType.ORAL_BLANK_GUIDE -> GuideType.ORAL_BLANK_GUIDE
                                ExerciseGuideType.ORAL_SELECT_GUIDE -> GuideType.ORAL_SELECT_GUIDE
                                else -> GuideType.READ_VIEW_GUIDE
                            }
                            lessonViewProvider.layerWidget?.showExerciseGuide(guideType, listener)
                        }

                        // True while the exercise guide is showing. False when it is not, or when
                        // the layer widget is null.
                        override fun isFinished(): Boolean = lessonViewProvider.layerWidget?.isExerciseGuideShowing() ?: false

                        override fun show() {
                            // show hides the exercise guide, the reverse of what setGuide puts up.
                            lessonViewProvider.layerWidget?.hideExerciseGuide()
                        }

                        override fun setVisible(light: Boolean) {
                            // setVisible switches the toolbar's light theme; the toolbar's
                            // visibility is left as it is.
                            lessonViewProvider.toolbar?.setLightTheme(light)
                        }

                        override suspend fun submitAnswers(answer: Array<TestAnswerV2>): RespOfReportLessonExerciseAnswer {
                            // Submits with the captured pluginData and its component meta. A null
                            // response throws IllegalStateException.
                            return LessonSubmitAnswerManager.submitAnswer(lessonDataModel, pluginData, answer,
                                lessonDataModel.getComponentMeta(pluginData.pluginId)
                            ) ?: throw IllegalStateException("report_lesson_exercise_answer failed")
                        }

                        override suspend fun submitHandwriting(
                            ans: ReqOfOcrHandWriteAns,
                            onDone: suspend () -> Unit
                        ) : RespOfOcrHandWriteAns {
                            // onDone is handed to the manager unchanged, so the manager decides
                            // when it runs. A null OCR response throws IllegalStateException.
                            return LessonSubmitAnswerManager.submitOcrHandWriteAns(ans, onDone) ?: throw IllegalStateException("ocr_hand_write_ans failed")
                        }

                    }, object : FeedbackLogger {
                        override fun logVideoEvent(
                            h2Name: String,
                            sessionId: Long,
                            exerciseResult: String,
                            questionId: Float,
                            score: Int,
                            crit: Int
                        ) {
                            // Both logger methods forward to the course reporter with their
                            // arguments in order and keep nothing locally.
                            CourseEventReporter.reportExerciseResult(
                                h2Name,
                                sessionId,
                                exerciseResult,
                                questionId,
                                score,
                                crit
                            )
                        }

                        override fun logFeedbackEvent(
                            logEventName: Long,
                            exerciseResult: String,
                            questionId: Float,
                            score: Int,
                            crit: Int,
                            submitType: String
                        ) {
                            CourseEventReporter.reportHandsfreeExercise(
                                logEventName,
                                exerciseResult,
                                questionId,
                                score,
                                crit,
                                submitType
                            )
                        }

                        override fun toJson(): JSONObject? {
                            // Returns the lesson report's current parameters, which may be null,
                            // read fresh on each call.
                            return lessonPluginAction.getReportParams()
                        }

                    }, object : DismissListener {
                        override fun onDismiss() {
                            // Dismissal clears the study timer rather than only stopping it.
                            studyTimeListener.onTimeClear()
                        }
                    }
                    )
                        ?.also {
                            replaceLessonFragment(activity, it.getContentView(), targetId)
                        }
            }
            // Type 5 builds an exercise-group plugin through ExerciseGroupPluginApi with the
            // toolbar actions hidden. Its controller mirrors type 4's, without the handwriting
            // path, and it adds an event logger and a release hook.
            5 -> {
                lessonViewProvider.toolbar?.setActionsVisible(false)
                UpdateServiceLocator.getService(ExerciseGroupPluginApi::class.java)
                    ?.createPlugin(object : ExerciseGroupController {
                        override val data: ExerciseGroupPluginData
                            get() = pluginData as ExerciseGroupPluginData
                        // groupId and startTime read courseId and lessonId live from the model.
                        override val groupId: Long
                            get() = lessonDataModel.courseId
                        override val startTime: Long
                            get() = lessonDataModel.lessonId
                        override fun getIndex(): Int = lessonDataModel.unitIndex

                        override fun setIndex(index: Int) {
                            // As in type 4, the index goes to addLessonCoin and unitIndex is left
                            // unchanged.
                            lessonViewProvider.addLessonCoin(index)
                        }

                        override fun setData(data: ExerciseGroupPluginData) {
                            lessonViewProvider.bindPlugin(data)
                        }

                        override fun close() {
                            lessonPluginAction.sendReport()
                        }

                        override fun setLoading(isLoading: Boolean) {
                            lessonViewProvider.toolbar?.setActionsVisible(isLoading)
                        }

                        override fun setExpanded(expanded: Boolean) {
                            if (expanded) {
                                lessonViewProvider.toolbar?.visibility = View.VISIBLE
                            } else {
                                lessonViewProvider.toolbar?.visibility = View.INVISIBLE
                            }
                        }

                        override fun finish(leaveType: String?) {
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        override fun setFeedback(item: FeedbackVideoItem) {
                            lessonMainControlProvider.onEnterPage(item)
                        }

                        override fun setGuide(type: ExerciseGroupPluginData.ExerciseGroupGuideType, listener: View.OnClickListener) {
                            // Same mapping as type 4, with READ_VIEW_GUIDE as the fallback for any
                            // unlisted group guide type.
                            val guideType = when(type) {
                                ExerciseGroupPluginData.ExerciseGroupGuideType.READ_VIEW_GUIDE -> GuideType.READ_VIEW_GUIDE
                                ExerciseGroupPluginData.ExerciseGroupGuideType.ORAL_FREE_GUIDE -> GuideType.ORAL_FREE_GUIDE
                                ExerciseGroupPluginData.ExerciseGroupGuideType.ORAL_BLANK_GUIDE -> GuideType.ORAL_BLANK_GUIDE
                                ExerciseGroupPluginData.ExerciseGroupGuideType.ORAL_SELECT_GUIDE -> GuideType.ORAL_SELECT_GUIDE
                                else -> GuideType.READ_VIEW_GUIDE
                            }
                            lessonViewProvider.layerWidget?.showExerciseGuide(guideType, listener)
                        }

                        override fun isFinished(): Boolean = lessonViewProvider.layerWidget?.isExerciseGuideShowing() ?: false

                        override fun show() {
                            lessonViewProvider.layerWidget?.hideExerciseGuide()
                        }

                        override fun setVisible(light: Boolean) {
                            lessonViewProvider.toolbar?.setLightTheme(light)
                        }

                        override suspend fun submitAnswers(answer: Array<TestAnswerV2>): RespOfReportLessonExerciseAnswer {
                            // Null responses throw IllegalStateException, as in type 4.
                            return LessonSubmitAnswerManager.submitAnswer(lessonDataModel, pluginData, answer,
                                lessonDataModel.getComponentMeta(pluginData.pluginId)
                            ) ?: throw IllegalStateException("report_lesson_exercise_answer failed")
                        }
                    }, object : EventLogger {
                        // Each method of this logger maps to exactly one reporter call, so match
                        // them by the call inside. For example, setTag reports a video card click
                        // and removeTag reports entering a page.
                        override fun toJson(): JSONObject? {
                            return lessonPluginAction.getReportParams()
                        }

                        override fun setTag(videoId: String) {
                            CourseEventReporter.reportVideoCardClick(videoId)
                        }

                        override fun setText(h2Name: String, buttonType: String) {
                            CourseEventReporter.reportClickButton(h2Name, buttonType)
                        }

                        override fun removeTag(h2Name: String) {
                            CourseEventReporter.reportEnterPage(h2Name)
                        }

                        override fun setCounter(
                            nextExerciseId: String,
                            questionIndex: Int
                        ) {
                            // Reports a check-exercise card click with the next exercise id and
                            // the question index, in that order.
                            CourseEventReporter.reportCheckExerciseCardClick(
                                nextExerciseId,
                                questionIndex
                            )
                        }

                        override fun logEvent(
                            buttonType: String,
                            nextExerciseId: String,
                            questionIndex: Int,
                            isLongChain: Boolean,
                            isVideoClick: Boolean
                        ) {
                            // All five arguments pass through in order to the check-detail click
                            // event.
                            CourseEventReporter.reportCheckDetailClick(
                                buttonType,
                                nextExerciseId,
                                questionIndex,
                                isLongChain,
                                isVideoClick
                            )
                        }

                        override fun setLongFlag(
                            position: Long,
                            isSkip: Boolean
                        ) {
                            // The position and skip flag go to the check-detail leave event.
                            CourseEventReporter.reportCheckDetailLeave(position, isSkip)
                        }

                        override fun setEnabled(always: Boolean) {
                            // The flag is passed to reportCheckDetailShow; nothing is enabled or
                            // disabled here.
                            CourseEventReporter.reportCheckDetailShow(always)
                        }

                        override fun setIntFlag(duration: Int, show: Boolean) {
                            // The duration and show flag go to the exercise-explain click event.
                            CourseEventReporter.reportExerciseExplainClick(duration, show)
                        }

                        override fun setTextCount(buttonType: String, nextExerciseId: String, questionIndex: Int) {
                            CourseEventReporter.reportCheckExerciseClick(buttonType, nextExerciseId, questionIndex)
                        }

                        override fun reset() {
                            // Only reports an unfinished check exercise; no state is reset.
                            CourseEventReporter.reportCheckExerciseUnfinished()
                        }

                    }, object : Releasable {
                        override fun release() {
                            // Release clears the study timer, the same effect as type 4's dismiss
                            // listener.
                            studyTimeListener.onTimeClear()
                        }
                    }
                    )
                    ?.also {
                        replaceLessonFragment(activity, it.getContentView(), targetId)
                    }
            }
            // Type 6 builds a song plugin through SongPluginApi with the toolbar actions hidden.
            6 -> {
                lessonViewProvider.toolbar?.setActionsVisible(false)
                UpdateServiceLocator.getService(SongPluginApi::class.java)
                    ?.createPlugin(object : SongCallback {
                        override val data: SongPluginData
                            get() = pluginData as SongPluginData

                        // The getter reads lessonDataModel.subject, and the setter stores nothing;
                        // it passes the value to addLessonCoin. Example: with subject 2, writing 5
                        // adds 5 coins, and reading songIndex afterwards still gives 2.
                        override var songIndex: Int
                            get() = lessonDataModel.subject
                            set(index) {
                                lessonViewProvider.addLessonCoin(index)
                            }

                        override fun setData(data: SongPluginData) {
                            lessonViewProvider.bindPlugin(data)
                        }

                        override fun close() {
                            lessonPluginAction.sendReport()
                        }

                        override fun finish(leaveType: String?) {
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        override fun setPlaying(playing: Boolean) {
                            // playing true shows the toolbar actions and false hides them.
                            lessonViewProvider.toolbar?.setActionsVisible(playing)
                        }

                        override suspend fun reportSongResult(result: List<SongRecordReqItem>): RespOfReportKSongResult {
                            // A null karaoke report response throws IllegalStateException.
                            return LessonSubmitAnswerManager.submitKSongRecordData(
                                lessonDataModel, pluginData,
                                result, lessonDataModel.getComponentMeta(pluginData.pluginId)
                            ) ?: throw IllegalStateException("report_k_song_result failed")
                        }
                    }, object : PluginStateListener {
                        // Show and hide only report karaoke begin and finish events; the study
                        // timer is not touched here.
                        override fun onShow() {
                            CourseEventReporter.reportKaraokeBegin()
                        }

                        override fun onHide() {
                            CourseEventReporter.reportKaraokeFinish()
                        }
                    }
                    )
                    ?.also {
                        replaceLessonFragment(activity, it.getContentView(), targetId)
                    }
            }
            // Type 7 builds a picture-book plugin through PictureBookPluginApi, with a reporter
            // and a tracking logger.
            7 -> {
                lessonViewProvider.toolbar?.setActionsVisible(false)
                UpdateServiceLocator.getService(PictureBookPluginApi::class.java)
                    ?.createPlugin(object : PictureBookReporter {
                        override val data: PictureBookPluginData
                            get() = pluginData as PictureBookPluginData

                        // Start and play times read lessonId and courseId from the model on each
                        // call.
                        override fun getStartTime(): Long = lessonDataModel.lessonId

                        override fun getPlayTime(): Long = lessonDataModel.courseId

                        override fun setData(data: PictureBookPluginData) {
                            lessonViewProvider.bindPlugin(data)
                        }

                        override fun close() {
                            lessonPluginAction.sendReport()
                        }

                        override fun setRepeatable(visible: Boolean) {
                            // true makes the toolbar VISIBLE and false makes it INVISIBLE.
                            if (visible) {
                                lessonViewProvider.toolbar?.visibility = View.VISIBLE
                            } else {
                                lessonViewProvider.toolbar?.visibility = View.INVISIBLE
                            }
                        }

                        override suspend fun reportResult(result: ReqOfReportPictureBookResult): RespOfReportPictureBookResult? {
                            // Unlike types 2 to 6, a null response goes back to the plugin as null
                            // instead of being thrown, so the plugin has to handle a failed report
                            // itself.
                            return LessonSubmitAnswerManager.submitPictureBookData(
                                lessonDataModel,
                                result,
                                lessonDataModel.getComponentMeta(pluginData.pluginId)
                            )
                        }

                        override fun setAnswerMode(status: Int) {
                            // The answer-mode status goes to addLessonCoin.
                            lessonViewProvider.addLessonCoin(status)
                        }

                        override fun finish(leaveType: String?) {
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        override fun setFinished(finished: Boolean) {
                            // finished true shows the toolbar actions and false hides them.
                            lessonViewProvider.toolbar?.setActionsVisible(finished)
                        }
                    }, object : TrackingLogger {
                        override fun logEvent(bookId: String) {
                            // This logger reports to PictureBookTracker rather than
                            // CourseEventReporter, one tracker call per method.
                            PictureBookTracker.reportShowPage(bookId)
                        }

                        override fun logEventWithValue(bookId: String, buttonType: String) {
                            PictureBookTracker.reportButtonClick(bookId, buttonType)
                        }

                        override fun logEventWithDuration(bookId: String, duration: Long) {
                            PictureBookTracker.reportItemFinish(bookId, duration)
                        }

                        override fun logDetailedEvent(
                            bookId: String,
                            exerciseId: String,
                            score: Int,
                            exerciseType: String,
                            questionIndex: Float,
                            exerciseResultLevel: String,
                            exerciseDuration: Int,
                            exerciseCnt: Long
                        ) {
                            // All eight values pass through in order; nothing is derived or
                            // checked here.
                            PictureBookTracker.reportExerciseResult(
                                bookId,
                                exerciseId,
                                score,
                                exerciseType,
                                questionIndex,
                                exerciseResultLevel,
                                exerciseDuration, exerciseCnt
                            )
                        }
                    }
                    )
                    ?.also {
                        replaceLessonFragment(activity, it.getContentView(), targetId)
                    }
            }
            // Type 8 builds an interact plugin through InteractPluginApi and shows the toolbar
            // actions.
            8 -> {
                lessonViewProvider.toolbar?.setActionsVisible(true)
                // The cast runs at once, as in type 2, so mismatched data throws before the
                // service lookup.
                val interactPluginData = pluginData as InteractPluginData
                UpdateServiceLocator.getService(InteractPluginApi::class.java)
                    ?.createPlugin(object : InteractReporter {

                        // status reads lessonDataModel.subject on each access.
                        override val status: Int
                            get() = lessonDataModel.subject
                        override val data: InteractPluginData
                            get() = interactPluginData

                        override fun setData(data: InteractPluginData) {
                            lessonViewProvider.bindPlugin(data)
                        }

                        override suspend fun reportResult(
                            data: InteractPluginData,
                            result: InteractiveResultData
                        ): RespReportInteractiveComponentData? {
                            // Uses the pluginId of the data argument. As with picture books, a
                            // null response is returned rather than thrown.
                            return LessonSubmitAnswerManager.submitInteractiveData(lessonDataModel,
                                result, lessonDataModel.getComponentMeta(data.pluginId))
                        }

                        override fun finish(leaveType: String?) {
                            lessonMainControlProvider.onFinishActivity(leaveType ?: "")
                        }

                        override fun setStatus(status: Int) {
                            // Coins change here, while setScore changes only unitIndex.
                            lessonViewProvider.addLessonCoin(status)
                        }

                        override fun close() {
                            lessonPluginAction.sendReport()
                        }

                        override fun setScore(score: Int) {
                            // Adds the score to unitIndex and leaves coins alone. Example:
                            // unitIndex 4 and setScore(2) gives 6.
                            lessonDataModel.unitIndex += score
                        }

                    }, object : EventReporter {

                        override fun sendEventExtraData(eventName: String, extra: JSONObject) {
                            // Each event method maps to one CourseEventReporter call, the same
                            // calls type 3's callback uses.
                            CourseEventReporter.reportEvent(eventName, extra)
                        }

                        override fun sendEventInteractSubmitExercise(
                            quizId: String,
                            quizType: String,
                            exerciseId: String,
                            score: Long,
                            isCorrect: Boolean,
                            isFirstSubmit: Boolean,
                            ratio: Float,
                            scorePercent: Float
                        ) {
                            CourseEventReporter.reportInteractionResult(
                                quizId,
                                quizType,
                                exerciseId,
                                score,
                                isCorrect,
                                isFirstSubmit,
                                ratio,
                                scorePercent
                            )
                        }

                        override fun sendEventExerciseResult(
                            quizId: String,
                            quizType: String,
                            exerciseId: String,
                            isCorrect: Boolean
                        ) {
                            // A result event is reported through reportInteractionSkip, with the
                            // arguments in order.
                            CourseEventReporter.reportInteractionSkip(
                                quizId,
                                quizType,
                                exerciseId,
                                isCorrect
                            )
                        }

                        override fun sendEventExerciseStatus(
                            quizId: String,
                            quizType: String,
                            exerciseId: String,
                            isCorrect: Boolean,
                            isFirstCorrect: Boolean
                        ) {
                            // isFirstCorrect fills the reporter's first-submit slot.
                            CourseEventReporter.reportInteractionSubmit(
                            quizId,
                            quizType,
                            exerciseId,
                            isCorrect,
                            isFirstCorrect
                            )
                        }

                    }, object : PluginLauncher {
                        override fun init(context: Context) {
                            // The context argument is ignored, and the audio plays through the
                            // captured activity. init and release play the same two assets that
                            // type 3's listener plays on start and pause.
                            playAssetAudio(
                                activity,
                                "audio/assistant_less_than_one_sec.mp3"
                            )
                        }

                        override fun release() {
                            playAssetAudio(
                                activity,
                                "audio/audio_permission.mp3"
                            )
                        }
                    }
                    )
                    ?.also {
                        // Same placement step; a null createPlugin result skips it and leads to
                        // the placeholder.
                        replaceLessonFragment(activity, it.getContentView(), targetId)
                    }

            }
            else -> null
        } ?: createUnknownHolder(pluginData, targetId, activity)
    }

    /**
     * The unknown-plugin fallback: a scene type with no plugin, or whose plugin service is not
     * registered, shows UnknownPluginFragment and the user continues.
     */
    private fun createUnknownHolder(pluginData: PluginData, targetId: Int, activity: LessonActivity): PluginItemView<out PluginData, Fragment> {
                // The placeholder fragment is put in place before the holder is returned, just as
                // the real branches do.
                val fragment = UnknownPluginFragment()
                replaceLessonFragment(activity, fragment, targetId)
                return object : PluginItemView<PluginData, Fragment> {
                    // Reports the original plugin type, so a type 3 that fell back here still
                    // makes isVideoPluginActive see 3.
                    override fun getPosition(): Int = pluginData.pluginType
                    override fun isExpanded(): Boolean = false
                    // Enabled state is whatever the fragment's needLoadOnVisible reports at call
                    // time.
                    override fun isEnabled(): Boolean = fragment.needLoadOnVisible()
                    override fun getContentView(): Fragment = fragment

                    // Confirming the quit dialog leaves the lesson, as QuitDialog does with no listener.
                    override fun getClickListener(): View.OnClickListener = View.OnClickListener { activity.finish() }

                    // Expanding and enabling are ignored, so isExpanded always stays false.
                    override fun setExpanded(expanded: Boolean) {}

                    override fun setEnabled(enable: Boolean) {}

                }
    }


    /**
     * Both types must be 3. Example: holder 3 with incoming data 4 gives false, and a null holder
     * gives false before any type is read.
     */
    fun isVideoPluginActive(currentPlugin: PluginItemView<out PluginData, Fragment>?, pluginData: PluginData): Boolean {
        // 3 is the video plugin type
        return currentPlugin != null &&
                currentPlugin.getPosition() == 3 &&
                pluginData.pluginType == 3
    }

    /**
     * Only a holder that is a VideoPluginView receives the data; for any other holder this does
     * nothing. When it is one, pluginData must be VideoPluginData or the cast throws
     * ClassCastException, so call this after isVideoPluginActive returns true.
     */
    fun bindPluginData(currentPlugin: PluginItemView<out PluginData, Fragment>, pluginData: PluginData) {
        (currentPlugin as? VideoPluginView)?.setVideoData(pluginData as VideoPluginData)
    }

    /**
     * Pass in the fragment returned by the last call; null makes a new one. The three
     * collaborators are set only on creation, so a reused fragment keeps the ones from its first
     * call.
     */
    fun showFeedBackVideo(
        feedBackVideoFragment: FeedBackVideoFragment?,
        targetId: Int,
        feedBackContainer: View,
        activity: FragmentActivity,
        studyTimeListener: StayTimeCallback,
        lessonViewProvider: LessonView,
        lessonMainControlProvider: PageActions
    ): FeedBackVideoFragment {
        var feedBackVideoFragmentLet = feedBackVideoFragment
        if (null == feedBackVideoFragmentLet) {
            feedBackVideoFragmentLet = FeedBackVideoFragment()
            feedBackVideoFragmentLet.lessonLayerHost = lessonViewProvider
            feedBackVideoFragmentLet.videoController = lessonMainControlProvider
            feedBackVideoFragmentLet.timeTracker = studyTimeListener
        }
        // isAdded decides between add-and-show and a plain show. A fragment hidden by
        // hideFeedBackVideo is shown again instead of being added twice, which the fragment
        // manager rejects.
        if (!feedBackVideoFragmentLet.isAdded) {
            // commitAllowingStateLoss lets the commit go through after the activity has saved its
            // state, but the change can be lost if the activity is recreated. The commit is
            // scheduled rather than run at once, so isAdded turns true only once it has run.
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(targetId, feedBackVideoFragmentLet)
                .show(feedBackVideoFragmentLet).commitAllowingStateLoss()
        } else {
            activity.supportFragmentManager.beginTransaction()
                .show(feedBackVideoFragmentLet).commitAllowingStateLoss()
        }
        // The container is hidden here and only dispatchFeedBackEvent makes it visible, so a shown
        // fragment stays out of sight until an item is dispatched.
        feedBackContainer.visibility = View.GONE
        return feedBackVideoFragmentLet
    }


    fun dispatchFeedBackEvent(
        feedBackVideoFragment: FeedBackVideoFragment,
        feedBackContainer: View,
        event: FeedbackVideoItem
    ) {
        // Expects the fragment returned by showFeedBackVideo. The container becomes visible before
        // playback starts.
        feedBackContainer.visibility = View.VISIBLE
        feedBackVideoFragment.playFeedBackVideo(event)
    }

    fun hideFeedBackVideo(
        feedBackVideoFragment: FeedBackVideoFragment?,
        fm: FragmentManager,
        feedBackContainer: View
    ) {
        // Playback is stopped for any non-null fragment, even one never added.
        feedBackVideoFragment?.stopPlayback()
        // Only an added fragment is hidden through a transaction, using the same animations as the
        // lesson pages. In every case the container ends GONE, and a null fragment just hides the
        // container.
        if (feedBackVideoFragment != null && feedBackVideoFragment.isAdded) {
            fm.beginTransaction()
                .setCustomAnimations(R.anim.cc, R.anim.cd)
                .hide(feedBackVideoFragment).commitAllowingStateLoss()
            feedBackContainer.visibility = View.GONE
        } else {
            feedBackContainer.visibility = View.GONE
        }
    }

    /**
     * replace removes any fragment already in targetId, including the previous plugin's. Every
     * page gets the tag lesson_main, so a lookup by that tag finds the latest page once the commit
     * has run.
     */
    private fun replaceLessonFragment(activity: LessonActivity, fragment: Fragment, targetId: Int) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.cc, R.anim.cd)
            .replace(targetId, fragment, "lesson_main")
            .commitAllowingStateLoss()
    }

}
