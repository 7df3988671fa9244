/*
 * Runs a diagnosis test lesson against the server and publishes its progress through viewState.
 * loadLesson starts a composite test, then each answer or finished video is submitted with the
 * current plugin's id, and the server's reply supplies the next plugin. Every new plugin goes
 * through setCurrentPlugin, which drops unsupported exercises, before hasSupportedExercise decides
 * whether the lesson can continue. Fields such as errorTips, increaseCoin and testReportSchema are
 * written before the matching status is posted, so observers can read them when that status
 * arrives. Requests run in viewModelScope and stop when the ViewModel is cleared.
 */
package com.bytedance.eai.course

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.course.diagnosis.DiagnosisExerciseFactory
import com.bytedance.eai.course.model.manager.LessonPluginManager
import com.bytedance.eai.course.plugin.exercise.AnswerCallback
import com.bytedance.eai.course.plugin.exercise.ExerciseResult
import com.bytedance.eai.course.plugin.video.progress.VideoProgressStore
import com.bytedance.eai.course.report.ExerciseReporter
import com.bytedance.eai.course.widget.SupportVideoSpeed
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.mvvm.BaseLifeViewModel
import com.bytedance.eai.xspace.oral.OralModule
import com.bytedance.edu.campai.model.nano.LessonPluginInfo
import com.bytedance.edu.campai.model.nano.ReqOfStartCompositeTest
import com.bytedance.edu.campai.model.nano.ReqOfSubmitCompositeTestAnswer
import com.bytedance.edu.campai.model.nano.TestAnswer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.Subscriber
import kotlinx.coroutines.launch

class DiagnosisLessonViewModel(application: Application) : BaseLifeViewModel(application) {

    /**
     * quickRedirect is passed to every PatchProxy.proxy guard in this class; a guard returns
     * early, or returns the proxied result, when isSupported is true.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    // 服务端返回的错误提示，用于界面上展示
    var errorTips: String? = null

    // 设置当前练习的配置信息
    fun setCurrentPlugin(plugin: LessonPluginInfo?) {
        // The filtered array is written back into the same exercisesPlugin object. Example: 5
        // exercises with 2 unsupported leave 3. If all are unsupported, the array becomes empty,
        // which hasSupportedExercise treats as unusable. A null exercise list stays null.
        if (PatchProxy.proxy(arrayOf(plugin), this, quickRedirect, false, 5743).isSupported) {
            return
        }
        // 3: 练习插件
        if (plugin != null && plugin.pluginType == 3) {
            val exercisePlugin = plugin.exercisesPlugin
            val exerciseList = exercisePlugin?.exercises
            val validList = exerciseList?.takeIf {
                exercisePlugin != null
            }?.filter { exercise ->
                DiagnosisExerciseFactory.instance.isSupported(exercise).also { support ->
                    if (!support) {
                        // filter unsupported exercise
                        ALog.c(
                            "LessonMainViewModel",
                            "exerciseType = ${exercise.exerciseMeta.exerciseType} not supported!"
                        )
                    }
                }
            }
            exercisePlugin?.exercises = validList?.toTypedArray()
        }
        // Assigned for every plugin type, including null, so a null nextPlugin clears the current
        // plugin.
        currentPlugin = plugin
    }

    fun setPlugins(plugins: Array<LessonPluginInfo>?) {
        // Both pluginManager and the plugins property receive the same array, so they stay in
        // step.
        if (PatchProxy.proxy(arrayOf(plugins), this, quickRedirect, false, 5752).isSupported) {
            return
        }
        pluginManager.setPlugins(plugins)
        this.plugins = plugins
    }

    // 当前插件信息
    @set:JvmName("setCurrentPluginValue")
    var currentPlugin: LessonPluginInfo? = null

    /**
     * The JvmName setter renames keep these property setters from clashing on the JVM with
     * setCurrentPlugin and setPlugins, which have the same signatures.
     */
    @set:JvmName("setPluginsValue")
    var plugins: Array<LessonPluginInfo>? = null

    // 累计金币
    var sumCoin = 0

    // 本次增加的金币
    var increaseCoin = 0

    // 当前技能
    var skillType: Int = 0

    // 测试报告
    var testReportSchema: String? = null

    // 课程ID
    var lessonId: Long? = null

    /**
     * Each transition posts a new DiagnosisViewState. It is set from viewModelScope coroutines,
     * which run on the main dispatcher, so setValue is allowed.
     */
    var viewState = MutableLiveData<DiagnosisViewState>()

    var repository = DiagnosisRepository()

    var sceneName: String = ""

    // 视频倍速
    var videoSpeed: SupportVideoSpeed = SupportVideoSpeed.SPEED_100
        set(value) {
            // Outside the proxy path, the setter only stores the value and has no side effects.
            if (PatchProxy.proxy(arrayOf(value), this, quickRedirect, false, 5748).isSupported) {
                return
            }
            field = value
        }
        get() {
            return field
        }

    /**
     * Gets every predicted plugin list through setPlugins and is cleared in onCleared.
     */
    private val pluginManager: LessonPluginManager =
        LessonPluginManager()

    // 该生命周期方法控制课程加载流程
    fun onCreate(intent: Intent?, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf(intent, bundle), this, quickRedirect, false, 5749).isSupported) {
            return
        }
        // OralModule is initialized before the lesson request is sent.
        OralModule.initialize()
        loadLesson()
    }

    // 加载课程
    fun loadLesson() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 5737).isSupported) {
            return
        }
        viewModelScope.launch {
            try {
                // SHOW_LOADING is posted first, so a retry through loadLesson resets the screen to
                // loading before the request.
                viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.SHOW_LOADING)
                val response = repository.startCompositeTest(ReqOfStartCompositeTest())
                if (response.errNo == 0) {
                    lessonId = response.lessonId
                    skillType = response.skillType
                    setCurrentPlugin(response.plugin)
                    setPlugins(response.predictPluginList)
                    sumCoin = response.sumCoin
                    // INIT is posted before the support check, so observers always see INIT
                    // followed by either EMPTY_EXERCISE or PLUGIN_LOAD_SUCCESS.
                    viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.INIT)
                    // 检测当前练习类型是否支持
                    if (!hasSupportedExercise()) {
                        viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.EMPTY_EXERCISE)
                        return@launch
                    }
                    viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.PLUGIN_LOAD_SUCCESS)
                    ALog.c(
                        "DiagnosisCourse",
                        "startCompositeTestProgress success lessonId = $lessonId,testType = $skillType,pluginId = ${currentPlugin?.pluginId},pluginType = ${currentPlugin?.pluginType}"
                    )
                } else {
                    // errorTips must be set before SERVER_ERROR is posted, because observers read
                    // it when that status arrives.
                    errorTips = response.errTips
                    viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.SERVER_ERROR)
                    ALog.c(
                        "DiagnosisCourse",
                        "startCompositeTestProgress server error errNo = ${response.errNo},errTips = ${response.errTips}"
                    )
                }
            } catch (e: ApiError) {
                errorTips = e.mErrorTips
                viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.SERVER_ERROR)
                ALog.c(
                    "DiagnosisCourse",
                    "startCompositeTestProgress server error errTips = ${e.mErrorTips}"
                )
            } catch (e: Throwable) {
                viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.NET_WORK_ERROR)
                ALog.c(
                    "DiagnosisCourse",
                    "startCompositeTestProgress network error errTips = ${e.message}"
                )
            }
        }
    }

    // 检测当前插件是否可用，练习插件需要有支持的题目
    fun hasSupportedExercise(): Boolean {
        val patchRedirect = PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 5744)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // With no current plugin the result is false. Plugins that are not type 3 always pass, so
        // only exercise plugins are checked for content.
        val plugin = currentPlugin ?: return false
        // 3: 练习插件
        if (plugin.pluginType == 3) {
            val exercises = plugin.exercisesPlugin?.exercises
            // Both a null array and the empty array left by setCurrentPlugin's filtering count as
            // unusable here.
            if (exercises.isNullOrEmpty()) {
                ALog.c("DiagnosisCourse", "checkExerciseValid no support exercise found")
                return false
            }
        }
        return true
    }

    // 显示加载成功状态
    fun showPluginLoadSuccess() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 5741).isSupported) {
            return
        }
        viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.PLUGIN_LOAD_SUCCESS)
    }

    // 提交练习数据
    fun submitAnswer(answers: Array<TestAnswer>, callBack: AnswerCallback?) {
        if (PatchProxy.proxy(arrayOf(answers, callBack), this, quickRedirect, false, 5738).isSupported) {
            return
        }
        // Without a current plugin the method returns immediately, and callBack is never invoked.
        currentPlugin ?: return
        viewModelScope.launch {
            try {
                val response = repository.submitCompositeTestAnswer(
                    ReqOfSubmitCompositeTestAnswer().apply {
                        this.testAnswer = answers
                        // pluginId is read when the coroutine runs, from whatever currentPlugin
                        // holds at that moment.
                        this.pluginId = currentPlugin!!.pluginId
                    }
                )
                if (response.errNo == 0) {
                    // 更新当前的插件和技能
                    skillType = response.skillType
                    setCurrentPlugin(response.nextPlugin)
                    setPlugins(response.predictPluginList)
                    // The vocabulary report is sent even when the test also finishes. A null
                    // lessonId is sent as an empty string.
                    if (response.isVocabularyFinish) {
                        ExerciseReporter.instance.reportVocabulary(lessonId?.toString() ?: "")
                    }
                    //结课报告
                    if (response.isFinish) {
                        testReportSchema = response.testReportSchema
                        viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.TEST_FINISH)
                        return@launch
                    }
                    // 检测当前练习类型是否支持
                    if (!hasSupportedExercise()) {
                        viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.EMPTY_EXERCISE)
                        return@launch
                    }
                    // increaseCoin is updated only on the continuing path, and before ADD_COIN is
                    // posted so observers read the new amount.
                    increaseCoin = response.increaseCoin
                    //更新加了多少金币
                    viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.ADD_COIN)
                    ALog.c(
                        "DiagnosisCourse",
                        "submitCompositeTestAnswer submitAnswer success lessonId = $lessonId,testType = $skillType,pluginId = ${currentPlugin?.pluginId},pluginType = ${currentPlugin?.pluginType}"
                    )
                    // onResult runs after ADD_COIN has been posted and carries the same coin count
                    // as increaseCoin.
                    callBack?.onResult(ExerciseResult(response.increaseCoin))
                } else {
                    // On failure this path does not change viewState and reports only through the
                    // callback. The fixed text is used when the server sends no tips.
                    callBack?.onError(response.errTips ?: "提交失败")
                    ALog.c(
                        "DiagnosisCourse",
                        "submitCompositeTestAnswer submitAnswer server error errNo = ${response.errNo},errTips = ${response.errTips}"
                    )
                }
            } catch (e: ApiError) {
                callBack?.onError(e.mErrorTips ?: "提交失败")
                ALog.c(
                    "DiagnosisCourse",
                    "submitCompositeTestAnswer submitAnswer server error errTips = ${e.mErrorTips}"
                )
            } catch (e: Throwable) {
                callBack?.onError("提交失败")
                ALog.c(
                    "DiagnosisCourse",
                    "submitCompositeTestAnswer submitAnswer network error errTips = ${e.message}"
                )
            }
        }
    }

    // 看完视频提交
    fun submitVideo() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 5745).isSupported) {
            return
        }
        // Progress is reset before the request is sent, so it is cleared even if the submission
        // fails.
        val plugin = currentPlugin ?: return
        // 重置视频进度
        resetVideoProgress(plugin)
        viewModelScope.launch {
            try {
                val response = repository.submitCompositeTestAnswer(
                    ReqOfSubmitCompositeTestAnswer().apply {
                        // The request carries only the plugin id and no testAnswer.
                        this.pluginId = currentPlugin!!.pluginId
                    }
                )
                if (response.errNo == 0) {
                    // 更新当前的插件和技能
                    skillType = response.skillType
                    setCurrentPlugin(response.nextPlugin)
                    setPlugins(response.predictPluginList)
                    if (response.isVocabularyFinish) {
                        ExerciseReporter.instance.reportVocabulary(lessonId?.toString() ?: "")
                    }
                    //结课报告
                    if (response.isFinish) {
                        testReportSchema = response.testReportSchema
                        viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.TEST_FINISH)
                        return@launch
                    }
                    // 检测当前练习类型是否支持
                    if (!hasSupportedExercise()) {
                        viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.EMPTY_EXERCISE)
                        return@launch
                    }
                    increaseCoin = response.increaseCoin
                    //更新加了多少金币
                    viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.ADD_COIN)
                    viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.PLUGIN_LOAD_SUCCESS)
                    ALog.c(
                        "DiagnosisCourse",
                        "submitCompositeTestAnswer submitVideo success lessonId = $lessonId,testType = $skillType,pluginId = ${currentPlugin?.pluginId},pluginType = ${currentPlugin?.pluginType}"
                    )
                } else {
                    // All video submission failures map to VIDEO_SUBMIT_ERROR. Only server replies
                    // and ApiError update errorTips; other exceptions leave it unchanged.
                    errorTips = response.errTips
                    viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.VIDEO_SUBMIT_ERROR)
                    ALog.c(
                        "DiagnosisCourse",
                        "submitCompositeTestAnswer submitVideo server error errNo = ${response.errNo},errTips = ${response.errTips}"
                    )
                }
            } catch (e: ApiError) {
                errorTips = e.mErrorTips
                viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.VIDEO_SUBMIT_ERROR)
                ALog.c(
                    "DiagnosisCourse",
                    "submitCompositeTestAnswer submitVideo server error errTips = ${e.mErrorTips}"
                )
            } catch (e: Throwable) {
                viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.VIDEO_SUBMIT_ERROR)
                ALog.c(
                    "DiagnosisCourse",
                    "submitCompositeTestAnswer submitVideo network error errTips = ${e.message}"
                )
            }
        }
    }

    fun saveInstanceState(bundle: Bundle?) {
        // A null bundle returns early. Otherwise clear removes every entry already placed in the
        // bundle, so nothing from it is kept in the saved state.
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, quickRedirect, false, 5750).isSupported || bundle ==
            null) {
            return
        }
        bundle.clear()
        ALog.b("LessonMainViewModel", "onSaveInstanceState")
    }

    // 重置视频进度
    private fun resetVideoProgress(plugin: LessonPluginInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(plugin), this, quickRedirect, false, 5740).isSupported) {
            return
        }
        // 2: 视频插件
        if (plugin != null && plugin.pluginType == 2) {
            val videoPlugin = plugin.videoPlugin
            val video = videoPlugin?.video
            val vid = video?.vid
            if (VideoProgressStore.getProgress(vid) > 0L) {
                VideoProgressStore.setProgress(vid, 0L)
            }
        }
    }

    /**
     * Receives AddCoinEvent from the message bus. Unlike the other ADD_COIN posts, this one
     * carries event.coin in the view state instead of relying on increaseCoin.
     */
    @Subscriber
    fun onAddCoinEvent(event: AddCoinEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, quickRedirect, false, 5751).isSupported) {
            return
        }
        viewState.value = DiagnosisViewState(EDiagnosisLessonViewStatus.ADD_COIN, event.coin)
    }

    override fun onCleared() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 5746).isSupported) {
            return
        }
        // super.onCleared runs before pluginManager is cleared.
        super.onCleared()
        pluginManager.clear()
    }


}
