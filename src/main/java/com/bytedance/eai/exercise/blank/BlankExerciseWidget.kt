/*
 * Builds and runs a fill-in-the-blank drag exercise from a BlankExercise model, which supplies the
 * title, the content text with BlankSpan markers, the answer options and the hint audio. Field
 * initializers force the lazily inflated root layout during construction. setupContent fills the
 * text views and waits for contentView to be laid out. It then makes one DragTextView per option
 * and blank views from the spans, and wires both into a DragManager whose callback handles
 * incomplete and complete answers. startTimer resets the round and plays the hint, stopTimer
 * rebuilds it read-only with the analysis shown, and onFinish picks between analysis and
 * advancing.
 */
package com.bytedance.eai.exercise.blank

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.blank.a.BlankExercise
import com.bytedance.eai.exercise.blank.widget.BlankLayout
import com.bytedance.eai.exercise.blank.widget.DragTextView
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.common.encourage.EncourageAnimator
import com.bytedance.eai.exercise.common.view.CommonAnalysisView
import com.bytedance.eai.exercise.common.view.CommonAudioView
import com.bytedance.eai.exercise.common.view.StrokeImageView
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.renrazo.campai.R
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The same model goes to the base class and is kept as blankModel, so this class reads
 * BlankExercise-specific members without casting.
 */
class BlankExerciseWidget(
        context: Context,
        exerciseContext: ExerciseContext,
        lifecycleOwner: LifecycleOwner,
        scenes: ExerciseScenes,
        model: BlankExercise
) : BaseExerciseWidget(
        context,
        exerciseContext,
        lifecycleOwner.lifecycle,
        lifecycleOwner.lifecycleScope,
        scenes,
        model
) {
    /**
     * Returns blankModel, the same object passed to the base constructor.
     */
    override fun getModel(): ExerciseModel = blankModel
    override fun createView(): View {
        // Returns the root that was already inflated during construction, so no new inflation
        // happens here.
        return getRootLayout()
    }

    override fun onFinish() {
        scope.launch {
            // The widget's own isSubmitted and blankModel.isSubmitted are separate flags. The first
            // picks analysis versus a 1 s delayed advance, and the second picks between
            // dispatching the tag event and waiting for a tap on next.
            if (!isSubmitted()) {
                // The three lambdas sit where stopTimer passes its retry, next and skip handlers,
                // so here they do nothing.
                analysisView.setAnalysis(
                        blankModel.styledText,
                        blankModel.getRightAnswer(),
                        false, null, false, {}, {}, {})
                if (blankModel.isSubmitted) {
                    showWidget(blankModel.tag)
                } else {
                    analysisView.setupNextState {
                        exerciseContext.onNextState()
                    }
                }
            } else {
                delay(1000)
                exerciseContext.onNextState()
            }
        }
    }

    override fun clearAnswer() {
        // setupContent rebuilds the option and blank views and replaces dragManager, so earlier
        // placements do not carry over. The hint audio then plays through overlay.
        scope.launch {
            setupContent()
            overlay.bindView(audioView)
            overlay.audioUrl = blankModel.hint
            overlay.text = blankModel.correctAnswer
            overlay.playUrl()
        }
    }

    /**
     * Assigned only in setupContent. stopTimer and the drag callback use it only after
     * setupContent has run in the same coroutine, and earlier access throws.
     */
    private lateinit var dragManager: DragManager

    val blankModel = model

    /**
     * The inner layout depends on whether subtitle is null or empty. It is attached to the
     * RelativeLayout with attachToRoot true. The final cast requires the inflated root to be a
     * ConstraintLayout.
     */
    private val rootViewLazy = lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.dq, null, false)
        val layout = view.findViewById<RelativeLayout>(R.id.o3)
        if (blankModel.subtitle.isNullOrEmpty()) {
            LayoutInflater.from(context).inflate(R.layout.dp, layout, true)
        } else {
            LayoutInflater.from(context).inflate(2131558562, layout, true)
        }
        view as ConstraintLayout
    }

    private fun getRootLayout(): ConstraintLayout = rootViewLazy.value

    /**
     * Each of these initializers calls getRootLayout(), so the layout is inflated during
     * construction. rootViewLazy and blankModel must therefore stay declared above them, because the
     * lazy block reads blankModel.subtitle.
     */
    private val imageView: StrokeImageView =
        getRootLayout().findViewById<StrokeImageView>(R.id.uo)
    private val titleView: TextView =
        getRootLayout().findViewById<TextView>(R.id.title)
    private val contentView: TextView =
        getRootLayout().findViewById<TextView>(R.id.nx)
    private val introView: TextView =
        getRootLayout().findViewById<TextView>(R.id.ahe)
    private val optionContainer: LinearLayout =
        getRootLayout().findViewById<LinearLayout>(R.id.a3f)
    private val blankLayout: BlankLayout =
        getRootLayout().findViewById<BlankLayout>(R.id.ex)
    val audioView: CommonAudioView = getRootLayout().findViewById<CommonAudioView>(R.id.co)
    val analysisView: CommonAnalysisView = getRootLayout().findViewById<CommonAnalysisView>(R.id.ch)

    val encourageView: CommonEncourageView = getRootLayout().findViewById<CommonEncourageView>(R.id.r3)

    // Suspends until the view's posted runnable has run, i.e. after it has been laid out.
    private suspend fun View.awaitViewPost() = suspendCancellableCoroutine<Unit> {
        val view = this
        view.post {
            it.resume(Unit)
        }
    }

    private suspend fun setupContent() {
        introView.text = blankModel.getIntroTitle()
        // let runs for any non-null subtitle, so the loadImage check is null-only, unlike the
        // null-or-empty check used during inflation.
        blankModel.subtitle?.let {
            imageView.loadImage(it, 16f)
        }

        if (blankModel.getTitle().isNotEmpty()) {
            titleView.visibility = View.VISIBLE
            titleView.setText(blankModel.getTitle(), TextView.BufferType.SPANNABLE)
        } else {
            titleView.visibility = View.GONE
        }
        contentView.setText(blankModel.getContent(), TextView.BufferType.SPANNABLE)
        // Suspends here so that option and blank generation and the DragManager setup run only
        // after contentView has taken the new spannable text.
        contentView.awaitViewPost()

        val sources = createOptionViews()
        // Blank views are built from every BlankSpan over the full content range, in the order
        // getSpans returns them.
        val blanks = blankLayout.generateBlankViews(
                blankModel.getContent()
                        .getSpans(0, blankModel.getContent().length, BlankExercise.BlankSpan::class.java)
                        .asList()
        )
        blankLayout.container = getRootLayout()
        // When isComplete is false, onIncorrect is called. A complete answer outside the Exercise
        // scene calls onCompleted. Inside the Exercise scene it freezes dragging, marks answers,
        // shows encouragement based on correctness and attemptCount, waits 300 ms and then calls
        // onFinishedEncourage.
        dragManager = DragManager(getRootLayout(), scope, blankModel, sources, blanks, true, object : BooleanListener {
            override fun setChecked(isComplete: Boolean) {
                scope.launch {
                    if (!isComplete) {
                        exerciseContext.onIncorrect()
                    } else if (scenes != ExerciseScenes.Exercise) {
                        exerciseContext.onCompleted()
                    } else {
                        dragManager.enabled = false
                        dragManager.checkAnswers()
                        EncourageAnimator.showEncourage(encourageView, blankModel.isCorrect(), blankModel.attemptCount)
                        delay(300)
                        exerciseContext.onFinishedEncourage()
                    }
                }
            }
        })
    }

    /**
     * Each call starts by clearing optionContainer, so repeated setupContent runs replace the
     * options instead of stacking them. The returned list matches the model's option order.
     */
    private fun createOptionViews(): List<DragSource<String>> {
        val result = mutableListOf<DragSource<String>>()
        optionContainer.removeAllViews()

        blankModel.getAnswersOptions().forEachIndexed { index, it ->
            val view = DragTextView(context).apply {
                containerGroup = getRootLayout()
                setBackgroundResource(R.drawable.h3)
                typeface = FontCache.getTypeface(FontType.FONT_B_GB)
                text = it.text
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // 16 dp is converted to pixels once and used for all four sides.
                val padding = 16f.toPx(this.context)
                setPadding(padding, padding, padding, padding)
                setTextColor(ResourceUtils.getColor(R.color.a0))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }

            // The width comes from each option's width value, truncated to Int. For three options
            // the start margins come out as 0, 24 dp and 24 dp, because only index > 0 gets one.
            val param = LinearLayout.LayoutParams(it.width.toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT).also { params ->
                if (index > 0) {
                    params.marginStart = 24f.toPx(context)
                }
            }
            optionContainer.addView(view, param)
            result.add(view)
        }
        return result
    }

    override fun startTimer() {
        // A fresh round is the same as clearing the answer: rebuild the views, then play the hint.
        clearAnswer()
    }

    override fun stopTimer() {
        // Rebuilds the content the same way as clearAnswer but does not play the hint. It then
        // disables dragging, marks the answers and shows the analysis, passing
        // blankModel.isSubmitted and wiring the retry, next and skip actions to exerciseContext.
        scope.launch {
            setupContent()
            overlay.bindView(audioView)
            overlay.audioUrl = blankModel.hint
            overlay.text = blankModel.correctAnswer
            dragManager.enabled = false
            dragManager.checkAnswers()
            analysisView.setAnalysis(blankModel.styledText, blankModel.getRightAnswer(), false, null, blankModel.isSubmitted, { exerciseContext.onRetryAnalysis() }, { exerciseContext.onNextAnalysis() }, { exerciseContext.onSkipAnalysis() })
            analysisView.setupNextState {
            }
        }
    }

    /**
     * After the base recognition finishes, the analysis view's next action is set to advance to
     * the next state.
     */
    override suspend fun recognizeAnswer(bitmap: Bitmap, type: Int) {
        super.recognizeAnswer(bitmap, type)
        analysisView.setupNextState {
            exerciseContext.onNextState()
        }
    }
}
