/*
 * Runs a word-completion exercise that takes pen input. createView builds one word card per item,
 * wires each card's handwriting and click handling, and registers a pen listener that sends every
 * pen dot to every card's handwriting view. Writing on a card pushes an undo entry onto the
 * model's pendingActions and switches that item to pen input, and the revert button pops those
 * entries. Submitting sends handwriting to OCR through the host, grades the blanks, redraws the
 * cards, and then either shows the analysis or finishes. createView must run before anything else
 * because it sets the lateinit scope, cards and analysis view, and release removes the pen
 * listener afterwards.
 */
package com.bytedance.eai.exercise.pen.completeword

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.exercise.common.view.CommonAnalysisView
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.bytedance.eai.exercise.ExerciseTracker
import com.bytedance.eai.tqlpen.PenMessageListener
import com.bytedance.eai.tqlpen.TqlPenManager
import com.bytedance.edu.campai.model.nano.OcrNeed
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R
import com.bytedance.eai.tqlpen.widgets.TrackDetectListener
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.midera.tqlpencomm.bean.Dot
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompleteWordWidget : com.bytedance.eai.exercise.pen.manager.widget.base.PenBaseWidget<CompleteWordViewModel>() {
    /**
     * Built in createView from viewModel.items, so card index i always matches item index i in the
     * callbacks, in onDot and in the undo entries.
     */
    private lateinit var wordCards: List<WordCardView>
    private lateinit var analysisView: CommonAnalysisView
    internal lateinit var scope: CoroutineScope
    var audioPlayer: AudioPlayback? = null
    /**
     * release removes whatever instance this holds, so it must still be the instance that
     * createView added.
     */
    var tqlListener: PenMessageListener = PenEventListener()
    /**
     * Set by rememberState to the last card written on; onDetectEnd reuses it to record an undo
     * entry when a stroke lands outside any card area.
     */
    private var focusedIndex = 0
    /** The group's saved answer on its explanation page (answers locked), set before createView. */
    var savedAnswer: TestAnswerV2? = null

    /**
     * The widget's view (R.layout.widget_complete_word): one word card per item in llWordCards,
     * the pen status, undo and submit buttons and the explanation panel. Cards take pen strokes
     * through their handwriting views; the pen listener is registered here and removed by release.
     */
    fun createView(scope: CoroutineScope): View {
        this.scope = scope
        val root = LayoutInflater.from(context).inflate(R.layout.widget_complete_word, null, false)
        val cardRow = root.findViewById<LinearLayout>(R.id.llWordCards)
        analysisView = root.findViewById(R.id.analysisView)
        wordCards = WordCardLayouts.createWordCards(viewModel.items, context)
        // Card width and height are both derived from the screen width in pixels and the number of
        // cards.
        val width = context.resources.displayMetrics.widthPixels
        WordCardLayouts.layoutWordCards(cardRow, wordCards,
                WordCardLayouts.calcCardWidth(width, wordCards.size), WordCardLayouts.calcCardHeight(width, wordCards.size))
        WordCardLayouts.bindCardsToModel(wordCards, viewModel.model)
        savedAnswer?.let { showSavedAnswer(root, it) }
        // Starts true so the first misplaced stroke shows the toast. One flag is shared by every
        // card's callback, so the three-second cooldown applies across all cards.
        val sampleChecked = Ref.BooleanRef().apply { element = true }
        val savedFocus = Ref.IntRef()
        wordCards.forEachIndexed { index, card ->
            card.getHwvHandWriteView().setTrackDetectListener(WordCardCallback(index, card, sampleChecked))
            card.setOnClickListener(WordCardClickListener(card, index, savedFocus))
        }
        root.findViewById<View>(R.id.csConnectedView).setOnClickListener(StatusDialogClickListener(this))
        root.findViewById<View>(R.id.ivRevert).setOnClickListener(RetryClickListener())
        root.findViewById<TextView>(R.id.tvIntro).text = viewModel.model.text
        root.findViewById<View>(R.id.tvSubmit).setOnClickListener { v ->
            v.isEnabled = false
            scope.launch { submit() }
        }
        TqlPenManager.addListener(tqlListener)
        return root
    }

    // Handwritten cards go to OCR through the host first; then every blank is checked and the
    // cards show their answers before answerCheck finishes the exercise.
    private suspend fun submit() {
        val model = viewModel.model
        // OCR runs only when some card has pen input; otherwise the blanks are graded on their
        // current content directly.
        if (model.hasPenInput()) {
            @Suppress("UNCHECKED_CAST")
            val needs = WordCardLayouts.collectHandwriting(wordCards, model) as Array<Array<OcrNeed>>
            model.applyOcrResult(exerciseContext.requestOcr(model.createOcrRequest(needs)))
        }
        model.checkBlanks()
        model.updateCardCorrectness()
        // take(wordCards.size) keeps the bound items the same count as the cards created in
        // createView.
        WordCardLayouts.bindWordCards(wordCards, viewModel.items.take(wordCards.size))
        exerciseContext.completeStep()
        answerCheck()
    }

    // The saved letters fill the blanks, card by card, and show graded with the analysis when some
    // are wrong, as submit shows them; submit is off.
    private fun showSavedAnswer(root: View, answer: TestAnswerV2) {
        root.findViewById<View>(R.id.tvSubmit).isEnabled = false
        // zip stops at the shorter list, so extra items or extra sub-answers are ignored. A null
        // blankAnswer yields no pairs, so that card's blanks keep their current content.
        viewModel.items.zip(answer.subTestAnswers).forEach { (card, sub) ->
            card.blankList.zip(sub.blankAnswer?.blankAnswers.orEmpty()).forEach { (blank, text) -> blank.content = text }
        }
        viewModel.model.checkBlanks()
        viewModel.model.updateCardCorrectness()
        WordCardLayouts.bindWordCards(wordCards, viewModel.items.take(wordCards.size))
        if (!viewModel.isComplete()) {
            analysisView.setAnalysis(viewModel.analysisText, showQuestionAnalysis = false)
            analysisView.setupNextState {}
        }
    }

    fun release() {
        TqlPenManager.removeListener(tqlListener)
        audioPlayer?.stop()
    }

    // Undoes the last recorded edit (last in, first out).
    private suspend fun retry() {
        // push adds at the head and pollFirst takes from the head, so the newest entry runs first.
        // On an empty deque pollFirst returns null and nothing happens.
        viewModel.model.pendingActions.pollFirst()?.invoke()
    }

    // Records an undo entry for the card about to be written on: it removes that stroke.
    private fun rememberState(focusIndex: Int) {
        focusedIndex = focusIndex
        // The lambda captures focusIndex, so the undo still targets this card even if focus moves
        // before it runs.
        viewModel.model.pendingActions.push { wordCards[focusIndex].getHwvHandWriteView().undo() }
    }

    private fun switchToPenWrite(focusedItemIndex: Int) {
        viewModel.items[focusedItemIndex].inputMode = InputMode.PenWrite
        wordCards[focusedItemIndex].showHandWriteView()
    }

    private suspend fun handleAnswer(text: String) {
    }

    /**
     * If the answers are incomplete, the analysis is shown and either the next step's text is
     * handled or the next button finishes. If they are complete, the exercise finishes after a
     * one-second pause.
     */
    private suspend fun answerCheck() {
        // 判断是否答完整了
        if (!viewModel.isComplete()) {
            analysisView.setAnalysis(viewModel.analysisText, showQuestionAnalysis = false)
            if (viewModel.hasNextStep) {
                handleAnswer(viewModel.nextText)
            } else {
                analysisView.setupNextState {
                    exerciseContext.finish()
                }
            }

        } else {
            delay(1_000)
            exerciseContext.finish()
        }

        return
    }

    private inner class WordCardCallback(
            private val index: Int,
            private val view: WordCardView,
            private val sampleChecked: Ref.BooleanRef
    ) : TrackDetectListener {
        /**
         * Each new stroke records its own undo entry before the item switches to pen writing, so
         * one revert removes one stroke.
         */
        override fun onDetectStart() {
            rememberState(index)
            switchToPenWrite(index)
        }

        override fun onDetectUpdate() {
            view.hideHandWriteView()
            // 清空已写内容，只保留空格
            val cardView = wordCards[index]
            val content = viewModel.items[index].content
            // Fresh spans copy only the positions with empty content, so the card redraws with its
            // blanks cleared while the item's own blankList keeps its content.
            val blankList = viewModel.items[index].blankList.map {
                BlankSpan().apply {
                    startIndex = it.startIndex
                    length = it.length
                    this.content = ""
                }
            }
            cardView.showContent(content, blankList)
            return
        }

        override fun onDetectEnd() {
            // For example, a misplaced stroke at 0 s shows the toast and clears the flag; another
            // at 2 s is ignored; after 3 s the coroutine sets the flag again and the toast can
            // show once more.
            if (sampleChecked.element) {
                if (audioPlayer == null) {
                    audioPlayer = AudioPlayback(context)
                }
                rememberState(focusedIndex)
                ToastUtils.showToast(context, "请在正确区域书写")

                // 3 秒内不再重复提示
                sampleChecked.element = false

                scope.launch {
                    delay(3_000)
                    sampleChecked.element = true
                }
            }
        }
    }

    private inner class WordCardClickListener(
            private val view: WordCardView,
            private val index: Int,
            private val savedFocus: Ref.IntRef
    ) : View.OnClickListener {
        override fun onClick(clickedView: View) {
            view.showHighlightBackground()

            // selectWordCard receives all the cards plus the chosen index, so the selection is
            // updated across the whole row.
            WordCardLayouts.selectWordCard(wordCards, index)
            savedFocus.element = index
        }
    }


    private inner class PenEventListener : PenMessageListener {
        override fun onReady() {

        }

        override fun onDot(dot: Dot) {

            // Dots are added on the main dispatcher because adding them touches views. Each dot
            // goes to every card, not only the focused one.
            scope.launch(Dispatchers.Main) {
                for (view in wordCards) {
                    view.getHwvHandWriteView().addDot(dot)
                }
            }
        }

        override fun onDisconnected() {

            scope.launch {
                // The guide dialog needs a fragment manager, so the disconnect is shown only when
                // the context is a FragmentActivity.
                if (context is FragmentActivity) {
                    PenGuideDialog().showGuide((context as FragmentActivity).supportFragmentManager, true)
                }
            }
        }

        override fun onConnected() {

        }

        override fun onError() {

        }
    }

    private inner class ExitCallback : () -> Unit {
        override fun invoke() {
            exerciseContext.finish()
        }
    }

    private inner class RetryClickListener : View.OnClickListener {
        override fun onClick(clickedView: View) {

            // Runs in a coroutine because retry is a suspend function; the click is reported
            // before the undo runs.
            scope.launch {
                ExerciseTracker.reportKeyboardClick()
                retry()
            }
        }
    }
}
