/*
 * Hosts an exercise-group plugin as a fragment that takes the user through three stages: a start
 * page, an answering page, and a result page from which single exercises can be reopened for
 * review. runStages reads the stage from ExerciseGroupViewModel and drives suspend functions in
 * lifecycleScope. Each of those swaps one page's root view into flContainer and resumes when that
 * page finishes. Network steps (submitting answers, reloading exercises) retry behind
 * evExceptionView until they succeed. pluginContext, eventTrack and studyTimeAction must be
 * assigned before the view is created, since the stages read them. Most methods first ask
 * PatchProxy with quickRedirect and their own id, and when it reports support its result replaces
 * the method body.
 */
package com.bytedance.eai.plugin

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.api.ExerciseGroupController
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.api.Releasable
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.exercise.ExerciseGroupSupport
import com.bytedance.eai.exercise.ExerciseWidgetFactory
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.plugin.ExerciseGroupViewModel.ExerciseGroupStage
import com.bytedance.eai.plugin.page.BackButtonExercisePage
import com.bytedance.eai.plugin.page.ExerciseGroupPager
import com.bytedance.eai.plugin.page.ExerciseGroupSubmitPage
import com.bytedance.eai.plugin.page.ResultPage
import com.bytedance.eai.plugin.page.StartPage
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.edu.campai.model.nano.Exercise
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.ss.android.videoshop.context.VideoContext
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.bytedance.eai.audioplay.AudioPlayCallbacks
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.delay

class ExerciseGroupPluginFragment : BaseFragment() {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned from outside before onViewCreated; reading it earlier throws, and the lazy view
     * model copies it on first access.
     */
    lateinit var pluginContext: ExerciseGroupController
    lateinit var eventTrack: EventLogger
    /**
     * Released once, right after showExercisePage gets a successful submission.
     */
    lateinit var studyTimeAction: Releasable

    /**
     * Created on first access and given pluginContext only then, so pluginContext must already be
     * set; later reassignments of pluginContext are not copied into the view model.
     */
    private val viewModelDelegate: ExerciseGroupViewModel by lazy {
        ViewModelProvider(this).get(ExerciseGroupViewModel::class.java).apply {
            pluginContext = this@ExerciseGroupPluginFragment.pluginContext
        }
    }

    /**
     * Built from the activity on first access; if the fragment has no activity at that moment,
     * null is cached and every later access also returns null.
     */
    private val audioPlayerDelegate: AudioPlayback? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        activity?.let { AudioPlayback(it) }
    }

    val viewModel: ExerciseGroupViewModel
        get() {
            val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13775)
            return if (proxy.isSupported) {
                proxy.result as ExerciseGroupViewModel
            } else viewModelDelegate
        }

    /**
     * Single slot for the current page; each stage removes all children before adding its own root
     * view.
     */
    internal lateinit var flContainer: FrameLayout
    private lateinit var evExceptionView: ExceptionView

    /**
     * Observes the fragment lifecycle from onViewCreated until runEndPage removes it after the
     * coin animation.
     */
    internal lateinit var encourageLayer: GroupEncourageLayer
    /**
     * Kept so onDestroy can detach it as a lifecycle observer if the fragment is destroyed while
     * the start page is still running.
     */
    private var startPage: StartPage? = null
    /**
     * Set only while an answering or review page is on screen, so setPageActive has nothing to
     * forward to at other times.
     */
    internal var currentPage: ExerciseGroupPager? = null
    val encourageExpressions: MutableList<String> = mutableListOf(
        "encourage1",
        "encourage2",
        "expression_victory",
        "expression_come_on"
    )
    val audioPlayer: AudioPlayback?
        get() {
            val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13768)
            return if (proxy.isSupported) {
                proxy.result as AudioPlayback?
            } else audioPlayerDelegate
        }

    override fun getContentViewLayoutId(): Int {
        return R.layout.dk
    }

    /**
     * Returns null instead of indexing out of range: with 3 exercises, indexes 0 to 2 give an
     * exercise, and -1 or 3 give null.
     */
    fun getCurrentExercise(): Exercise? {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13776)
        if (proxy.isSupported) {
            return proxy.result as Exercise?
        }
        val exerciseCount = viewModel.getExerciseCount()
        val index = viewModel.currentIndex
        if (0 <= index && exerciseCount > index) {
            return viewModel.getExercise(viewModel.currentIndex)
        }
        return null
    }

    fun getCurrentIndex(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13772)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else viewModel.currentIndex
    }

    /**
     * Returns the view model's first-enter flag for this context, and true when the fragment has
     * no context; runEndPage plays its guidance audio and gesture only when this is true.
     */
    fun canExit(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13753)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val context = context ?: return true
        return viewModel.isFirstEnterPage(context)
    }

    /**
     * Clears that first-enter flag, so once the guidance has run, canExit returns false.
     */
    fun notifyPageShown() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13765).isSupported) {
            return
        }
        val context = context ?: return
        viewModel.setFirstEnterPageDone(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                quickRedirect,
                false,
                13773
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Registered before the first layout pass so the one-shot listener fires after the views
        // have been measured.
        observeGlobalLayout(view)
        flContainer = view.findViewById(R.id.sv)
        evExceptionView = view.findViewById(R.id.re)
        encourageLayer = view.findViewById(R.id.r1)
        lifecycle.addObserver(encourageLayer)
        // Stage handling starts at once on the main thread while preloading runs in parallel on
        // the IO dispatcher.
        runStages()
        preloadApRes()
    }

    private fun observeGlobalLayout(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                quickRedirect,
                false,
                13752
            ).isSupported
        ) {
            return
        }
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Re-sets the controller's current data on itself once, after the first layout,
                // then unregisters so it does not run on every later layout.
                pluginContext.setData(pluginContext.data)
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun preloadApRes() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13777).isSupported) {
            return
        }
        val context = context ?: return
        // Runs off the main thread and is cancelled together with the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            EncouragePreloadAction(context, this@ExerciseGroupPluginFragment).preload()
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13762).isSupported) {
            return
        }
        startPage?.let {
            lifecycle.removeObserver(it)
        }
        // Stops playback so audio started by runEndPage does not outlive the fragment.
        audioPlayer?.stop()
        super.onDestroy()
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13779).isSupported) {
            return
        }
        super.onPause()
        audioPlayer?.pause()
    }

    /**
     * Builds the widget for one exercise from the view model's exercise and saved answer, with
     * ExerciseFinishCallbacks; returns null when the factory makes no group widget. The submit
     * page receives this as a factory and calls it per index.
     */
    fun createAnswerExerciseGroupSupport(index: Int): ExerciseGroupSupport? {
        val proxy = PatchProxy.proxy(arrayOf(index), this, quickRedirect, false, 13766)
        if (proxy.isSupported) {
            return proxy.result as ExerciseGroupSupport?
        }
        val context = requireContext()
        val exerciseContext = ExerciseFinishCallbacks(this@ExerciseGroupPluginFragment, index)
        val factory =
            ExerciseWidgetFactory(
                context,
                exerciseContext,
                viewModel.getExercise(index),
                this,
                pluginContext.getIndex()
            )
        return factory.createGroupWidget(viewModel.getAnswer(index))?.let { ExerciseGroupSupport(it) }
    }

    /**
     * Each call launches a fresh coroutine that handles one stage. START stores ANSWER before the
     * start page shows, then calls itself, so the new coroutine runs ANSWER. ANSWER stores RESULT
     * only after submission has returned, so any stage read during answering still sees ANSWER.
     * RESULT alone shows the result page without the coin animation.
     */
    fun runStages() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13769).isSupported) {
            return
        }
        lifecycleScope.launch {
            when (viewModel.getStage(requireContext())) {
                ExerciseGroupStage.START -> {
                    viewModel.setStage(requireContext(), ExerciseGroupStage.ANSWER)
                    showStartPage()
                    runStages()
                }
                ExerciseGroupStage.ANSWER -> {
                    val correctCount = showExercisePage()
                    viewModel.setStage(requireContext(), ExerciseGroupStage.RESULT)
                    // Only this path passes finalPage as true, which makes runEndPage play the
                    // coin animation with the submitted count.
                    showEndPage(true, correctCount)
                }
                ExerciseGroupStage.RESULT -> {
                    showEndPage()
                }
            }
        }
    }

    /**
     * Collapses the plugin while the start page is up and expands it again once init returns. The
     * page is a lifecycle observer and attached to flContainer only for that span. With no context
     * it returns before showing anything, and runStages still moves on to ANSWER.
     */
    private suspend fun showStartPage() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false,
                13761
            ).isSupported
        ) {
            return
        }
        eventTrack.removeTag("check_transition")
        val context = context ?: return
        pluginContext.setExpanded(false)
        startPage = StartPage()
        lifecycle.addObserver(startPage!!)
        val rootView = startPage!!.getView(context)
        flContainer.removeAllViews()
        flContainer.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        startPage!!.init(context)
        flContainer.removeView(rootView)
        lifecycle.removeObserver(startPage!!)
        pluginContext.setExpanded(true)
    }

    /**
     * Requires pluginContext.data to be an ExerciseGroupPluginData, since the cast throws
     * otherwise. Suspends until the page reports submission, then returns the non-negative result
     * of submitAnswerAndGetCoin, which runStages passes on as the correct count.
     */
    private suspend fun showExercisePage(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13764)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        viewModel.setExerciseList((pluginContext.data as ExerciseGroupPluginData).exerciseList)
        val page = ExerciseGroupSubmitPage(
            requireContext(),
            eventTrack,
            viewModel,
            lifecycleScope,
            ::createAnswerExerciseGroupSupport
        )
        currentPage = page
        val rootView: View = page.rootLayout
        flContainer.removeAllViews()
        flContainer.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        page.awaitSubmission()
        flContainer.removeView(rootView)
        System.currentTimeMillis()
        // After the page is detached, submitResult covers flContainer with the loading or error
        // view and does not return until a submission succeeds.
        val correctCount = submitResult()
        studyTimeAction.release()
        currentPage = null
        return correctCount
    }

    /**
     * Returns 0 without submitting when there is no plugin data. Otherwise a negative result means
     * failure. For example, -1 shows the error view and suspends until the retry tap, then
     * re-reads the current data and submits again; a later 5 hides the loader on the next pass and
     * is returned.
     */
    private suspend fun submitResult(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13748)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        if (pluginContext.data == null) {
            return 0
        }
        var ret = -1
        var pluginData = pluginContext.data
        evExceptionView.showLoading()
        ret = viewModel.submitAnswerAndGetCoin(pluginData)
        // Retry the submission until it succeeds, waiting for the user's retry tap after each failure.
        do {
            evExceptionView.hide()
            if (ret < 0) {
                // ResumeHandlerCallback resumes this suspension; if the lifecycle scope is
                // cancelled first, the loop ends with that cancellation instead.
                suspendCancellableCoroutine<Unit> { coroutine ->
                    evExceptionView.showErrorWithRetry(ResumeHandlerCallback(coroutine), getString(R.string.n4))
                }
            }
            if (ret >= 0) {
                return ret
            }
            pluginData = pluginContext.data
            evExceptionView.showLoading()
            ret = viewModel.submitAnswerAndGetCoin(pluginData)
        } while (true)
    }

    /**
     * Always reloads exercises and answers first, retrying until that succeeds. Then it shows the
     * result page and starts runEndPage in a separate coroutine, so the animation plays while
     * page.active() waits for the user.
     */
    private suspend fun showEndPage(finalPage: Boolean = false, goRightCount: Int = 0) {
        if (PatchProxy.proxy(
                arrayOf(
                    finalPage,
                    goRightCount
                ),
                this,
                quickRedirect,
                false,
                13778
            ).isSupported
        ) {
            return
        }
        eventTrack.removeTag("check_result")
        viewModel.clearAllAnswers(requireContext())
        requestExerciseAndAnswer()
        pluginContext.setLoading(true)
        val page = ResultPage(requireContext(), viewModel, eventTrack)
        page.loadSingleAlphaPlayer()
        val rootView: View? = page.getRootView()
        flContainer.removeAllViews()
        flContainer.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lifecycleScope.launch {
            runEndPage(finalPage, page, goRightCount)
        }
        // -1 means the user continued past the result page, so the stage is cleared and the plugin
        // closed. An index inside the exercise list opens that exercise for review, then shows the
        // result page again without the coin animation. Any other value returns with the result
        // page left in place.
        val resolveIndex = page.active()
        if (resolveIndex == -1) {
            eventTrack.setText("check_result", "continue")
            viewModel.clearStage(requireContext())
            pluginContext.close()
            return
        }
        val exerciseCount = viewModel.getExerciseCount()
        if (0 <= resolveIndex && exerciseCount > resolveIndex) {
            showResolvePage(resolveIndex)
            showEndPage()
        }
    }

    /**
     * Works like showExercisePage but with a back-button page built by
     * createResolveExerciseGroupSupport. The plugin stays collapsed until awaitAnswerResult
     * returns for that index.
     */
    private suspend fun showResolvePage(index: Int) {
        if (PatchProxy.proxy(
                arrayOf(index),
                this,
                quickRedirect,
                false,
                13747
            ).isSupported
        ) {
            return
        }
        pluginContext.setExpanded(false)
        val page = BackButtonExercisePage(
            requireContext(),
            eventTrack,
            viewModel,
            lifecycleScope,
            ::createResolveExerciseGroupSupport
        )
        currentPage = page
        val rootView: View = page.rootLayout
        flContainer.removeAllViews()
        flContainer.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        page.awaitAnswerResult(index)
        flContainer.removeView(rootView)
        pluginContext.setExpanded(true)
        currentPage = null
    }

    fun setPageActive(active: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(active),
                this,
                quickRedirect,
                false,
                13749
            ).isSupported
        ) {
            return
        }
        if (active) {
            currentPage?.onPause()
        } else {
            currentPage?.onResume()
        }
    }

    /**
     * Same pattern as submitResult but with a Boolean result: false shows the error view and waits
     * for the retry tap before requesting again, with no limit on attempts.
     */
    private suspend fun requestExerciseAndAnswer() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false,
                13770
            ).isSupported
        ) {
            return
        }
        evExceptionView.showLoading()
        var ok = viewModel.requestAndSaveExerciseAndAnswer()
        // Retry the request until it succeeds, waiting for the user's retry tap after each failure.
        do {
            evExceptionView.hide()
            if (!ok) {
                suspendCancellableCoroutine<Unit> { coroutine ->
                    evExceptionView.showErrorWithRetry(FinishHandlerCallback(coroutine), getString(R.string.n4))
                }
            }
            if (ok) {
                return
            }
            evExceptionView.showLoading()
            ok = viewModel.requestAndSaveExerciseAndAnswer()
        } while (true)
    }

    /**
     * Same as createAnswerExerciseGroupSupport but with ExerciseSubmitCallbacks; used when
     * reviewing one exercise from the result page.
     */
    fun createResolveExerciseGroupSupport(index: Int): ExerciseGroupSupport? {
        val proxy = PatchProxy.proxy(arrayOf(index), this, quickRedirect, false, 13757)
        if (proxy.isSupported) {
            return proxy.result as ExerciseGroupSupport?
        }
        return ExerciseWidgetFactory(
            requireContext(),
            ExerciseSubmitCallbacks(this@ExerciseGroupPluginFragment, index),
            viewModel.getExercise(index),
            this,
            pluginContext.getIndex()
        ).createGroupWidget(viewModel.getAnswer(index))?.let { ExerciseGroupSupport(it) }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 13781).isSupported) {
            return
        }
        // The video view is searched in the activity's content view, not in this fragment's
        // layout.
        val contentView = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (contentView != null) {
            val videoView = contentView.findViewById<View>(R.id.am9)
            if (videoView != null) {
                // Detach the video context before the player view is removed.
                try {
                    // getDeclaredMethod only finds a setVideoContext declared by the view's exact
                    // runtime class, not an inherited one. If the lookup or call fails, the error
                    // is printed and the view is still removed.
                    val method: Method = videoView.javaClass.getDeclaredMethod("setVideoContext", VideoContext::class.java)
                    method.invoke(videoView, null as VideoContext?)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                contentView.removeView(videoView)
            }
        }
        super.onDestroyView()
    }

    /**
     * Resumes the suspended retry loop when handleMessage is called; returning true marks the
     * message as handled.
     */
    private class ResumeHandlerCallback(val continuation: CancellableContinuation<Unit>) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            this.continuation.resume(Unit)
            return true
        }
    }

    /**
     * Behaves like ResumeHandlerCallback; used by the retry loop in requestExerciseAndAnswer.
     */
    private class FinishHandlerCallback(val continuation: CancellableContinuation<Unit>) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            this.continuation.resume(Unit)
            return true
        }
    }
}

//展示结束页，需要时先播放金币动画
internal suspend fun ExerciseGroupPluginFragment.runEndPage(needCoinAnimate: Boolean, page: ResultPage, coinNum: Int) {
    // Without the animation, the page's resources are released at once and nothing else runs.
    if (!needCoinAnimate) {
        page.release()
        return
    }
    // Shows the expression for 300 ms, then collapses the plugin while encourageLayer blurs
    // flContainer and runs. Afterwards everything is restored and the layer stops observing the
    // lifecycle.
    page.setRokaExpressionVisible(true)
    delay(300)
    pluginContext.setExpanded(false)
    encourageLayer.visibility = View.VISIBLE
    encourageLayer.setBlurView(flContainer)
    encourageLayer.start()
    page.setRokaExpressionVisible(false)
    pluginContext.setExpanded(true)
    encourageLayer.visibility = View.GONE
    lifecycle.removeObserver(encourageLayer)
    delay(300)

    // coinNum is the submission result passed down from runStages; it is handed to the controller
    // 300 ms after the layer hides.
    pluginContext.setIndex(coinNum)
    delay(300)

    page.release()
    // The guidance below runs only while the first-enter flag is set, and notifyPageShown at the
    // end clears it.
    if (!canExit()) {
        return
    }
    // The transparent view stays visible until playback starts, stops or changes source, whichever
    // callback arrives first.
    page.setTransparentViewVisible(true)
    audioPlayer?.playEntity(AudioEntity("audio/course_check_resolution.mp3", AudioPlaySource.ASSET), 3)
    audioPlayer?.setCallback(object : AudioPlayCallbacks.PlayerListener {
        override fun onPlayStarted() {
            page.setTransparentViewVisible(false)
        }

        override fun onPlayStopped() {
            page.setTransparentViewVisible(false)
        }

        override fun onPlaySourceChanged(currentSource: String?) {
            page.setTransparentViewVisible(false)
        }

        override fun onPlayerStateChanged(videoEngine: TTVideoEngine?, playbackState: Int) {
        }

    })
    // The gesture animation starts 1000 ms after playback was requested, whether or not audio is
    // playing.
    delay(1000)

    page.playGestureAnimation()

    notifyPageShown()
}
