/*
 * Hosts one exercise widget at a time inside a fragment and relays its events to a plugin host
 * controller and a view model. On view creation it adds an exercise layout to the root view, asks
 * the view model to load the host's data, and observes view-model live data. A status change
 * either builds a new widget through the factory or closes the plugin. Reward and coin updates
 * feed the host index and a delayed finish, and an upload failure opens a retry dialog. The
 * callback object given to each widget turns its requests into host calls and view-model
 * submissions. The three lateinit host fields must be set before the view is created, because the
 * lazy view model and onViewCreated read pluginContext right away.
 */
package com.bytedance.eai.plugin

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.api.DismissListener
import com.bytedance.eai.api.ExerciseController
import com.bytedance.eai.api.ExerciseGuideType
import com.bytedance.eai.api.FeedbackLogger
import com.bytedance.eai.exercise.ExerciseCallbackBase
import com.bytedance.eai.exercise.ExerciseScreen
import com.bytedance.eai.exercise.ExerciseWidgetFactory
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class ExercisePluginFragment : BaseFragment() {
    lateinit var eventTrack: FeedbackLogger
    lateinit var pluginContext: ExerciseController
    lateinit var studyTimeAction: DismissListener
    /**
     * Keeps the widget that was on screen before the latest showExercise, so switchExercise can
     * swap from it to the new one.
     */
    private var lastController: ExerciseScreen? = null
    private lateinit var exerciseLayout: ExerciseLayout
    var exerciseController: ExerciseScreen? = null
    /**
     * Built on first access and bound to the host, so pluginContext must already be assigned by
     * then.
     */
    val _viewModel: ExercisePluginViewModel by lazy {
        ViewModelProvider(this).get(ExercisePluginViewModel::class.java).also {
            it.pluginContext = pluginContext
        }
    }

    companion object {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addLayoutListener(view)
        exerciseLayout = ExerciseLayout(requireActivity())
        val rootLayout = view.findViewById<RelativeLayout>(R.id.a9_)
        rootLayout.addView(exerciseLayout, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Loading starts before observers are attached. A status set in between is still
        // delivered, because live data hands its latest value to a newly active observer.
        _viewModel.showExercise(pluginContext.data)
        studyTimeAction.onDismiss()
        createObserver()
    }

    private fun addLayoutListener(view: View) {
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver != null) {
            // Runs once, after the first layout pass: it pushes the host's current data back to it
            // and then unregisters itself. It fetches the view tree observer again because the one
            // captured earlier may no longer be alive.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    pluginContext.setData(pluginContext.data)
                    val vto: ViewTreeObserver? = view.viewTreeObserver
                    vto?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Called from the status observer, from showExercise when no widget is built, from
     * finishExercise and from the feedback-video end event. It stores an empty video id for this
     * plugin, tagged with the caller label, before closing.
     */
    fun nextPlugin() {
        pluginContext.setExpanded(true)
        FeedbackVideoLocalDataUtil.saveFeedbackVideoVid(pluginContext.id,
            "", "ExercisePluginFragment#nextPlugin()")
        pluginContext.close()
    }

    private fun createObserver() {
        _viewModel.statusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // Asserts that exerciseData and its exercise are non-null, so a SHOW_EXERCISE
                // status without loaded data throws.
                ExerciseInStatus.SHOW_EXERCISE -> showExercise(_viewModel.exerciseData?.exercise!!)
                ExerciseInStatus.NEXT_PLUGIN -> nextPlugin()
                else -> {
                }
            }
        }
        _viewModel.rewardLiveData.observe(viewLifecycleOwner) {
            pluginContext.setIndex(it.addCoinNum)
        }
        _viewModel.coinLiveData.observe(viewLifecycleOwner) {
            // The coroutine lives in the fragment's lifecycle scope, so a pending delay is
            // cancelled if the fragment is destroyed first. For example, number 3 waits 2000 ms
            // before finishing.
            lifecycleScope.launch {
                // Finish two seconds later when the count is positive, right away otherwise
                if (it.number > 0) delay(2000)
                exerciseController?.onFinish()
            }
        }
        _viewModel.showAgainLiveData.observe(viewLifecycleOwner) {
            showUploadFailDialog()
        }
    }

    fun setPlaybackActive(isActive: Boolean) {
        if (isActive) {
            exerciseController?.onStart()
        } else {
            exerciseController?.onStop()
        }
    }

    /**
     * The widget shows its loading state while the fragment is stopped, and onStart hides it
     * again.
     */
    override fun onStop() {
        super.onStop()
        exerciseController?.showLoading()
    }

    override fun onStart() {
        super.onStart()
        exerciseController?.hideLoading()
    }


    /**
     * When the factory returns null, the plugin closes and the layout keeps whatever it showed.
     * Otherwise the new widget replaces the previous one and starts with a cleared answer.
     */
    fun showExercise(exercise: Exercise) {
        lastController = exerciseController
        exerciseController = ExerciseWidgetFactory(
            requireContext(),
            createExerciseCallback(exercise),
            exercise,
            this,
            pluginContext.getIndex()
        ).createWidget()
        exerciseController ?: run {
            nextPlugin()
            return
        }
        exerciseLayout.visibility = View.VISIBLE
        exerciseLayout.switchExercise(exerciseController, lastController)
        exerciseController?.clearAnswer()
    }



    private fun createExerciseCallback(exercise: Exercise): ExerciseCallbackBase {
        return object : ExerciseCallbackBase() {
            /**
             * The lambda runs when a handwriting submission fails. Its left button finishes the
             * plugin. Its right button resumes only an active continuation, so a cancelled request
             * is never resumed.
             */
            override suspend fun requestOcr(req: ReqOfOcrHandWriteAns): RespOfOcrHandWriteAns {
                return pluginContext.submitHandwriting(req) {
                    // Suspends until the user chooses to submit again
                    suspendCancellableCoroutine<Unit> { continuation ->
                        TwoButtonDialog(
                            requireContext(),
                            { pluginContext.finish("exercise_upload_fail") },
                            { if (continuation.isActive) continuation.resume(Unit) },
                            "啊哦，网络有问题，点击重试吧~",
                            leftText = "退出",
                            rightText = "继续提交",
                            cancelable = false
                        ).show()
                    }
                }
            }

            /**
             * Falls back to an empty JSON object when the logger returns null.
             */
            override fun getEventTrackJson(): JSONObject = eventTrack.toJson() ?: JSONObject()

            /**
             * Marks the exercise answered under its id, or under -1 when the meta is missing. With
             * no widget, the submitted flag is false. A null answer is submitted without an
             * argument and is not tracked.
             */
            override fun submitAnswer() {
                _viewModel.exerciseData?.setAnswered(
                    exercise.exerciseMeta?.exerciseId ?: -1L,
                    exerciseController?.isSubmitted() ?: false
                )
                val ans = exerciseController?.getTestAnswer()
                if (ans == null) {
                    _viewModel.submitExerciseAnswer()
                } else {
                    trackAnswer(ans)
                    _viewModel.submitExerciseAnswer(ans)
                }
            }


            /**
             * A feedback video is set only when the widget is finished and the view model built an
             * item. Any other case moves on to the next plugin.
             */
            override fun finishExercise() {
                val isFinished = exerciseController?.isFinished() ?: false
                val requiredUnlock = _viewModel.buildFeedBackVideoItem(true, isFinished)
                if (isFinished && requiredUnlock != null) {
                    pluginContext.setFeedback(requiredUnlock)
                } else {
                    nextPlugin()
                }
            }

            override fun skipExercise() {
                // If no item is built, nothing happens and the plugin stays open.
                val requiredUnlock = _viewModel.buildFeedBackVideoItem(false, false)
                requiredUnlock?.also { pluginContext.setFeedback(it) }
            }

            override fun showGuide(type: GuideType) {
                // The when is exhaustive over the four GuideType values, so a new value needs a
                // branch here.
                val guideType = when (type) {
                    GuideType.READ_VIEW_GUIDE -> ExerciseGuideType.READ_VIEW_GUIDE
                    GuideType.ORAL_FREE_GUIDE -> ExerciseGuideType.ORAL_FREE_GUIDE
                    GuideType.ORAL_BLANK_GUIDE -> ExerciseGuideType.ORAL_BLANK_GUIDE
                    GuideType.ORAL_SELECT_GUIDE -> ExerciseGuideType.ORAL_SELECT_GUIDE
                }
                // A click on the host's guide calls onDestroyView on whichever widget is current
                // at click time.
                pluginContext.setGuide(guideType, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        exerciseController?.onDestroyView()
                    }
                })
            }

            override fun hideGuide() {
                pluginContext.show()
            }

            override fun isGuideShowing(): Boolean {
                return pluginContext.isFinished()
            }

            /**
             * Turns on the decor view's drawing cache and returns it directly; the cache stays
             * enabled afterwards.
             */
            override fun captureScreen(): Bitmap {
                activity?.window?.decorView?.let {
                    it.isDrawingCacheEnabled = true
                    it.drawingCache?.let { drawable ->
                        return drawable
                    }
                }
                // Blank 1x1 bitmap when there is no drawing cache to return
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            /**
             * Submit availability is mirrored by the host's expanded flag, and recording state by
             * its loading flag.
             */
            override fun enableSubmit() {
                pluginContext.setExpanded(true)
            }

            override fun disableSubmit() {
                pluginContext.setExpanded(false)
            }

            override fun startRecording() {
                pluginContext.setLoading(true)
            }

            override fun stopRecording() {
                pluginContext.setLoading(false)
            }
        }
    }


    /**
     * A ready widget closes the plugin. Otherwise the last frame and exit code go to
     * recognizeAnswer inside the lifecycle scope.
     */
    fun onFeedBckVideoItemOverEvent(lastFrame: Bitmap, exitCode: Int) {
        if (exerciseController?.isReady() == true) {
            nextPlugin()
        } else {
            lifecycleScope.launch {
                exerciseController?.recognizeAnswer(lastFrame, exitCode)

            }
        }
    }


    fun trackAnswer(
        ans: TestAnswerV2
    ) {
        val controller = exerciseController
        // This branch is taken only when isEnabled is true, so its last argument is always
        // "sound". Grade defaults to 0, score to 1 and total to 0.
        if (controller != null && controller.isEnabled()) {
            eventTrack.logFeedbackEvent(
                controller?.getDuration() ?: 0L,
                if (ans.isRight) "right" else "wrong",
                ans.grade?.totalGrade?.toFloat() ?: 0f,
                controller?.getScore() ?: 1,
                controller?.getTotal() ?: 0,
                if (controller?.isEnabled() == true) "sound" else "click"
            )
        } else {
            // The event type is "write" when the widget is visible and "exercise" otherwise, with
            // a fixed count of 1.
            eventTrack.logVideoEvent(
                if (exerciseController?.isVisible() == true) "write" else "exercise",
                exerciseController?.getDuration() ?: 0L,
                if (ans.isRight) "right" else "wrong",
                ans.grade?.totalGrade?.toFloat() ?: 0f,
                1,
                controller?.getTotal() ?: 0
            )
        }
    }

    fun showUploadFailDialog() {
        // Returns when detached, since requireContext would throw.
        if (context == null) return
        // Declared before assignment so both button lambdas can dismiss the dialog that holds
        // them.
        var dialog: TwoButtonDialog? = null
        dialog = TwoButtonDialog(
            requireContext(),
            {
                dialog?.dismiss()
                pluginContext.finish("exercise_upload_fail")
            },
            {
                // Retry resubmits the widget's current answer, or submits without one when the
                // widget is missing or returns null.
                exerciseController?.getTestAnswer()?.also { _viewModel.submitExerciseAnswer(it) }
                    ?: _viewModel.submitExerciseAnswer()
                dialog?.dismiss()
            },
            "啊哦，网络有问题，点击重试吧~",
            leftText = "退出",
            rightText = "继续提交",
            cancelable = false
        )
        dialog.show()
    }

    fun getCurrentExercise(): Exercise? {
        return _viewModel.exerciseData?.exercise
    }

    fun getExerciseProgress(): Int {
        // Returns -1 when no widget is shown.
        return exerciseController?.getIndex() ?: -1
    }

    override fun getContentViewLayoutId(): Int = R.layout.gv


    override fun onDestroy() {
        // The host's dismiss listener fires here as well as in onViewCreated, and the current
        // widget is reset before the fragment is torn down.
        studyTimeAction.onDismiss()
        exerciseController?.onReset()
        super.onDestroy()
    }

    /**
     * Created on the first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun findCachedViewById(resId: Int): View? {
        val cache = if (viewCache == null) HashMap<Int, View>().also { viewCache = it } else viewCache!!
        // Hits come from the cache. Misses fall back to the fragment view, and only non-null
        // results are stored, so an absent id is searched again on every call.
        return cache[resId] ?: (view?.findViewById<View>(resId)?.also { cache[resId] = it })
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Clearing the cache here drops views of the destroyed hierarchy, so a recreated view never
     * gets stale cached views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
