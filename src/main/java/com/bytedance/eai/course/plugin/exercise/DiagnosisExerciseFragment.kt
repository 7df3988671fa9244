/*
 * Runs one diagnosis test inside a plugin fragment. It reads the test type and lesson id from its
 * arguments, binds its view model to the course model and data once the view exists, and observes
 * two LiveData streams from it. A SWITCH state builds a new exercise view through
 * DiagnosisExerciseFactory and swaps it into an ExerciseLayout. The callback given to each view
 * routes clock, toolbar and action-view requests to the plugin listener and sends next and submit
 * actions back here. Answers are submitted through the attached PluginHost, and a failed
 * submission opens a dialog that offers to exit or retry.
 */
package com.bytedance.eai.course.plugin.exercise

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.course.diagnosis.DiagnosisExerciseFactory
import com.bytedance.eai.course.diagnosis.DiagnosisExerciseView
import com.bytedance.eai.course.report.ExerciseReporter
import com.bytedance.eai.course.model.CourseModel
import com.bytedance.eai.course.plugin.BasePluginFragment
import com.bytedance.eai.course.plugin.BasePluginStatus
import com.bytedance.eai.course.plugin.PluginEvent
import com.bytedance.eai.course.video.layer.exercise.ExerciseLayout
import com.bytedance.eai.guix.dialog.ExerciseDialog
import com.bytedance.eai.guix.exercise.ClockListener
import com.bytedance.eai.guix.exercise.ExerciseAction
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.eai.guix.exercise.ExerciseItem
import com.bytedance.eai.guix.exercise.ExerciseView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.event.QuitDialogEvent
import com.bytedance.edu.campai.model.nano.Exercise
import com.renrazo.campai.R
import com.ss.android.agilelogger.a_2

class DiagnosisExerciseFragment : BasePluginFragment<CourseModel>() {
    /**
     * Resolved on first use through the viewModel property and scoped to this fragment rather than
     * to its activity.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(DiagnosisExercisePluginViewModel::class.java)
    }
    private lateinit var exerciseLayout: ExerciseLayout
    /**
     * Currently shown view, or null when the factory produced none for the latest exercise.
     * showExercise moves the old value into previousExerciseView so switchExercise gets both.
     */
    var exerciseView: DiagnosisExerciseView<out ExerciseItem>? = null
    private var previousExerciseView: DiagnosisExerciseView<out ExerciseItem>? = null

    private var errorDialog: ExerciseDialog? = null

    /**
     * Set in onAttach only when the context implements PluginHost. Otherwise submissions are
     * skipped, and the pause check in startClock fails so the clock does not start.
     */
    private var host: PluginHost? = null

    /**
     * Remembers the listener this fragment installed on the toolbar, so onDestroy can tell whether
     * that listener is still the active one.
     */
    private var clockListener: ClockListener? = null

    private var testType = 0
    private var lessonId: String? = null

    override fun isSkippable(): Boolean = false

    override fun getLayoutId(): Int = R.layout.diagnosis_exercise_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are optional. Without them testType stays 0 and lessonId stays null, and
        // lessonId becomes an empty string when reported.
        arguments?.let {
            testType = it.getInt(PARAM_TEST_TYPE)
            lessonId = it.getString(PARAM_LESSON_ID)
        }

    }

    override fun initViews() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again if it is recreated.
        viewModel.pluginStatus.observe(viewLifecycleOwner, Observer { handlePluginEvent(it) })
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { handleExerciseState(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The container is built in code and fills the root. It must be assigned before any SWITCH
        // state reaches showExercise, which uses this lateinit field.
        exerciseLayout = ExerciseLayout(activity)
        val contentRoot = view.findViewById<RelativeLayout>(R.id.y8)
        contentRoot.addView(exerciseLayout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

        // Starts the view model's work. Both model and data must be non-null at this point, or the
        // call throws.
        viewModel.bind(model!!, data!!)
    }

    private val viewModel: DiagnosisExercisePluginViewModel
        get() = viewModelLazy.value

    /**
     * Only SWITCH and ERROR_NO_EXERCISE are handled and other states are ignored. SWITCH relies on
     * the view model having set currentExercise before it posts the state.
     */
    private fun handleExerciseState(status: DiagnosisExerciseState) {
        when (status.exerciseStatus) {
            DiagnosisExerciseInStatus.SWITCH -> {
                showExercise(viewModel.currentExercise!!)
            }
            DiagnosisExerciseInStatus.ERROR_NO_EXERCISE -> {
                ToastUtils.showToast(activity, "未找到课程信息")
            }
            else -> {
            }
        }
    }

    /**
     * Only NEXT_PLUGIN has an effect: it moves on through nextPlugin2 from the base class. Other
     * events are ignored.
     */
    private fun handlePluginEvent(status: PluginEvent) {
        when (status.pluginStatus) {
            BasePluginStatus.NEXT_PLUGIN -> {
                nextPlugin2()
            }
            else -> {
            }
        }
    }

    /**
     * Returns null when the factory has no view for this exercise. The callback captures the
     * exercise, so actions from the view are tied to the exercise it was built for.
     */
    private fun createExerciseView(exercise: Exercise):DiagnosisExerciseView<out ExerciseItem>?{
        return DiagnosisExerciseFactory.create(context!!, exercise, object : ExerciseCallback {
            override fun startClock() {
                // Starts the clock only when a toolbar exists and the host reports that it is not
                // paused. resumeClock, by contrast, starts the clock without checking either
                // condition.
                if (pluginListener?.getToolbar() != null) {
                    if (host?.isPaused() == false) {
                        pluginListener?.getToolbar()?.startClockTick()
                    }
                }
            }

            override fun pauseClock() {
                pluginListener?.getToolbar()?.stopClockTick()
            }

            override fun resumeClock() {
                pluginListener?.getToolbar()?.startClockTick()
            }

            override fun stopClock() {
                pluginListener?.getToolbar()?.stopClockTick()
            }

            override fun setClockListener(listener: ClockListener) {
                // The listener is stored only when a toolbar exists. Otherwise clockListener stays
                // null, and onDestroy compares the toolbar's listener against null.
                if (pluginListener?.getToolbar() != null) {
                    clockListener = listener
                    pluginListener?.getToolbar()?.onClockListener = listener
                }
            }

            override fun setClockSeconds(second: Int) {
                pluginListener?.getToolbar()?.setSeconds(second)
            }

            override fun setDialogListener(listener: View.OnClickListener) {
                pluginListener?.getActionView()?.setOnClickListener(listener)
                pluginListener?.getActionView()?.visibility = View.VISIBLE
            }

            override fun onAction(action: ExerciseAction, view: ExerciseView<*>) {
                this@DiagnosisExerciseFragment.onExerciseAction(action, exercise)
            }

            // Hides the toolbar and returns the model's topOffset for the caller, or 0 when the
            // model is null.
            override fun hideToolbar(): Int {
                pluginListener?.getToolbar()?.visibility = View.GONE
                return this@DiagnosisExerciseFragment.model?.topOffset ?: 0
            }

            override fun showToolbar() {
                pluginListener?.getToolbar()?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Keeps the outgoing view before it is replaced. If creation fails, exerciseView becomes null
     * while the layout still shows the earlier view, and later actions from the view return early.
     */
    private fun showExercise(exercise: Exercise) {
        previousExerciseView = exerciseView
        exerciseView = createExerciseView(exercise)

        a_2.b(TAG, "plugin showExercise  exerciseType = ${exercise.exerciseMeta?.exerciseType}  exerciseId = ${exercise.exerciseMeta?.exerciseId}")
        if (exerciseView == null) {
            a_2.b(TAG, "plugin showExercise  currentExerciseView = null")
        } else {
            exerciseLayout.visibility = View.VISIBLE
            exerciseLayout.switchExercise(exerciseView, previousExerciseView)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Contexts that do not implement PluginHost leave host null.
        if (context is PluginHost) {
            host = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle call only to the current exercise view; the previous view gets no
        // pause or resume.
        exerciseView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        exerciseView?.onPause()
    }

    /**
     * Does nothing once exerciseView is null. LESSON_NEXT asks the view model for the next
     * exercise, which comes back as a SWITCH state. LESSON_SUBMIT logs the current answer and then
     * submits it.
     */
    private fun onExerciseAction(action: ExerciseAction, exercise: Exercise) {
        a_2.b(TAG, "plugin onExerciseAction action:$action")
        if (exerciseView == null) {
            return
        }

        when (action) {
            ExerciseAction.LESSON_NEXT -> {
                viewModel.showNextExercise()
            }
            ExerciseAction.LESSON_SUBMIT -> {
                exerciseView?.let {
                    a_2.c(TAG, "plugin submit exerciseId =${it.exerciseId} isRight = ${it.isRight} isOverTime = ${it.isOvertime} ")
                }
                submitAnswer()
            }
            else -> {
            }
        }
    }


    /**
     * Sends the current view's result for this data id through the host, and does nothing when
     * there is no host. On success, the result is shown after DELAY_MILLIS when the lesson awarded
     * coins, and at once otherwise. For example, coinInLesson 3 gives a 2000 ms delay and
     * coinInLesson 0 gives none. The answer is then reported if the reporter can build parameters
     * for the view.
     */
    private fun submitAnswer() {
        host?.let {
            it.submit(this.data!!.id, exerciseView!!.result, object : SubmitCallback {
                override fun onSuccess(result: SubmitResult) {
                    a_2.c(TAG, "plugin submitAnswer success coinInLesson = ${result.coinInLesson}")
                    val delay: Long = if (result.coinInLesson > 0) {
                        DELAY_MILLIS
                    } else {
                        0
                    }
                    exerciseView!!.showResult(true, delay)

                    //上报答题信息
                    val reportObject = ExerciseReporter.buildReportParams(exerciseView)
                    if (reportObject != null) {
                        ExerciseReporter.report(lessonId ?: "", testType.toString(), reportObject)
                    }
                }

                override fun onFailure(description: String?) {
                    a_2.b(TAG, "plugin submitAnswer onFailure desc = $description ")
                    // The first listener dismisses the dialog and completes the plugin. The second
                    // retries the submission and dismisses the dialog. The final false argument is
                    // passed through to ExerciseDialog as given.
                    errorDialog = ExerciseDialog(context!!, View.OnClickListener {
                        errorDialog?.dismiss()
                        completePlugin()
                    }, View.OnClickListener {
                        submitAnswer()
                        errorDialog?.dismiss()
                    }, "啊哦，网络有问题，点击重试吧~", null, null, "退出", "继续提交", false)
                    errorDialog?.show()
                }
            })
        }
    }


    /**
     * Tells the current exercise view whether the quit dialog is showing or has closed.
     */
    override fun onQuitDialogEvent(event: QuitDialogEvent) {
        super.onQuitDialogEvent(event)
        if (event.isShowing) {
            exerciseView?.onQuitDialogShow()
        } else {
            exerciseView?.onQuitDialogDismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The toolbar belongs to the plugin listener and can outlive this fragment. Its listener
        // is cleared only when it is still the one this fragment set, so a newer fragment's
        // listener is left in place.
        val currentListener = pluginListener?.getToolbar()?.onClockListener

        if (currentListener == clockListener) {
            a_2.b("DiagnosisExerciseFragment", "onDestroy 检测到listener = " + clockListener + " 需要被重置为null")
            pluginListener?.getToolbar()?.onClockListener = null
        } else {
            a_2.b("DiagnosisExerciseFragment", "onDestroy 检测到listener已经为null，或者已经被新fragment设置")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val PARAM_TEST_TYPE = "PARAM_TEST_TYPE"
        const val PARAM_LESSON_ID = "PARAM_LESSON_ID"
        const val TAG = "DiagnosisCourse"
        /**
         * Milliseconds to wait before showing the result when the submission earned coins.
         */
        private const val DELAY_MILLIS = 2000L
    }
}
