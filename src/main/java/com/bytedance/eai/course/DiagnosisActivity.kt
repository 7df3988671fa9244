/*
 * Runs a diagnosis lesson screen in which a view model publishes status changes and this activity
 * turns each one into loading, error, coin, scene-switch or finish handling. When a plugin loads,
 * its type selects a video, exercise or fallback fragment, which is bound to its data and swapped
 * into the main container. Fragments call back through the controller, listener and
 * exercise-callback interfaces to advance scenes, add coins, submit answers or exit, and those
 * calls are forwarded to the view model. A lifecycle-bound time observer measures the session, and
 * quit-dialog events from the message bus plus onStart/onStop feed it the intervals spent with a
 * quit dialog open.
 */
package com.bytedance.eai.course

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.course.audio.AudioPlaybackBinder
import com.bytedance.eai.course.dialog.ExitDialogHelper
import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.CourseModel
import com.bytedance.eai.course.model.PluginData
import com.bytedance.eai.course.model.VideoLesson
import com.bytedance.eai.course.plugin.BasePluginFragment
import com.bytedance.eai.course.plugin.exercise.AnswerCallback
import com.bytedance.eai.course.plugin.exercise.DiagnosisExerciseFragment
import com.bytedance.eai.course.plugin.exercise.ExerciseCallback
import com.bytedance.eai.course.plugin.unknown.UnknownPluginFragment
import com.bytedance.eai.course.plugin.video.VideoPluginFragment
import com.bytedance.eai.course.report.ExerciseReporter
import com.bytedance.eai.course.time.TimeRecordObserver
import com.bytedance.eai.course.toolbar.LessonToolbar
import com.bytedance.eai.course.widget.ExerciseGuideLayout
import com.bytedance.eai.guix.dialog.ExerciseDialog
import com.bytedance.eai.guix.widget.AnimationListener
import com.bytedance.eai.guix.widget.CoinAnimationView
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.uikit.utils.StatusBarUtils
import com.bytedance.eai.xspace.audio.AudioControl
import com.bytedance.eai.xspace.event.QuitDialogEvent
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.edu.campai.model.nano.LessonPluginInfo
import com.bytedance.edu.campai.model.nano.TestAnswer
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.agilelogger.a
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

/**
 * Every method guarded by PatchProxy.proxy returns at once when the proxy reports the call as
 * supported, so none of its body runs in that case.
 */
class DiagnosisActivity : BaseActivity(), PluginController, PluginListener, ExerciseCallback {
    companion object {
        private const val TAG = "DiagnosisCourse"

        /**
         * Shared by every PatchProxy.proxy check in this class, both static and instance.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Used by the report calls to reach the time observer through a proxy check; otherwise it
         * returns the activity's field, which only exists after onCreate has assigned it.
         */
        private fun getTimeRecordObserver(activity: DiagnosisActivity): TimeRecordObserver {
            val patchRedisrect = PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 5705)
            if (patchRedisrect.isSupported) return patchRedisrect.result as TimeRecordObserver
            return activity.timeRecordObserver
        }
    }

    /**
     * Created lazily on first access, which happens in observeViewStatus during onCreate, and
     * scoped to this activity so it survives configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this).get(DiagnosisLessonViewModel::class.java) }
    /**
     * Null until the first PLUGIN_LOAD_SUCCESS; switchScene replaces it, and nextScene,
     * showCurrentPlugin and onBackPressed dispatch on it.
     */
    var currentPlugin: BasePluginFragment<PluginData>? = null
    /**
     * Assigned in onCreate; reading it earlier, as onStop or the report calls would, throws
     * because it is lateinit.
     */
    lateinit var timeRecordObserver: TimeRecordObserver

    /**
     * This and the following view getters call findViewById on every access rather than caching
     * the view.
     */
    @get:JvmName("toolbarView")
    private val toolbar: LessonToolbar
        get() = findViewById(R.id.kk)

    private val exceptionView: ExceptionView
        get() = findViewById(R.id.kj)

    private val exerciseGuideView: ExerciseGuideLayout
        get() = findViewById(R.id.o0)

    // Holds the flying coin animation views
    private val coinContainer: FrameLayout
        get() = findViewById(R.id.kl)

    override fun getContentViewLayoutId(): Int = R.layout.diagnosis_activity

    fun getExtraParams(): JSONObject? = null

    /**
     * The no-title feature and fullscreen flags are set before super.onCreate because
     * requestWindowFeature must run before any content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 5696).isSupported) return
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        // The status observer and close listener are attached before viewModel.onCreate receives
        // the intent and saved state, so statuses it publishes reach the UI.
        observeViewStatus()
        initToolbarListener()
        viewModel.onCreate(intent, savedInstanceState)
        AudioPlaybackBinder.bind(this, lifecycle)
        // Added to the lifecycle here and removed in onDestroy; recordQuitDialogInterval also
        // pushes intervals into it.
        timeRecordObserver = TimeRecordObserver()
        lifecycle.addObserver(timeRecordObserver)
        // Registration lets onQuitDialogEvent receive QuitDialogEvent; onDestroy unregisters it.
        BusProvider.register(this)
        ExerciseReporter.setSource(intent?.getStringExtra(""))

        a.c(TAG, "DiagnosisActivity onCreate")
    }


    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf(outState), this, changeQuickRedirect, false, 5718).isSupported) return
        super.onSaveInstanceState(outState)
        // The view model writes its own state after the framework has saved its state.
        viewModel.saveInstanceState(outState)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5709).isSupported) return
        super.onDestroy()
        lifecycle.removeObserver(timeRecordObserver)
        BusProvider.unregister(this)

        a.c(TAG, "DiagnosisActivity onDestroy")
    }

    /**
     * Each status published by viewState is mapped to one UI action; statuses not listed fall
     * through to the empty else branch.
     */
    private fun observeViewStatus() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5715).isSupported) return
        viewModel.viewState.observe(this, Observer {
            a.b(TAG, "createObserver --> status:${it.status}")
            when (it.status) {
                EDiagnosisLessonViewStatus.INIT -> {
                    // The toolbar starts from the view model's coin total before any ADD_COIN
                    // increments arrive.
                    toolbar.setCoinCount(viewModel.sumCoin)
                    ExerciseReporter.setLessonInfo(intent?.getStringExtra(""),
                        viewModel.lessonId?.toString())
                }
                EDiagnosisLessonViewStatus.SHOW_LOADING -> {
                    exceptionView.showLoading()
                }
                EDiagnosisLessonViewStatus.HIDDEN_LOADING -> {
                    exceptionView.hideLoading()
                }
                EDiagnosisLessonViewStatus.SHOW_EMPTY_VIEW -> {
                    exceptionView.hideLoading()
                    exceptionView.showEmpty(viewModel.sceneName, "")
                }
                // Network errors use the default message, while server errors show the view
                // model's errorTips; both retry through showErrorWithRetry.
                EDiagnosisLessonViewStatus.NET_WORK_ERROR -> {
                    exceptionView.hideLoading()
                    showErrorWithRetry()
                }
                EDiagnosisLessonViewStatus.SERVER_ERROR -> {
                    exceptionView.hideLoading()
                    showErrorWithRetry(viewModel.errorTips)
                }
                EDiagnosisLessonViewStatus.PLUGIN_LOAD_SUCCESS -> {
                    // With no current plugin in the view model, the loading indicator stays up and
                    // no scene switch happens.
                    viewModel.currentPlugin?.let {
                        exceptionView.hideLoading()
                        switchScene(it)
                    }
                }
                EDiagnosisLessonViewStatus.TEST_FINISH -> {
                    a.c(TAG, "diagnosis course is finished reportSchema = ${viewModel.testReportSchema}")
                    // A null report schema leaves the activity open; otherwise the schema goes to
                    // i.a, then finish is reported with total and active time before the activity
                    // closes.
                    viewModel.testReportSchema?.let {
                        i.a(this@DiagnosisActivity, it).a()

                        ExerciseReporter.reportFinish(viewModel.lessonId?.toString() ?: "",
                            getTimeRecordObserver(this).getTotalTime(), getTimeRecordObserver(this).getActiveTime())
                        finish()
                    }
                }
                EDiagnosisLessonViewStatus.EMPTY_EXERCISE -> {
                    exceptionView.hideLoading()
                    // Shown when no supported exercise type was found, with the same retry path
                    // that reloads the lesson.
                    showErrorWithRetry("数据错误，没找到支持的题型")
                }
                EDiagnosisLessonViewStatus.ADD_COIN -> {
                    addCoin(viewModel.increaseCoin, true)
                }
                EDiagnosisLessonViewStatus.VIDEO_SUBMIT_ERROR -> {
                    // The first listener dismisses the dialog and finishes; the second retries
                    // submitVideo and dismisses. The dialog is kept in quitDialog so both
                    // listeners can reach it.
                    quitDialog = ExerciseDialog(this,
                        View.OnClickListener {
                            quitDialog?.dismiss()
                            finish()
                        },
                        View.OnClickListener {
                            viewModel.submitVideo()
                            quitDialog?.dismiss()
                        },
                        "",
                        null, null,
                        "",
                        "", false
                    )
                    quitDialog?.show()
                }
                else -> {
                }
            }
        })
    }

    private var quitDialog: ExerciseDialog? = null

    /**
     * Zero or negative counts are ignored. Without animation the toolbar total grows at once; with
     * animation a coin view flies from the toolbar's coin icon and the total grows only when it
     * ends.
     */
    fun addCoin(count: Int, playAnimation: Boolean) {
        if (PatchProxy.proxy(arrayOf(count, playAnimation), this, changeQuickRedirect, false, 5719).isSupported) return
        if (count <= 0) return
        if (!playAnimation) {
            toolbar.addCoins(count)
        } else {
            val point = toolbar.getCoinIconCenter()
            // Declared before construction so the end listener can capture it and remove the same
            // view from the container.
            var ball: CoinAnimationView? = null
            ball =
                CoinAnimationView(this, point, count, object : AnimationListener {
                    override fun onAnimationEnd() {
                        coinContainer.removeView(ball)
                        toolbar.addCoins(count)
                    }
                }, true)
            coinContainer.addView(ball)
            // All audio is stopped just before the coin animation starts.
            AudioControl.stopAll()
            ball.start()
        }
    }

    override fun getLessonToolbar(): LessonToolbar = toolbar

    override fun getExerciseGuideLayout(): ExerciseGuideLayout = exerciseGuideView

    /**
     * Dispatches on the current plugin's data id: 3 asks the view model to publish the next
     * plugin, 2 submits the video, and any other id or a null plugin does nothing.
     */
    override fun nextScene(isAutoJump: Boolean) {
        if (PatchProxy.proxy(arrayOf(isAutoJump), this, changeQuickRedirect, false, 5707).isSupported) return
        currentPlugin?.let {
            a.c(TAG, "DiagnosisActivity nextScene pluginType = ${it.getDataId()}")
            when (it.getDataId()) {
                3 -> {
                    viewModel.showPluginLoadSuccess()
                }
                2 -> {
                    viewModel.submitVideo()
                }
                else -> {

                }
            }
        }
    }


    override fun onAddCoin(count: Int, playAnimation: Boolean) {
        if (PatchProxy.proxy(arrayOf(count, playAnimation), this, changeQuickRedirect, false, 5710).isSupported) return
        addCoin(count, playAnimation)
    }

    /**
     * Finishes directly, without the exit dialog or the exit reports that onBackPressed sends.
     */
    override fun onExit() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5722).isSupported) return
        finish()
    }


    /**
     * The retry callback reloads the lesson and returns true to mark the callback as handled.
     */
    fun showErrorWithRetry(s: String? = "") {
        if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 5703).isSupported) return
        exceptionView.showError(Handler.Callback {
            viewModel.loadLesson()
            true
        }, s)
    }

    /**
     * Plugin type 2 builds a video fragment that uses its own video context, 3 builds an exercise
     * fragment given the skill type and lesson id, and anything else builds the fallback fragment.
     */
    fun switchScene(info: LessonPluginInfo) {
        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 5698).isSupported) return
        val plugin = when (info.pluginType) {
            2 -> {
                val fragment = VideoPluginFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("PARAM_USING_SELF_VIDEO_CONTEXT", true)
                }
                fragment.getPluginFragment()
            }
            3 -> {
                val fragment = DiagnosisExerciseFragment()
                fragment.arguments = Bundle().apply {
                    putInt("PARAM_TEST_TYPE", viewModel.skillType)
                    putString("PARAM_LESSON_ID", viewModel.lessonId?.toString() ?: "")
                }
                fragment.getPluginFragment()
            }
            else -> {
                UnknownPluginFragment().getPluginFragment()
            }
        }
        // The outgoing plugin's video speed is copied into the view model before currentPlugin is
        // replaced, so the new plugin's CourseInfo starts at the same speed.
        val videoSpeed = currentPlugin?.model?.videoSpeed
        if (videoSpeed != null) {
            viewModel.videoSpeed = videoSpeed
        }
        currentPlugin = plugin

        // Only types 3 and 2 yield data; for any other type switchScene logs and returns, so the
        // new fragment becomes current but is never bound or shown.
        val lessonPluginData: PluginData? = when (info.pluginType) {
            3 -> {
                CourseModel(
                    info.exercisesPlugin,
                    info.pluginId,
                    null,
                    info.pluginType,
                    0L,
                    null,
                    null,
                    0,
                    false,
                    false
                )
            }
            2 -> {
                VideoLesson(
                    info.videoPlugin,
                    info.pluginId,
                    info.progress,
                    info.pluginType,
                    info.moduleId,
                    info.partInfo,
                    null,
                    0,
                    true,
                    true
                )
            }
            else -> null
        }
        if (lessonPluginData == null) {
            a.c(TAG, "switchScene lessonPluginData = null")
            return
        } else {
            a.c(TAG, "switchScene pluginType = ${info.pluginType},pluginId = ${info.pluginId}")
        }
        // The CourseInfo holds just the view model's current plugin; the non-null assertion holds
        // on the PLUGIN_LOAD_SUCCESS path, which checks it first.
        plugin.bind(CourseInfo(1, arrayOf(viewModel.currentPlugin!!)).apply {
            setVideoSpeed(viewModel.videoSpeed)
        }, lessonPluginData)
        // Manager and listener are set after bind and before the fragment is shown, so its
        // callbacks reach this activity.
        plugin.setManager(this)
        plugin.setListener(this)
        showCurrentPlugin()
        updateToolbarForPlugin(lessonPluginData)
    }

    /**
     * The fragment replaces the main container under the tag course_main; commitAllowingStateLoss
     * avoids the exception a normal commit throws after state has been saved, at the cost of
     * possibly losing this change on restore.
     */
    private fun showCurrentPlugin() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5720).isSupported) return
        val plugin = currentPlugin
        setToolbarLightTheme(plugin?.isLightTheme() ?: false)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.c1, R.anim.c2)
            .replace(R.id.ki, plugin as Fragment, "course_main").commitAllowingStateLoss()
        // A plugin whose data id is 0 is advanced past immediately.
        if (currentPlugin?.getDataId() == 0) {
            nextScene()
        }
    }

    /**
     * The toolbar theme changes at once, while the status bar call is posted to the handler and
     * takes the opposite flag: a light toolbar gives setLightStatusBar(false).
     */
    private fun setToolbarLightTheme(isLight: Boolean) {
        if (PatchProxy.proxy(arrayOf(isLight), this, changeQuickRedirect, false, 5723).isSupported) return
        toolbar.setLightTheme(isLight)
        handler.post(object : Runnable {
            override fun run() {
                StatusBarUtils.setLightStatusBar(window, !isLight)
            }
        })
    }

    private fun updateToolbarForPlugin(pluginData: PluginData) {
        if (PatchProxy.proxy(arrayOf(pluginData), this, changeQuickRedirect, false, 5702).isSupported) return
        // The coin view is made visible for every plugin, whatever its data.
        toolbar.setCoinViewVisible(true)
    }

    private fun initToolbarListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5711).isSupported) return
        // Close taps go through onBackPressed, so they get the same plugin back handling and exit
        // dialog as the system back key.
        toolbar.setOnCloseTap(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun submitAnswers(
        pluginId: String,
        answers: Array<TestAnswer>?,
        callback: AnswerCallback?
    ) {
        if (PatchProxy.proxy(arrayOf(pluginId, answers, callback), this, changeQuickRedirect, false,
                5701).isSupported) return
        // Null or empty answers return without calling the callback.
        if (answers == null || answers.isEmpty()) return
        viewModel.submitAnswer(answers, callback)
    }

    @Subscriber
    fun onQuitDialogEvent(event: QuitDialogEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 5721).isSupported) return
        quitDialogShowing = event.isShowing
        if (quitDialogShowing) {
            quitDialogShowTime = System.currentTimeMillis()
            a.c(TAG, "DiagnosisActivity show quitDialog")
        } else {
            a.c(TAG, "DiagnosisActivity dismiss quitDialog")
            recordQuitDialogInterval()
        }
    }

    private var quitDialogShowing = false
    private var quitDialogShowTime: Long = 0
    /**
     * Intervals accumulate for the whole session, and the full list is passed to the time observer
     * each time one is added.
     */
    private val quitDialogIntervalList = mutableListOf<Long>()

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5695).isSupported) return
        super.onStop()
        // Closing the interval at stop and reopening it in onStart leaves background time out.
        // Example: shown at 1000 ms, stopped at 4000 adds 3000; started at 9000 and dismissed at
        // 10000 adds 1000, giving the list [3000, 1000].
        if (quitDialogShowing) {
            recordQuitDialogInterval()
        }
    }

    fun recordQuitDialogInterval() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5716).isSupported) return
        // A start time of 0 means no interval is open, so a second call, such as the dismiss event
        // after the exit dialog's confirm, records nothing.
        if (quitDialogShowTime != 0L) {
            val interval = System.currentTimeMillis() - quitDialogShowTime
            quitDialogIntervalList.add(interval)
            timeRecordObserver.updateIntervals(quitDialogIntervalList)
            a.c(TAG, "quitDialogIntervalList add interval=" + interval)
            quitDialogShowTime = 0
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5697).isSupported) return
        super.onStart()
        if (quitDialogShowing) {
            quitDialogShowTime = System.currentTimeMillis()
        }
    }

    override fun isQuitDialogShowing() = quitDialogShowing

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5708).isSupported) return
        a.c(TAG, "DiagnosisActivity onBackPressed")
        // The current plugin gets the first chance to consume back.
        if (currentPlugin?.handleBack() == true) return
        // When the exception view is showing, for example during loading or an error, back
        // finishes at once without the exit dialog.
        if (exceptionView.isShown()) {
            finish()
        } else {
            ExitDialogHelper.showExitDialog(this, "", "", "", View.OnClickListener {
                // On confirm, the open interval is closed first so the exit reports use up-to-date
                // times.
                recordQuitDialogInterval()
                currentPlugin?.let {
                    when (it.getDataId()) {
                        3 -> {
                            val exerciseView =
                                (it as? DiagnosisExerciseFragment)?.exerciseView
                            val answers: JSONObject? =
                                ExerciseReporter.reportExercise(exerciseView)
                            if (answers != null) {
                                ExerciseReporter.reportExerciseExit(
                                    viewModel.lessonId?.toString() ?: "",
                                    viewModel.skillType.toString(),
                                    getTimeRecordObserver(this).getTotalTime(),
                                    getTimeRecordObserver(this).getActiveTime(),
                                    answers
                                )
                            }
                        }
                        2 -> {
                            val data = (it.data as? VideoLesson)
                            // A video exit is reported only when the current data is a VideoLesson
                            // with a resolvable vid.
                            val vid = data?.videoPlugin?.video?.vid
                            if (vid != null) {
                                ExerciseReporter.reportVideo(viewModel.lessonId
                                    ?.toString() ?: "",
                                    vid,
                                    viewModel.skillType.toString(),
                                    getTimeRecordObserver(this).getTotalTime(),
                                    getTimeRecordObserver(this).getActiveTime())
                            }
                        }
                        else -> {
                        }
                    }
                }
                finish()
            })
        }
    }

    override fun openBox(boxId: String, z: Boolean) {
        if (PatchProxy.proxy(arrayOf(boxId, z), this, changeQuickRedirect, false, 5713).isSupported) return
    }

    override fun onReset() {
    }

    /**
     * Plugins in this lesson are always told they cannot be skipped.
     */
    override fun isSkippable(): Boolean {
        return false
    }
}
