/*
 * Drives a word-spelling exercise page in which the blanks in a passage are filled by smart-pen
 * handwriting or by an on-screen keyboard. onStart builds the views from the WordSpellExercise
 * model, then wires the audio overlay and the pen listeners. Pen dots and key presses edit
 * model.blankList entries, and blankList index i matches the i-th blank view in the custom text
 * layout. Each edit first pushes a restore closure onto model.pendingCallbacks, so the revert
 * buttons and clearAnswer undo edits newest first. onSubmit locks input, runs OCR over pen-written
 * blanks when there are any, then checks and marks the answers; onFinish shows the analysis or
 * moves on.
 */
package com.bytedance.eai.exercise.pen.wordspell

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.common.getScreenHeight
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.ExerciseTracker
import com.bytedance.eai.exercise.WidgetHost
import com.bytedance.eai.exercise.common.view.CommonAnalysisView
import com.bytedance.eai.exercise.common.view.CommonAudioView
import com.bytedance.eai.exercise.pen.PenGuideHelper
import com.bytedance.eai.exercise.pen.PenKeyboardManager
import com.bytedance.eai.exercise.pen.manager.ConnectStatusView
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.bytedance.eai.exercise.pen.manager.status.PenStatusDialog
import com.bytedance.eai.exercise.pen.wordspell.widget.BlankNode
import com.bytedance.eai.exercise.pen.wordspell.widget.CustomTextLayout
import com.bytedance.eai.exercise.pen.wordspell.widget.KeyboardInputLayout
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.tqlpen.PenMessageListener
import com.bytedance.eai.tqlpen.TqlPenManager
import com.bytedance.eai.tqlpen.widgets.TrackDetectListener
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.news.common.service.manager.ServiceLocator
import com.renrazo.campai.R
import com.midera.tqlpencomm.bean.Dot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WordSpellWidget(
    context: Context,
    exerciseContext: ExerciseContext,
    lifecycle: Lifecycle,
    coroutineScope: CoroutineScope,
    scenes: ExerciseScenes,
    model: WordSpellExercise,
    private val savedAnswer: TestAnswerV2? = null
) : BaseExerciseWidget(context, exerciseContext, lifecycle, coroutineScope, scenes, model), WidgetHost,
    PenGuideHelper {

    /**
     * Returns the same object as the private model below, exposed through the base type.
     */
    override fun getModel(): ExerciseModel = model

    override fun createView(): View = rootView

    /**
     * Shadows the constructor parameter with its WordSpellExercise type, so blankList,
     * pendingCallbacks and the checking methods are reachable without casts.
     */
    private val model = model

    /**
     * Inflated with no parent, so the layout root's own layout_ attributes are not applied; the
     * base class places the returned view through createView.
     */
    private val rootView: ConstraintLayout =
        LayoutInflater.from(context).inflate(R.layout.widget_word_spell, null, false) as ConstraintLayout
    private val tvCoin: TextView = rootView.findViewById(R.id.tvCoin)
    private val ivCoin: ImageView = rootView.findViewById(R.id.ivCoin)
    private val tvIntro: TextView = rootView.findViewById(R.id.tvIntro)
    private val apAudioView: CommonAudioView = rootView.findViewById(R.id.apAudioView)
    private val csConnectedView: ConnectStatusView = rootView.findViewById(R.id.csConnectedView)
    private val nsvScrollView: NestedScrollView = rootView.findViewById(R.id.nsvScrollView)
    private val ctlCustomTextLayout: CustomTextLayout = rootView.findViewById(R.id.ctlCustomTextLayout)
    private val ivCover: EZImageView = rootView.findViewById(R.id.ivCover)
    private val llBottomBar: LinearLayout = rootView.findViewById(R.id.llBottomBar)
    private val ivRevert: ImageView = rootView.findViewById(R.id.ivRevert)
    private val ivKeyboard: ImageView = rootView.findViewById(R.id.ivKeyboard)
    private val tvSubmit: TextView = rootView.findViewById(R.id.tvSubmit)
    private val analysisView: CommonAnalysisView = rootView.findViewById(R.id.analysisView)

    /**
     * Created in setupPenListeners. Every later use checks isInitialized, because that only runs
     * inside onStart's coroutine.
     */
    private lateinit var tqlListener: PenMessageListener
    /**
     * Created lazily on the first wrong-area stroke. The stop calls in onStop and onDestroyView
     * skip it when it was never made.
     */
    private lateinit var audioPlayer: AudioPlayback

    private val penController = PenKeyboardManager()

    /**
     * Builds the page from the model and wires every button. It runs from onStart and again from
     * stopTimer, and it must run before setupPenListeners, which walks the blank views created
     * here.
     */
    fun refreshUi() {
        exerciseContext.startTimer()
        exerciseContext.resumeTimer()

        tvCoin.text = model.points.toString()
        tvIntro.text = model.text

        ivCover.beginLoadNetworkImage(model.imageUrl).setCornerRadius(16).load()

        // 设置文本
        ctlCustomTextLayout.textColor = Color.parseColor("#1F2229")
        ctlCustomTextLayout.textFont = FontType.FONT_B_GB
        ctlCustomTextLayout.textSize = 18F
        ctlCustomTextLayout.lineSpacing = 28.toPxF()
        ctlCustomTextLayout.text = model.content
        // Makes one node per blankList entry, in list order, each holding a fresh
        // KeyboardInputLayout. That order is what lets index-based lookups pair view i with
        // blankList[i].
        model.blankList.map {
            BlankNode().apply {
                this.width = it.slotWidth
                this.height = it.gapPx
                this.length = it.endIndex
                this.start = it.startIndex
                setBlankView(KeyboardInputLayout(context))
            }
        }.forEach {
            ctlCustomTextLayout.addBlankNode(it)
        }

        // Runs after every node is in the layout, so both calls see the full set of blanks.
        fillAnswerWidgets(ctlCustomTextLayout, model.blankList)
        setWidgetLocations(ctlCustomTextLayout, model.blankList.map { it.inputLocation })
        // In pen mode, tapping a blank does not select it; it only prompts the user to write with
        // the pen. showKeyboardInput puts this listener back after the keyboard closes.
        ctlCustomTextLayout.setOnItemClickListener { _, _ ->
            context.showNeedPenWriteToast()
        }

        csConnectedView.setOnClickListener {
            // The dialogs need a FragmentManager, so a tap does nothing when the context is not a
            // FragmentActivity.
            if (context is FragmentActivity) {
                val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                val dialog = PenStatusDialog()
                dialog.onShowGuide = {
                    scope.launch {
                        PenGuideDialog().awaitShow(supportFragmentManager)
                    }
                }
                dialog.showDialog(supportFragmentManager)
            }
        }

        ivKeyboard.setOnClickListener {
            // Launched in a coroutine because showKeyboardInput suspends until the keyboard is
            // hidden again.
            scope.launch {
                ExerciseTracker.reportKeyboardClick()
                showKeyboardInput()
            }
        }

        ivRevert.setOnClickListener {
            ExerciseTracker.reportUndoClick("handwrite")
            undoLastAction()
        }

        tvSubmit.setOnClickListener {
            onSubmit()
        }
    }

    /**
     * Registers a single pen listener with TqlPenManager and a stroke listener on each blank's
     * handwriting view. releasePenListener removes the pen listener, and showResult may add it
     * back.
     */
    fun setupPenListeners() {
        tqlListener = object : PenMessageListener {
            override fun onDisconnected() {
                // A lost pen connection opens the pen guide dialog, again only when the context is
                // a FragmentActivity.
                scope.launch {
                    if (context is FragmentActivity) {
                        val dialog = PenGuideDialog()
                        val supportFragmentManager: FragmentManager =
                            (context as FragmentActivity).supportFragmentManager
                        dialog.awaitShow(supportFragmentManager, true)
                    }
                }
            }

            override fun onReceiveDot(dot: Dot) {
                scope.launch {
                    // Every dot goes to every blank's handwriting view. Each view's track-detect
                    // listener below then reacts to the stroke it detects.
                    getBlankViews(ctlCustomTextLayout).forEach { widget ->
                        widget.hwvHandWriteView.addDot(dot)
                    }
                }
            }

            override fun onConnected() {}

            override fun onConnectFailed() {}

            override fun onPenStatusChanged() {}
        }
        TqlPenManager.addListener(tqlListener)

        // Shared by all the blanks' listeners, so the wrong-area sound and toast fire at most once
        // per second across the whole page.
        var toastSuff = true
        getBlankViews(ctlCustomTextLayout).forEachIndexed { index, widget ->
            widget.hwvHandWriteView.setTrackDetectListener(object : TrackDetectListener {
                override fun onDetectStart() {
                    // Guards against the layout holding more blank views than the model has
                    // entries.
                    if (index in 0 until model.blankList.size) {
                        // The snapshot is taken before the answer is cleared and the mode
                        // switched, so undo brings back the earlier keyboard text or handwriting
                        // state.
                        recordBlankEdit(index, widget)
                        model.blankList[index].isMarked = true
                        model.blankList[index].inputMode = InputMode.PenWrite
                        model.blankList[index].answerText = ""
                        widget.showHandWriteView()
                        widget.setInputText(
                            model.blankList[index].hintText,
                            model.blankList[index].answerText
                        )
                    }
                }

                override fun onDetectUpdate() {
                    // While a stroke goes on, the typed text is hidden by passing an empty answer,
                    // but the model value is not changed.
                    if (index in 0 until model.blankList.size) {
                        widget.showHandWriteView()
                        widget.setInputText(
                            model.blankList[index].hintText,
                            ""
                        )
                    }
                }

                override fun onDetectEnd() {
                    // Example: strokes ending at 0 s and 0.4 s give one sound and toast; one
                    // ending at 1.2 s gives another, because the flag is reset 1000 ms after each
                    // toast.
                    if (!toastSuff) return
                    if (!this@WordSpellWidget::audioPlayer.isInitialized) {
                        audioPlayer = AudioPlayback(context)
                    }
                    audioPlayer.playWrongPageSound()
                    ToastUtils.showToast(context, "请在正确区域书写")
                    toastSuff = false
                    scope.launch {
                        delay(1000)
                        toastSuff = true
                    }
                }
            })
        }
    }

    /**
     * pendingCallbacks is used as a stack, so each call restores the most recent recorded edit. It
     * does nothing when the stack is empty.
     */
    fun undoLastAction() {
        if (model.pendingCallbacks.isEmpty()) return
        model.pendingCallbacks.pop().invoke()
    }

    override fun onStart() {
        // The pen connection starts only when the ProjectModeApi service is found and course debug
        // is off; a missing service means no connection. setupPenListeners comes last, after
        // refreshUi has created the blank views.
        scope.launch {
            refreshUi()
            val api = ServiceLocator.getService(ProjectModeApi::class)
            if (api != null && !api.enableCourseDebug()) {
                initPenConnection(context)
            }
            val layoutParmas = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The coin view is laid over the whole root with match-parent params.
            addCoinView(rootView, layoutParmas, model.points)
            overlay.bindView(apAudioView)
            // The overlay plays the model's hint audio and shows the correct answer text.
            overlay.audioUrl = model.hint
            overlay.text = model.correctAnswer
            overlay.enable()
            setupPenListeners()
        }
    }

    override fun onFinish() {
        scope.launch {
            // A wrong answer shows the analysis, then either the explanation or a next action that
            // calls goNext. A correct answer moves on by itself after one second.
            if (!model.isCorrect()) {
                analysisView.setAnalysis(model.analysis, showQuestionAnalysis = false)
                if (model.hasExplanation) {
                    showExplanation(this@WordSpellWidget, model.explanation)
                } else {
                    analysisView.setupNextState {
                        exerciseContext.goNext()
                    }
                }
            } else {
                delay(1000)
                exerciseContext.goNext()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped only if the player was ever created by a wrong-area stroke.
        if (this::audioPlayer.isInitialized) {
            audioPlayer.stop()
        }
    }

    override fun onStop() {
        super.onStop()
        if (this::audioPlayer.isInitialized) {
            audioPlayer.stop()
        }
        // Also removes the pen listener, so a stopped page receives no dots.
        releasePenListener()
    }

    /**
     * Removes the pen listener only if setupPenListeners created it, and always unregisters the
     * keyboard listener.
     */
    private fun releasePenListener() {
        if (this::tqlListener.isInitialized) {
            TqlPenManager.removeListener(tqlListener)
        }
        penController.unregisterKeyboardListener()
    }

    // A group shows one page at a time: only the shown page takes the pen (a submitted one none).
    override fun hideResult() {
        super.hideResult()
        releasePenListener()
    }

    override fun showResult() {
        super.showResult()
        // tvSubmit stays enabled until disableInputs runs, so this check tells an unsubmitted page
        // apart from a submitted one.
        if (this::tqlListener.isInitialized && tvSubmit.isEnabled) TqlPenManager.addListener(tqlListener)
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun isVisible() = true

    // Fresh state: every recorded edit is undone. A group page shows the widget with this call
    // alone (the single exercise's plugin calls onStart), so there it starts the widget first.
    override fun clearAnswer() {
        if (scenes == ExerciseScenes.ExerciseGroup) onStart()
        // Undoing until the stack is empty runs each snapshot in reverse order, which ends at the
        // state before the first recorded edit.
        while (model.pendingCallbacks.isNotEmpty()) undoLastAction()
    }

    /**
     * Starting a group page's timer resets the page through clearAnswer.
     */
    override fun startTimer() = clearAnswer()

    // Answers locked (the group's explanation page): the saved answer is laid out marked right and
    // wrong with the key, as after submit, and takes no input.
    override fun stopTimer() {
        // Saved texts fill blanks by index. getOrNull skips saved entries beyond the blank count,
        // and blanks without a saved entry keep their current text.
        savedAnswer?.spellAnswer?.textAnswer?.forEachIndexed { i, text -> model.blankList.getOrNull(i)?.fillText(text) }
        refreshUi()
        llBottomBar.visibility = View.INVISIBLE
        model.checkAnswers()
        markAnswers(ctlCustomTextLayout, model.blankList)
        showCorrectAnswer(rootView, model.getCorrectAnswerHint())
    }

    /**
     * Inputs are disabled before the coroutine starts, so no pen or key edits can land while OCR
     * and checking run.
     */
    fun onSubmit() {
        tvCoin.visibility = View.INVISIBLE
        ivCoin.visibility = View.INVISIBLE
        // The exercise timer is started and then stopped straight away, which ends timing even
        // when it was never started.
        exerciseContext.startTimer()
        exerciseContext.stopTimer()
        disableInputs()
        scope.launch {
            // OCR is requested only when some blank was pen-written. Its result is applied to the
            // model before checkAnswers, so recognised text is graded with the typed text.
            if (model.hasPenWrite()) {
                val penWidgets = toOcrNeeds(model.blankList, getBlankViews(ctlCustomTextLayout))
                val req = model.buildOcrRequest(penWidgets)
                val resp = exerciseContext.requestOcr(req)
                model.applyOcrResult(resp)
            }
            model.checkAnswers()
            llBottomBar.visibility = View.INVISIBLE

            markAnswers(ctlCustomTextLayout, model.blankList)
            showCorrectAnswer(rootView, model.getCorrectAnswerHint())

            // The result view is centred in the root by the four parent constraints from
            // createLayoutParams.
            val layoutParams = createLayoutParams()

            val tag = model.evaluateResultTag()
            addResultView(rootView, layoutParams, tag, model.resultPoints)
            // The step is completed only after marking and the result view are in place.
            exerciseContext.completeStep()
            ExerciseTracker.reportSubmitStatus("succ")
        }
    }

    /**
     * Wrap-content params tied to all four parent edges, which centres the view both ways.
     */
    fun createLayoutParams(): ViewGroup.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            this.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Locks every control, turns off the audio overlay and drops the pen and keyboard listeners.
     * showResult's isEnabled check relies on tvSubmit being disabled here.
     */
    private fun disableInputs() {
        tvSubmit.isEnabled = false
        csConnectedView.isEnabled = false
        ivKeyboard.isEnabled = false
        ivRevert.isEnabled = false
        overlay.disable()
        releasePenListener()
    }

    override suspend fun recognizeAnswer(bitmap: Bitmap, index: Int) {
        super.recognizeAnswer(bitmap, index)
        // After recognition, the analysis view's next action moves to the next exercise.
        analysisView.setupNextState {
            exerciseContext.goNext()
        }
    }

    // 计算使空格位于键盘上方所需的滚动距离
    private fun calcScrollOffset(keyboardHeight: Int, gapPx: Int, curBottom: Int) =
        kotlin.run {
            // Example as called from initLayout: screen 2000, keyboard 800, blank bottom 1500
            // gives 1500 - (2000 - 800) = 300 px of scroll. A blank bottom of 1100 gives 0.
            if (curBottom <= keyboardHeight - gapPx) 0
            else (curBottom - (keyboardHeight - gapPx))
        }

    /**
     * Selects the first unfilled blank, scrolls it clear of the keyboard, then adds a full-size
     * keyboard view to the root and shows it.
     */
    private suspend fun initLayout() {
        val position = model.firstUnfilledIndex()
        setPosition(ctlCustomTextLayout, position)
        val scrollView = nsvScrollView
        val screenHeight = getScreenHeight()
        val keyboardHeight = penController.getKeyboardHeight()
        val blankBottom = getBlankBottom(ctlCustomTextLayout, position)
        scrollView.scrollBy(
            0,
            calcScrollOffset(screenHeight, keyboardHeight, blankBottom)
        )
        val keyboardParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        penController.addKeyboardView(rootView, keyboardParams)
        penController.showKeyboard(null)
    }

    /**
     * Suspends at waitForKeyboardHide until the keyboard closes. It then clears the selection with
     * -1, restores the pen-only click prompt and removes the keyboard.
     */
    private suspend fun showKeyboardInput() {
        initLayout()
        setupKeyboardListeners()
        penController.waitForKeyboardHide()
        setPosition(ctlCustomTextLayout, -1)
        ctlCustomTextLayout.setOnItemClickListener { _, _ ->
            context.showNeedPenWriteToast()
        }
        penController.hideKeyboard(rootView, null)
    }

    /**
     * selectIndex is captured by both lambdas, so tapping a blank changes which blank later keys
     * go to.
     */
    private fun setupKeyboardListeners() {
        var selectIndex = model.firstUnfilledIndex()
        ctlCustomTextLayout.setOnItemClickListener { index, _ ->
            selectIndex = index
            setPosition(ctlCustomTextLayout, selectIndex)
        }
        penController.setKeyboardListener { key ->
            if (selectIndex in 0 until model.blankList.size) {
                // The index must be valid for both the model list and the layout's views before a
                // key is applied.
                if (selectIndex in 0 until ctlCustomTextLayout.allView.size) {
                    // A key is dropped when it would take the answer past the blank's endIndex.
                    // Example: endIndex 5 and answer "cat" accept "s" (length 4), but a 5-letter
                    // answer rejects any further key.
                    if (model.blankList[selectIndex].answerText.length + key.length > model.blankList[selectIndex].endIndex) {
                        return@setKeyboardListener
                    }
                    // The snapshot comes before the append, so one undo removes exactly this key's
                    // text.
                    recordUndoState(selectIndex)
                    appendKeyboardInput(selectIndex, key)
                }
            }
        }
        penController.setClickRevertListener {
            ExerciseTracker.reportUndoClick("keyboard")
            undoLastAction()
        }
    }

    /**
     * Switching a pen-written blank to the keyboard first clears its handwriting. Then the key
     * text is appended and shown in place of the handwriting. A blank with no view still gets the
     * model update.
     */
    fun appendKeyboardInput(index: Int, key: String) {
        if (model.blankList[index].inputMode == InputMode.PenWrite) {
            val widget = getWidgetAt(ctlCustomTextLayout, index)
            widget?.hwvHandWriteView?.clear()
        }
        model.blankList[index].isMarked = true
        model.blankList[index].inputMode = InputMode.Keyboard
        model.blankList[index].answerText += key
        getWidgetAt(ctlCustomTextLayout, index)?.hideHandWriteView()
        getWidgetAt(ctlCustomTextLayout, index)?.setInputText(
            model.blankList[index].hintText,
            model.blankList[index].answerText
        )
    }

    /**
     * Pushes a closure holding this blank's mode, text and marked flag. The widget is looked up
     * again when the undo runs. Example: Keyboard "ca" plus key "t" gives "cat", and undo restores
     * "ca".
     */
    fun recordUndoState(index: Int) {
        val backupMode = model.blankList[index].inputMode
        val backupText = model.blankList[index].answerText
        val backupFlag = model.blankList[index].isMarked
        model.pendingCallbacks.push {
            model.blankList[index].inputMode = backupMode
            model.blankList[index].answerText = backupText
            model.blankList[index].isMarked = backupFlag
            when (backupMode) {
                InputMode.Keyboard -> getWidgetAt(ctlCustomTextLayout, index)?.hideHandWriteView()
                // Restoring a pen-written state calls the handwriting view's undo and shows the
                // view again, before the text is refreshed.
                InputMode.PenWrite -> getWidgetAt(ctlCustomTextLayout, index)?.let {
                    it.hwvHandWriteView.undo()
                    it.showHandWriteView()
                }
                else -> {}
            }
            getWidgetAt(ctlCustomTextLayout, index)?.setInputText(
                model.blankList[index].hintText,
                model.blankList[index].answerText
            )
        }
    }

    /**
     * Like recordUndoState, but it keeps the given widget and always undoes on its handwriting
     * view, taking back the stroke that triggered the snapshot. Example: Keyboard "ca", then a
     * stroke starts; undo restores "ca" and hides the handwriting.
     */
    fun recordBlankEdit(index: Int, widget: KeyboardInputLayout) {
        val backupMode = model.blankList[index].inputMode
        val backupText = model.blankList[index].answerText
        val backupFlag = model.blankList[index].isMarked
        model.pendingCallbacks.push {
            model.blankList[index].inputMode = backupMode
            model.blankList[index].answerText = backupText
            model.blankList[index].isMarked = backupFlag
            widget.hwvHandWriteView.undo()
            when (backupMode) {
                InputMode.Keyboard -> {
                    widget.setInputText(
                        model.blankList[index].hintText,
                        model.blankList[index].answerText
                    )
                    widget.hideHandWriteView()
                }
                // Restoring a pen state only shows the handwriting view again; the input text is
                // not reset here.
                InputMode.PenWrite -> widget.showHandWriteView()
                else -> {}
            }
        }
    }
}
