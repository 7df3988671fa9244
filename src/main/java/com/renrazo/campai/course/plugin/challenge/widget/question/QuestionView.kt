/*
 * Builds one challenge question that can be rebound for each new question: bind resets the
 * per-question state and swaps in a fresh options view, while startQuestion, onPaused and
 * onResumed let the host drive the stem audio. The options view's choose callbacks are wrapped so
 * that only the first chosen option reaches the outer listener, and that first choice also stops
 * the stem audio. The answered flag it sets keeps a paused question from replaying its audio once
 * it has been answered.
 */
package com.renrazo.campai.course.plugin.challenge.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlayListener
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.campai.xspace.audio.AudioView

/**
 * One challenge question: its stem (text, and its audio played when the question starts) above
 * the options, as pictures ([ChallengeChooseImageView]) when the options carry images, otherwise
 * as text ([ChallengeChooseTextView]). The first option tapped answers it.
 */
class QuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val stemView = TextView(context)
    private val stemAudio = AudioView(context)
    /**
     * Cleared by bind and set by the first onOptionChosen. It blocks further answers and any audio
     * resume.
     */
    private var answered = false
    /**
     * Recomputed on every bind from the exercise's question audio vid.
     */
    private var hasStemAudio = false
    var index = 0
        private set

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.rz_challenge_bg)
        gravity = Gravity.CENTER_HORIZONTAL
        stemView.id = R.id.rz_challenge_stem
        stemView.gravity = Gravity.CENTER
        stemView.textSize = 20f
        stemView.setTextColor(android.graphics.Color.WHITE)
        addView(stemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The audio view has zero size and only plays sound. As the second child it fixes the
        // options view at index 2.
        addView(stemAudio, LayoutParams(0, 0))
    }

    fun bind(index: Int, exercise: Exercise, listener: ChooseListener?, audioListener: AudioPlayListener?) {
        this.index = index
        answered = false
        // Shows the English stem, or the Chinese stem when the English one is empty.
        stemView.text = exercise.enQuestionStem.takeIf { it.isNotEmpty() } ?: exercise.zhQuestionStem
        val vid = exercise.questionAudio?.vid
        hasStemAudio = !vid.isNullOrEmpty()
        // With no vid, the entity from an earlier question stays set, but hasStemAudio is false,
        // so startQuestion and onResumed do not play it.
        if (!vid.isNullOrEmpty()) stemAudio.setAudioPlayEntity(AudioPlayEntity(vid, AudioPlaySource.VID), audioListener)
        // Drops the previous question's options view so that rebinding does not stack option
        // panels under the stem.
        if (childCount > 2) removeViewAt(2)
        // With a null listener, the options view gets null and nothing is reported.
        val answerListener = listener?.let { outer ->
            object : ChooseListener {
                override fun onOptionSelected(idx: Int, select: String, option: Option, options: List<Option>) =
                    outer.onOptionSelected(idx, select, option, options)

                override fun onOptionChosen(selectView: View, idx: Int, count: Int, select: String, option: Option) {
                    // If the child taps a second option after the first, answered is already true,
                    // so the tap is ignored and the audio is not touched.
                    if (answered) return
                    answered = true
                    stemAudio.stopAudio()
                    outer.onOptionChosen(selectView, idx, count, select, option)
                }
            }
        }
        // Uses image options if any option has an image URL; for example, four options with one
        // image give the image view. Null options give text.
        val withImages = exercise.options?.any { !it.img?.imageUrl.isNullOrEmpty() } == true
        val optionsView: View = if (withImages) {
            ChallengeChooseImageView(context).apply { bindData(exercise, answerListener) }
        } else {
            ChallengeChooseTextView(context).apply { bindData(exercise, answerListener) }
        }
        // A height of 0 with weight 1 makes the options fill the space left under the stem.
        addView(optionsView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /** Plays the stem's audio. */
    fun startQuestion() {
        if (hasStemAudio && stemAudio.entity != null) stemAudio.playAudio()
    }

    fun hasAnswered(): Boolean = answered

    fun isPlaying(): Boolean = stemAudio.playing

    /** [current] is true for the question in front; only its stem audio pauses and resumes. */
    fun onPaused(current: Boolean) {
        if (current) stemAudio.pauseAudio()
    }

    fun onResumed(current: Boolean) {
        // Resumes only the question in front, and only while it is still unanswered and has stem
        // audio.
        if (current && !answered && hasStemAudio && stemAudio.entity != null) stemAudio.playAudio()
    }
}
