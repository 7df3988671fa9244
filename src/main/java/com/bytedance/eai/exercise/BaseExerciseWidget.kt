/*
 * Base class for exercise widgets: it owns a FrameLayout container and, 100 ms after construction,
 * places the subclass's createView() result in it. An inner observer ties the widget to a
 * Lifecycle and routes its events to start, stop, onResume, onPause and onReset. Those methods run
 * an ElapsedTimer, whose reading getDuration reports and resetSession clears, and stop the
 * AlphaPlayerWidget overlay. Answer data comes from the ExerciseModel through getModel(), so a
 * subclass that overrides it also changes getTestAnswer and isSubmitted. Most interface queries
 * return fixed defaults for subclasses to override.
 */
package com.bytedance.eai.exercise

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.eai.arch.common.ElapsedTimer
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.common.widget.AlphaPlayerWidget
import com.bytedance.eai.exercise.common.widget.HelpVideoView
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseExerciseWidget(
        val context: Context,
        val exerciseContext: ExerciseContext,
        val lifecycle: Lifecycle,
        val scope: CoroutineScope,
        val scenes: ExerciseScenes,
        private val model: ExerciseModel
) : ExerciseSession, ExerciseScreen, WidgetHost {
    val container: FrameLayout = FrameLayout(context)
    private val durationTracker: ElapsedTimer = ElapsedTimer()
    private val lifecycleObserver: BaseExerciseWidget.LifeCycleEventObserver = LifeCycleEventObserver()
    val overlay = AlphaPlayerWidget(context, scope)
    val bitmapRenderer = HelpVideoView(context, scope)
    val messages: List<String> = mutableListOf()
    var position: Int = 0
    /**
     * Set to false only after createView() is added. While it is true the observer drops every
     * event, including the catch-up events that Lifecycle.addObserver delivers at once in init,
     * and those events are not replayed later.
     */
    private var isFirstFrame = true

    init {
        lifecycle.addObserver(lifecycleObserver)
        bitmapRenderer.preload()
        // Runs in the owner's scope, so if that scope is cancelled within the delay, the view is
        // never added and events stay ignored.
        scope.launch {
            // The content view is attached after a short delay; lifecycle events are ignored until then.
            delay(100)
            // The content fills the container.
            container.addView(createView(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            isFirstFrame = false
        }
    }


    abstract fun createView(): View

    inner class LifeCycleEventObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (isFirstFrame) return
            when (event) {
                // ON_START and ON_STOP go to the open start()/stop(), not to the
                // onStart()/onStop() overrides.
                Lifecycle.Event.ON_START -> start()
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_STOP -> stop()
                // onReset removes this observer, so nothing is dispatched after destroy.
                Lifecycle.Event.ON_DESTROY -> onReset()
                else -> {}
            }
        }
    }

    override fun onStart() {
        overlay.stopPlaying()
        durationTracker.start()
    }

    override fun onStop() {
        durationTracker.stop()
    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    override fun onReset() {
        overlay.stopPlaying()
        lifecycle.removeObserver(lifecycleObserver)
    }

    override fun getDuration(): Long {
        return durationTracker.elapsedTime
    }

    override fun getIndex(): Int {
        return -1
    }

    override fun getScore(): Int {
        return this.position
    }

    override fun getTotal(): Int {
        return this.overlay.playCount
    }

    override fun isFinished(): Boolean {
        return false
    }

    /**
     * Final no-ops: subclasses cannot add loading UI through these.
     */
    final override fun showLoading() {

    }

    /**
     * start() stops the timer and stop() restarts it; showResult and hideResult reuse them, so the
     * timer is paused while a result is shown.
     */
    open fun start() {
        durationTracker.stop()
    }

    open fun stop() {
        overlay.stopPlaying()
        durationTracker.start()
    }

    override fun getContentView(): View {
        return container
    }

    override fun showResult() {
        this.start()
    }

    override fun hideResult() {
        this.stop()
    }

    override fun resetSession() {
        durationTracker.reset()
    }

    final override fun hideLoading() {

    }

    override fun getProgress(): Int {
        return 28.toPx()
    }



    override fun getTestAnswer(): TestAnswerV2 {
        return getModel().getTestAnswer()
    }

    /**
     * Answers from the model's isCorrect(), not from its isSubmitted field.
     */
    override fun isSubmitted(): Boolean {
        return getModel().isCorrect()
    }

    override fun onDestroyView() {

    }

    override fun isReady(): Boolean {
        return false
    }

    /**
     * Passes the container, exercise context and bitmap to the renderer preloaded in init.
     */
    override suspend fun recognizeAnswer(bitmap: Bitmap, index: Int) {
        bitmapRenderer.hideHelpVideo(
                container,
                exerciseContext,
                bitmap
        )
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }


    open fun getModel(): ExerciseModel {
        return model
    }
}
