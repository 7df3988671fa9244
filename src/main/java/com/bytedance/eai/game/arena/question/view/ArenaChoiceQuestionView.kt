package com.bytedance.eai.game.arena.question.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.game.arena.question.AnswerCallback
import com.bytedance.eai.game.arena.question.model.AnswerRecord
import com.bytedance.eai.game.arena.question.model.QuestionBase

/**
 * Shared body of the two arena choice views (text options, image options): shows the stem and
 * the options, grades the child's pick against the question's right option, draws the rival's
 * pick from the question's rates and reports both records through [AnswerCallback].
 */
abstract class ArenaChoiceQuestionView<M : QuestionBase>(context: Context) :
    LinearLayout(context), ArenaQuestionView<M, AnswerRecord>, LifecycleObserver {

    protected var question: M? = null
    private var listener: AnswerCallback<AnswerRecord>? = null
    private var effectObserver: EffectObserver? = null
    private var batterY = 0
    private var shownAt = 0L
    var answered = false
        private set
    var myAvatar: String = ""
    var rivalAvatar: String = ""

    protected val stemView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 20f }

    init {
        orientation = VERTICAL
        addView(stemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Option ids in display order. */
    abstract fun optionIds(q: M): List<Long>

    abstract fun rightOptionId(q: M): Long

    /** The rival's option: the right one with the question's rate for the child's outcome. */
    abstract fun rivalOptionId(q: M, userRight: Boolean): Long

    /** rightIndex/myIndex -1 and rivalId -1 show the plain options. */
    abstract fun showOptions(q: M, rightIndex: Int, myIndex: Int, rivalId: Long, click: OnClickListener?)

    override fun getView(): View = this

    override fun setAudioPlayer(audioPlayer: EffectObserver) {
        effectObserver = audioPlayer
    }

    override fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun setListener(listener: AnswerCallback<AnswerRecord>) {
        this.listener = listener
    }

    override fun getBatterAnimationY(): Int = batterY

    override fun setBatterAnimationY(y: Int) {
        batterY = y
    }

    override fun bind(data: M) {
        question = data
        answered = false
        shownAt = System.currentTimeMillis()
        stemView.text = data.styledText?.takeIf { it.isNotEmpty() } ?: data.title
        showOptions(data, -1, -1, -1L, OnClickListener { v -> choose(v.tag as Int) })
    }

    /** The child taps the option at [index]. */
    fun choose(index: Int) {
        val q = question ?: return
        answer(optionIds(q).getOrNull(index))
    }

    /** Time is up: the question is closed without the child's answer. */
    override fun submitAnswer() {
        answer(null)
    }

    private fun answer(userOptionId: Long?) {
        val q = question ?: return
        if (answered) return
        answered = true
        val ids = optionIds(q)
        val right = rightOptionId(q)
        val isRight = userOptionId != null && userOptionId == right
        val timeout = userOptionId == null
        val rival = rivalOptionId(q, isRight)
        showOptions(q, ids.indexOf(right), if (userOptionId == null) -1 else ids.indexOf(userOptionId), rival, null)
        effectObserver?.playPath(if (isRight) "audio/question_card_right.mp3" else "audio/question_card_wrong.mp3")
        val time = System.currentTimeMillis() - shownAt
        val real = longArrayOf(right)
        listener?.onResult(isRight, timeout)
        listener?.onAnswer(
            AnswerRecord(q.id, isRight, time, timeout, userOptionId?.let { longArrayOf(it) }, real),
            AnswerRecord(q.id, rival == right, time, false, longArrayOf(rival), real)
        )
    }

    override fun reset() {
        question?.let { bind(it) }
    }

    override fun release() {
        listener = null
        effectObserver = null
    }

    /** Called by the generated lifecycle adapter when the host pauses: stop the effect sound. */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        effectObserver?.stop()
    }
}
