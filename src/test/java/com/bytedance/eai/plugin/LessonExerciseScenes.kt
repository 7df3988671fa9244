/*
 * Helpers shared by the lesson plugin tests. reachScene steps lesson 5001 through
 * LessonMainViewModel until a scene of the wanted plugin type appears, and its SwitchSceneEvent
 * gives the lesson model and plugin data to build a controller from. openGroup shows the group
 * fragment in a new activity, and answeredEarlier writes answers to device storage before a test
 * opens the scene. Both controllers send answers through submitToLesson, and both count the coins
 * passed to setIndex. The group controller also records close.
 */
package com.bytedance.eai.plugin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.api.ExerciseController
import com.bytedance.eai.api.ExerciseGroupController
import com.bytedance.eai.api.ExerciseGroupPluginApi
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.api.ExerciseGuideType
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.api.Releasable
import com.bytedance.eai.course.LessonMainViewModelTest
import com.bytedance.eai.course.SwitchSceneEvent
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.eai.exercise.TestAnswerFactory
import com.bytedance.eai.plugin.ExerciseGroupViewModel.ExerciseGroupStage
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.renrazo.campai.start.AppDriver
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** Lesson 5001 from the backend stand-in, taken through LessonMainViewModel up to the first scene of [type]. */
fun reachScene(type: Int): SwitchSceneEvent {
    val holder = arrayOfNulls<LifecycleRegistry>(1)
    val viewModel = LessonMainViewModelTest.open(5001L, holder)
    val scenes = ArrayList<SwitchSceneEvent>()
    // observeForever needs no lifecycle owner; every scene event is appended, so the last entry is
    // always the current scene.
    viewModel.stateEvents.observeForever { scenes.add(it) }
    waitFor(Duration.ZERO) { scenes.isNotEmpty() }
    // The only way out of the loop is a scene of the wanted type. The count is taken before each
    // move so the wait ends only when a new event arrives; for type 5 the lesson is moved on until
    // the last event's pluginType is 5.
    while (scenes.last().pluginData.pluginType != type) {
        val before = scenes.size
        viewModel.moveToNextScene()
        waitFor(Duration.ZERO) { scenes.size > before }
    }
    return scenes.last()
}

/** The exercise-group scene as the lesson builds it (ExerciseGroupPluginApi from the service table), in a new activity. */
fun openGroup(controller: LessonExerciseGroupController, driver: AppDriver): ExerciseGroupPluginFragment {
    // A dynamic proxy logger: toJson returns an empty JSONObject and every other method returns
    // null.
    val log = java.lang.reflect.Proxy.newProxyInstance(controller.javaClass.classLoader, arrayOf(EventLogger::class.java)) { _, m, _ ->
        if (m.name == "toJson") JSONObject() else null
    } as EventLogger
    val plugin = UpdateServiceLocator.getService(ExerciseGroupPluginApi::class.java)
        .createPlugin(controller, log, object : Releasable { override fun release() {} })
    val activity = driver.start(Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)) as FragmentActivity
    // commitNow attaches the fragment at once, so its view exists before settle runs the main
    // looper.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, plugin.getContentView()).commitNow()
    driver.settle()
    return plugin.getContentView() as ExerciseGroupPluginFragment
}

/** Opens exercise [number] from the answer sheet, the child's tap on 答题卡 coming over half a second after the last (its button drops quicker ones). */
fun openFromSheet(driver: AppDriver, number: Int) {
    LoginSteps.pause(driver, 600)
    driver.tap("答题卡")
    driver.tap("$number")
}

/** An earlier visit saw the group's start page and answered every exercise but [except] (kept on the device). */
fun answeredEarlier(controller: LessonExerciseGroupController, except: Int = -1) {
    val app = RuntimeEnvironment.getApplication()
    // A throwaway view model run through the same load, stage and save steps as a visit; a view
    // model created later that loads from local storage sees these answers.
    ExerciseGroupViewModel().apply {
        pluginContext = controller
        setExerciseList(controller.data.exerciseList)
        runBlocking { loadAllAnswerFromLocal(app) }
        setStage(app, ExerciseGroupStage.ANSWER)
        val factory = object : TestAnswerFactory {}
        // The default except of -1 matches no index, so every exercise is answered; with except =
        // 3 the fourth one stays empty. Every answer is created as a wrong one.
        for (i in 0 until getExerciseCount()) if (i != except) saveAnswer(app, i, with(factory) { getExercise(i).createTestAnswer(false, grade = OralGrade()) })
    }
}

/** The first web page (WebView) under [view]. */
fun findPage(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPage(view.getChildAt(it)) }
    else -> null
}

/** What the lesson does for an exercise scene's answers: LessonSubmitAnswerManager against the server. */
suspend fun submitToLesson(lesson: LessonModel, data: PluginData, answers: Array<TestAnswerV2>) =
    LessonSubmitAnswerManager.submitAnswer(lesson, data, answers, lesson.getComponentMeta(data.pluginId))
        ?: throw IllegalStateException("the answers were not accepted")

/**
 * Exercise controller for tests: id and startTime come from the lesson's courseId and lessonId.
 * setIndex adds its argument to coins, and the exercise tests read that sum as the coins paid (5
 * for exercise 3001).
 */
class LessonExerciseController(private val lesson: LessonModel, override val data: ExercisePluginData) : ExerciseController {
    var coins = 0
    override val id get() = lesson.courseId
    override val startTime get() = lesson.lessonId
    override fun getIndex() = 0
    override fun setIndex(index: Int) { coins += index }
    override fun setGuide(guideType: ExerciseGuideType, listener: View.OnClickListener) {}
    override fun setLoading(loading: Boolean) {}
    override fun setExpanded(expanded: Boolean) {}
    override fun setFeedback(feedback: FeedbackVideoItem) {}
    override fun isFinished() = false
    // Goes through submitToLesson, which throws when the manager returns null.
    override suspend fun submitAnswers(answers: Array<TestAnswerV2>): RespOfReportLessonExerciseAnswer =
        submitToLesson(lesson, data, answers)
    override fun setVisible(visible: Boolean) {}
    override fun show() {}
    // A null OCR response becomes an empty RespOfOcrHandWriteAns.
    override suspend fun submitHandwriting(request: ReqOfOcrHandWriteAns, showResult: suspend () -> Unit) =
        LessonSubmitAnswerManager.submitOcrHandWriteAns(request, showResult) ?: RespOfOcrHandWriteAns()
    override fun setData(data: ExercisePluginData) {}
    override fun finish(message: String?) {}
    override fun close() {}
}

/**
 * Group counterpart of the controller above: groupId is the courseId, setIndex sums coins the same
 * way, and closed turns true once close is called.
 */
class LessonExerciseGroupController(private val lesson: LessonModel, override val data: ExerciseGroupPluginData) : ExerciseGroupController {
    var coins = 0
    var closed = false
    override val groupId get() = lesson.courseId
    override val startTime get() = lesson.lessonId
    override fun getIndex() = 0
    override fun setIndex(index: Int) { coins += index }
    override fun setGuide(guideType: ExerciseGroupPluginData.ExerciseGroupGuideType, listener: View.OnClickListener) {}
    override fun setLoading(loading: Boolean) {}
    override fun setExpanded(expanded: Boolean) {}
    override fun setFeedback(feedback: FeedbackVideoItem) {}
    override suspend fun submitAnswers(answers: Array<TestAnswerV2>): RespOfReportLessonExerciseAnswer =
        submitToLesson(lesson, data, answers)
    override fun setVisible(visible: Boolean) {}
    override fun isFinished() = false
    override fun show() {}
    override fun setData(data: ExerciseGroupPluginData) {}
    override fun finish(message: String?) {}
    override fun close() { closed = true }
}
