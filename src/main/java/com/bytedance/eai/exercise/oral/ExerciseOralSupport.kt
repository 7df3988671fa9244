package com.bytedance.eai.exercise.oral

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.EncourageHost
import com.bytedance.eai.exercise.WidgetHost
import com.bytedance.eai.exercise.common.view.richtext.BlankRichView
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.exercise.common.widget.AlphaPlayerWidget
import com.bytedance.eai.exercise.oral.widget.OralAudioView
import com.bytedance.eai.exercise.oral.widget.OralVoiceView
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.exercise.oral.widget.RecordView
import com.bytedance.eai.exercise.oral.widget.RecordWidget
import com.bytedance.eai.exercise.oral.widget.RokaAssistLayout
import com.renrazo.campai.R
import kotlinx.coroutines.CoroutineScope

// The read-aloud widget (ExerciseOralWidget, 1201/1202) speaks to the exercise classes under the
// names below; each is the present class or member that does that job.

/** The recording callbacks: start, result, error, pause ... */
typealias RecordingListener = OralCallback

/** The recording countdown: seconds so far, then completion. */
typealias ProgressListener = OralProgressCallback

/** The widget's coroutine scope (the host's lifecycle scope). */
internal val BaseExerciseWidget.coroutineScope: CoroutineScope get() = scope

/**
 * The question audio: the intro video model, then the question video model, played by the widget's
 * AlphaPlayerWidget on the OralAudioView. A tap on the view replays the question.
 */
class QuestionAudioWidget(private val player: AlphaPlayerWidget) {
    private var onPlayStart: () -> Unit = {}
    private var onIntroComplete: () -> Unit = {}
    private var onQuestionComplete: () -> Unit = {}

    init {
        // The intro has played when its url starts the question text; with no question the
        // intro's start is its end.
        player.onPlayStart = {
            onPlayStart()
            if (player.text.isEmpty()) onIntroComplete()
        }
        player.onPlayComplete = { onQuestionComplete() }
        player.onPlayClick = { onPlayStart() }
    }

    fun setAudioView(view: OralAudioView) = player.bindView(view)
    fun setIntroVideo(videoModel: String) { player.audioUrl = videoModel }
    fun setQuestionVideo(videoModel: String) { player.text = videoModel }
    fun setOnPlayStartListener(listener: () -> Unit) { onPlayStart = listener }
    fun setOnIntroCompleteListener(listener: () -> Unit) { onIntroComplete = listener }
    fun setOnQuestionCompleteListener(listener: () -> Unit) { onQuestionComplete = listener }
    fun play() = player.playUrl()
    fun pause() = player.stopPlaying()
    fun enable() = player.enable()
    fun disable() = player.disable()
}

// The read-aloud question's parts, from the fields ExerciseInfoAdapter and fillBaseField fill.
fun OralQuestion.getTag(): OralResultTag = getResultTag()
val OralQuestion.resultScore: Int get() = getTestAnswer().grade?.totalGrade ?: 0
val OralQuestion.questionVideoModel: String get() = correctAnswer
val OralQuestion.introVideoModel: String get() = hint
val OralQuestion.hasFeedbackVideo: Boolean get() = isSubmitted
val OralQuestion.feedbackVideoModel: String
    get() = exercise.explanation?.videoExplanation?.videoModel ?: ""
val OralQuestion.introText: String get() = text
val OralQuestion.answerType: Int get() = exercise.exerciseMeta?.exerciseType ?: 0
fun OralQuestion.getDefaultTitle(): SpannableStringBuilder = SpannableStringBuilder(mainQuestion)
/** The question painted with the recording's word scores; the plain title before any result. */
fun OralQuestion.getMainQuestion(result: OralResult): SpannableStringBuilder =
    renderOralEntity(result).takeIf { it.isNotEmpty() } ?: getDefaultTitle()
/** The sentence the child reads (what the engine scores against). */
fun OralQuestion.getQuestionImageUrl(): String = answerText.ifEmpty { mainQuestion.toString() }
/** The model reading of the answer. */
fun OralQuestion.getAnswerText(): String = answerAudioViewModel.ifEmpty { correctAnswer }
/** The child's own recording. */
fun OralQuestion.getAudioUrl(): String = getAnswerAudioUrl()
/** How the sentence is formatted for the engine: 0 on the first attempt, 4 later. */
fun OralQuestion.getRecordType(): Int = modeFlag
fun OralQuestion.getModeFlag(): OralResult = toOralEntity()
fun OralQuestion.getQuestionContent(): List<RichTextCell> = questionRichText

/** The result encouragement (tag and score) in the widget's root. */
suspend fun EncourageHost.showInSlot(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams, tag: OralResultTag, score: Int) {
    parent.showEncourageView(layoutParams, tag, score)
}

/** The one-time hint pointing at the question audio ("listen again"); a tap removes it. */
fun WidgetHost.showRereadGuide(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
    val guide = ImageView(parent.context).apply { setImageResource(R.drawable.oral_reread_guide) }
    guide.setOnClickListener { parent.removeView(guide) }
    parent.addView(guide, layoutParams)
}

/**
 * The question in the content row: before a result the stem's cells (BlankRichView), after it (or
 * for a restored answer) the painted title in blankText.
 */
fun bindQuestionContent(
    container: LinearLayout, content: List<RichTextCell>, title: SpannableStringBuilder, answerType: Int,
    blankText: TextView, richText: BlankRichView, restored: Boolean
) {
    container.removeAllViews()
    blankText.text = title
    blankText.textSize = if (answerType == 1202) 20f else 24f
    container.addView(blankText)
    container.addView(richText)
    val showCells = !restored && content.isNotEmpty()
    if (showCells) richText.setCells(content)
    richText.visibility = if (showCells) View.VISIBLE else View.GONE
    blankText.visibility = if (showCells) View.GONE else View.VISIBLE
}

fun RecordWidget.setRecordView(view: RecordView) {
    recordView = view
}

/** Readies the recorder for the sentence; a later startRecording(Boolean) starts it. */
fun RecordWidget.initRecorder(oral: String, listener: OralCallback, coreType: Int, progressListener: OralProgressCallback?, maxDuration: Int) {
    startRecording(oral, listener, 1, coreType, progressListener, maxDuration)
}

/** The sentence entity of the last recording. */
val RecordWidget.recordResult: OralResult get() = session

fun RecordView.setRecordTime(millis: Long) {
    recordTime = millis
}

fun OralVoiceView.setAudioSource(entity: AudioEntity, callback: OralVoiceView.RecordCallback) = setAudioPlayEntity(entity, callback)
fun OralVoiceView.disable() = lock()
fun OralVoiceView.enable() = unlock()
fun OralVoiceView.pause() = stopAudio()
fun OralVoiceView.onDialogShow() = detachAudio()
fun OralVoiceView.onDialogHide() = attachAudio()

fun OralAudioView.hide() {
    visibility = View.GONE
}

fun RokaAssistLayout.showWithAnimation() = startShowAnimation()
fun RokaAssistLayout.restore() = showButtons()
