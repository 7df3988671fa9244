/*
 * Runs one knowledge race round on screen. startGame launches playRound in the lifecycle scope,
 * which walks every exercise of every part in order, shows a question view for each and suspends
 * in askQuestion until QuestionCallback resumes it with the child's and the rival's answers. Each
 * answered pair is stored under its part type in answers, added to both coin scores by the
 * exercise's reward, and animated. After the last exercise, finishRace sends all stored records to
 * the server, the response goes to the view model if there is one, and the result page is
 * requested either way. Quitting through the dialog, or onDestroy, cancels the round job and the
 * timer.
 */
package com.bytedance.eai.game.arena.battle

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.game.arena.ArenaEventTracker
import com.bytedance.eai.game.arena.ArenaMainActivity
import com.bytedance.eai.game.arena.ArenaMainViewModel
import com.bytedance.eai.game.arena.effect.ArenaSoundEffects
import com.bytedance.eai.game.arena.question.AnswerCallback
import com.bytedance.eai.game.arena.question.model.AnswerRecord
import com.bytedance.eai.game.arena.question.view.ArenaChoiceQuestionView
import com.bytedance.eai.game.arena.question.view.ArenaQuestionImgView
import com.bytedance.eai.game.arena.question.view.ArenaQuestionSelectView
import com.bytedance.eai.game.arena.question.view.ArenaQuestionView
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.edu.campai.model.nano.KnowledgeRaceAnswerPart
import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercise
import com.bytedance.edu.campai.model.nano.ReqOfFinishKnowledgeRace
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace
import com.bytedance.edu.campai.model.nano.TestAnswer
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.battle.CoinCountUpdater
import com.renrazo.campai.game.arena.widget.TimerView
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 对战页: asks the round's exercises one by one (text 1001, image 1002), each with its timeout,
 * against the matched rival, keeps both scores, reports the answers with finish_knowledge_race
 * and hands the result to the activity's view model, which shows the result page.
 * From the older battle screen: the question timer, the question-type banner when the type
 * changes, the right/wrong flash, the coin counters counting up, and the quit dialog on back.
 */
class BattleFragment : BaseFragment() {

    /**
     * Scoped to the activity through requireActivity(), so it is the activity's instance; it is
     * resolved lazily, so the first use must come after attachment.
     */
    private val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(ArenaMainViewModel::class.java) }

    /**
     * These fields are read by the nested callback and listener classes through their fragment
     * reference.
     */
    val reporter = QuestionReporter()
    val shareInterface = RoundShare()
    val dataInterface = CurrentQuestion()
    /**
     * Every animator call goes to PulseAnimator, so each hook is a single scale pulse of one view.
     */
    val battleAnimator: BattleAnimator = PulseAnimator
    /**
     * Overwritten with the latest batter animation each time QuestionCallback sees a right answer.
     */
    var batterAnimationJob: Job? = null
    /**
     * Set in onViewCreated and null before that; the animator accepts null views.
     */
    var rootLayout: ConstraintLayout? = null
    var ivAvatarLeft: View? = null
    var ivAvatarRight: View? = null
    /**
     * Created in onViewCreated and released in onDestroy; while it is null, the ?.let calls skip
     * the sounds.
     */
    private var effectObserver: EffectObserver? = null
    /**
     * Set once startGame has launched the round, and never cleared, so it also guards against a
     * second start; quitting and onDestroy cancel it.
     */
    private var gameJob: Job? = null
    /** Per part type, the child's and the rival's records in answer order. */
    private val answers = linkedMapOf<Int, MutableList<Pair<AnswerRecord, AnswerRecord>>>()
    /**
     * Running coin totals; updateScores writes them once at creation, and later changes reach the
     * screen through countUp.
     */
    private var myScore = 0
    private var rivalScore = 0
    /**
     * Type of the previous question, 0 before the first. The first question with a known type
     * always gets the banner, and a run of questions of the same type shows it only once.
     */
    private var lastType = 0
    /**
     * Kept so both dialog buttons and onDestroy can dismiss it.
     */
    private var quitDialog: TwoButtonDialog? = null

    override fun getContentViewLayoutId(): Int = R.layout.arena_battle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout = view.findViewById(R.id.arena_battle_root)
        ivAvatarLeft = view.findViewById(R.id.arena_avatar_left)
        ivAvatarRight = view.findViewById(R.id.arena_avatar_right)
        // Both avatar ids must be EZImageView in arena_battle, or these casts throw
        // ClassCastException; the images are loaded with a corner radius of 20.
        ImageLoaderUtils.loadRoundImage(ivAvatarLeft as EZImageView, mainViewModel.getMyAvatar(), 20f)
        ImageLoaderUtils.loadRoundImage(ivAvatarRight as EZImageView, mainViewModel.getRivalAvatar(), 20f)
        // Bound to the fragment's lifecycle, not the view's.
        effectObserver = EffectObserver(requireContext(), lifecycle)
        // A fresh fragment shows 0 on both sides.
        updateScores()
    }

    /** Called by the activity once the battle page has replaced the entrance. */
    fun startGame() {
        // Second and later calls do nothing, even after the round has ended, because gameJob is
        // never reset.
        if (gameJob != null) return
        (activity as? ArenaMainActivity)?.playBgm()
        // lifecycleScope cancels the round when the fragment is destroyed, and that also cancels a
        // pending askQuestion.
        gameJob = lifecycleScope.launch { playRound() }
    }

    /**
     * Drives the round one question at a time: each question suspends until it is answered, then
     * the scores are updated and an 800 ms pause follows. Example: parts with 3 and 2 exercises
     * give total 5 and progress labels 1/5 to 5/5, because index keeps counting across parts.
     */
    private suspend fun playRound() {
        val start = System.currentTimeMillis()
        val parts = mainViewModel.getParts()
        val total = parts.sumOf { it.exerciseList.size }
        var index = 0
        for (part in parts) {
            for (exercise in part.exerciseList) {
                // Set before askQuestion so QuestionCallback reports this question's position.
                dataInterface.index = index
                val pair = askQuestion(exercise, index, total)
                // Answers come back untyped. Only a pair of AnswerRecords counts, so a null result
                // (unknown type) or any other type is skipped, but it still uses up an index and
                // the 800 ms pause.
                val mine = pair?.first as? AnswerRecord
                val rival = pair?.second as? AnswerRecord
                if (mine != null && rival != null) {
                    // Keyed by exercisePartType in first-seen order, and finishRace keeps that
                    // order when it builds the request.
                    answers.getOrPut(part.exercisePartType) { mutableListOf() }.add(mine to rival)
                    val reward = exercise.exercise?.exerciseExtra?.reward
                    val oldMine = myScore
                    val oldRival = rivalScore
                    // Example: with reward right 10 and wrong 2, a right child and a wrong rival
                    // add 10 and 2. With no reward data, both sides add 0.
                    myScore += if (mine.isRight) reward?.rewardCoinRight ?: 0 else reward?.rewardCoinWrong ?: 0
                    rivalScore += if (rival.isRight) reward?.rewardCoinRight ?: 0 else reward?.rewardCoinWrong ?: 0
                    // Each counter animates from the old total to the new one; a score that did
                    // not grow jumps at once.
                    countUp(R.id.arena_score_left, oldMine, myScore)
                    countUp(R.id.arena_score_right, oldRival, rivalScore)
                    flashFeedback(mine.isRight)
                    effectObserver?.let { if (mine.isRight) ArenaSoundEffects.playExcellentEffect(it) else ArenaSoundEffects.playComeOnEffect(it) }
                }
                index++
                delay(800)
            }
        }
        // Measured from the start of playRound, so it includes type banners, feedback and the 800
        // ms pauses as well as answer time.
        mainViewModel.roundState.elapsedTime = System.currentTimeMillis() - start
        // setFinishResult is skipped when the request failed, but showResult runs either way.
        finishRace()?.let { mainViewModel.setFinishResult(it) }
        mainViewModel.showResult()
    }

    /**
     * Builds a view for the exercise, puts it in the container, starts the timer and suspends
     * until QuestionCallback.onAnswer resumes with the answer pair. For types other than 1001 and
     * 1002 it returns null at once, without replacing the shown view or starting the timer,
     * although the banner may already have played.
     */
    private suspend fun askQuestion(exercise: KnowledgeRaceExercise, index: Int, total: Int): Pair<Any?, Any?>? {
        val mapper = BattleQuestionMapper()
        // Joins all stem title fragments into one string, with null text fragments counted as
        // empty; a missing stem gives a null title.
        val title = exercise.exercise?.exerciseStem?.title?.joinToString("") { it.text ?: "" }
        val type = exercise.exercise?.exerciseMeta?.exerciseType ?: 0
        // Suspends for about 1.7 s before the view is built, so the banner plays before the new
        // question appears.
        if (type != lastType) {
            showQuestionType(type)
        }
        lastType = type
        val questionView: ArenaChoiceQuestionView<*> = when (type) {
            1001 -> ArenaQuestionSelectView(requireContext()).apply { bind(mapper.createTextQuestion(exercise, title, null)) }
            1002 -> ArenaQuestionImgView(requireContext()).apply { bind(mapper.createImageQuestion(exercise, title, null)) }
            else -> return null
        }
        questionView.myAvatar = mainViewModel.getMyAvatar()
        questionView.rivalAvatar = mainViewModel.getRivalAvatar()
        questionView.reset()
        effectObserver?.let { questionView.setAudioPlayer(it) }
        questionView.setLifecycle(lifecycle)
        dataInterface.questionId = exercise.exercise?.exerciseMeta?.exerciseId ?: 0L
        dataInterface.questionType = exercise.exercise?.exerciseMeta?.exerciseType ?: 0
        // Progress is shown 1-based: index 0 of 5 reads 1/5.
        requireView().findViewById<TextView>(R.id.arena_battle_progress).text = "${index + 1}/$total"
        val container = requireView().findViewById<FrameLayout>(R.id.arena_question_container)
        // The container holds only one question view at a time; the previous one is removed here.
        container.removeAllViews()
        container.addView(questionView)
        // Defaults to 15 s when the value is missing and is never below 5 s: a server value of 3
        // becomes 5, while 20 stays 20.
        val seconds = maxOf(5, exercise.exercise?.exerciseExtra?.answerTimeout ?: 15)
        val timer = requireView().findViewById<TimerView>(R.id.arena_timer)
        timer.setTimerConfig(seconds, 5)
        timer.resetTimer()
        // Only QuestionCallback.onAnswer resumes this. When the timer runs out, the view's
        // submitAnswer is called, and the coroutine stays suspended until onAnswer arrives or the
        // round is cancelled.
        return suspendCancellableCoroutine { continuation ->
            // The question closes unanswered when the timer runs out; answering stops the timer.
            val timeout = Job()
            timeout.invokeOnCompletion { timer.cancelTimer() }
            // Covers cancellation by quitting or by onDestroy while a question is open.
            continuation.invokeOnCancellation { timer.cancelTimer() }
            timer.setOnTimerListener(object : TimerView.OnTimerListener {
                override fun onTimerTick(remainingSeconds: Int) {
                }

                override fun onTimerFinish() {
                    questionView.submitAnswer()
                }
            })
            @Suppress("UNCHECKED_CAST")
            (questionView as ArenaQuestionView<Any, Any>).setListener(QuestionCallback(continuation, this, questionView, timeout))
            // Started last, after the listener is in place, so onTimerFinish always finds the
            // listener set.
            timer.startTimer()
        }
    }

    /** The type banner (1001 text, other: image) fades in over the question and out again after 1.5 s. */
    private suspend fun showQuestionType(type: Int) {
        // Returns at once if the view is gone, which also skips the delay.
        val banner = view?.findViewById<View>(R.id.arena_type_banner) ?: return
        banner.setBackgroundResource(if (type == 1001) R.drawable.arena_type_text else R.drawable.arena_type_image)
        banner.alpha = 0f
        banner.visibility = View.VISIBLE
        // ViewPropertyAnimator starts by itself. Alpha is never faded back; GONE hides the banner,
        // and the next call resets alpha to 0.
        banner.animate().alpha(1f).setInterpolator(DecelerateInterpolator(2f)).setDuration(200)
        effectObserver?.playPath("audio/question_type_animation.mp3")
        // 1.7 s is the 0.2 s fade-in plus 1.5 s on screen.
        delay(1700)
        banner.visibility = View.GONE
    }

    /** The page flashes green after a right answer, red after a wrong one, for 1.5 s. */
    private fun flashFeedback(isRight: Boolean) {
        // Skipped if the view is gone.
        val bg = view?.findViewById<View>(R.id.arena_feedback_bg) ?: return
        bg.setBackgroundResource(if (isRight) R.drawable.arena_feedback_right else R.drawable.arena_feedback_wrong)
        bg.animate().alpha(1f).setInterpolator(DecelerateInterpolator(2f)).setDuration(200)
        // The fade-out is posted on the view itself, so it needs no coroutine and is not cancelled
        // with the round.
        bg.postDelayed({ bg.animate().alpha(0f).setInterpolator(DecelerateInterpolator(2f)).setDuration(200) }, 1500)
    }

    /** Counts a score up from [start] to [end], 50 ms per coin. */
    private fun countUp(id: Int, start: Int, end: Int) {
        val text = view?.findViewById<TextView>(id) ?: return
        val animator = ValueAnimator.ofInt(start, end)
        // Example: counting from 10 to 25 takes 750 ms; a drop or no change gives 0 ms and the
        // text jumps straight to end.
        animator.duration = maxOf(0, end - start) * 50L
        animator.addUpdateListener(CoinCountUpdater(text))
        animator.start()
    }

    /** Back during the battle asks first: giving up loses this round's coins. */
    override fun needLoadOnVisible(): Boolean {
        val context = context ?: return true
        // The first listener gives up and returns to the entrance; the second only closes the
        // dialog.
        quitDialog = TwoButtonDialog(context, View.OnClickListener {
            // Stops the round and the timer before leaving, so no answer or result is handled
            // after the switch to the entrance.
            gameJob?.cancel()
            view?.findViewById<TimerView>(R.id.arena_timer)?.cancelTimer()
            quitDialog?.dismiss()
            (activity as? ArenaMainActivity)?.showEntranceFragment()
        }, View.OnClickListener { quitDialog?.dismiss() }, title = "认输后无法得到本轮的金币哦！",
            leftText = "我要认输", rightText = "继续比赛", cancelable = false)
        quitDialog?.show()
        return true
    }

    /**
     * Called only from onViewCreated.
     */
    private fun updateScores() {
        view?.findViewById<TextView>(R.id.arena_score_left)?.text = myScore.toString()
        view?.findViewById<TextView>(R.id.arena_score_right)?.text = rivalScore.toString()
    }

    /**
     * Builds one KnowledgeRaceAnswerPart per part type for each side, with the same types and
     * order for both, and awaits the server call. Cancellation is rethrown so that quitting during
     * the request still stops the round; any other failure is logged and gives null.
     */
    private suspend fun finishRace(): RespOfFinishKnowledgeRace? {
        // When mine is true, the first record of each pair is used, otherwise the second.
        fun records(userId: Long, mine: Boolean) = answers.map { (type, list) ->
            KnowledgeRaceAnswerPart().apply {
                this.userId = userId
                this.exercisePartType = type
                this.exerciseAnswers = list.map { (if (mine) it.first else it.second).toTestAnswer() }.toTypedArray()
            }
        }.toTypedArray()
        val req = ReqOfFinishKnowledgeRace()
        req.taskId = mainViewModel.getTaskId()
        // Sends 0 when no race id is known.
        req.raceId = mainViewModel.roundState.raceId ?: 0L
        req.myAnswers = records(mainViewModel.getMyUserId(), true)
        req.competitorAnswers = records(mainViewModel.getRivalUserId(), false)
        return try {
            ApiFactory.newClientApi.finishKnowledgeRace(req).await()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger2.error("BattleFragment", "finishKnowledgeRace: ${t.message}")
            null
        }
    }

    /**
     * Maps one AnswerRecord into the request's TestAnswer and wraps both choice lists in a
     * UserChoiceAnswer.
     */
    private fun AnswerRecord.toTestAnswer() = TestAnswer().also {
        it.exerciseId = exerciseId
        it.isRight = isRight
        it.answerTime = answerTime
        it.isTimeout = isTimeOut
        it.choiceAnswer = UserChoiceAnswer().apply {
            userAnswers = userChoicesAnswer
            realAnswers = realChoicesAnswer
        }
    }

    /** No dialog is open between questions: nothing to dismiss. */
    fun cancelDialog() {
    }

    /**
     * By onDestroy the view has normally been destroyed, so the timer lookup finds nothing;
     * askQuestion's cancellation handler stops the timer when gameJob is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        gameJob?.cancel()
        quitDialog?.dismiss()
        view?.findViewById<TimerView>(R.id.arena_timer)?.cancelTimer()
        effectObserver?.release()
    }

    /** The question on screen, read by the callbacks below. */
    class CurrentQuestion {
        /**
         * Written by askQuestion for each question; it is 0 when the exercise has no id.
         */
        var questionId: Long = 0L
        var index: Int = 0
        var category: String = "arena"
        var questionType: Int = 0
        var difficulty: Int = 0
        var batterY: Int = 0

        /**
         * Called by QuestionCallback on a right answer.
         */
        fun release() {
        }

        /**
         * Called by QuestionCallback on a wrong answer.
         */
        fun showResult() {
        }
    }

    /**
     * Declared inner so roundId can read the fragment's view model on each access.
     */
    inner class RoundShare {
        /**
         * Computed on each read, and 0 until a race id is set.
         */
        val roundId: Long get() = mainViewModel.roundState.raceId ?: 0L

        /**
         * Called by ContinueClickListener.
         */
        fun next() {
        }
    }

    /** Light feedback: the avatar or layout pulses once per effect. */
    object PulseAnimator : BattleAnimator {
        /**
         * Scales the view to 1.2 and back over 150 + 150 ms, and suspends 300 ms to match, so
         * callers wait for the whole pulse; with a null view it only waits.
         */
        private suspend fun pulse(view: View?) {
            view?.animate()?.scaleX(1.2f)?.scaleY(1.2f)?.setDuration(150)?.withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
            }?.start()
            delay(300)
        }
        /**
         * Each hook pulses one view and ignores its other arguments, including the sound observer.
         */
        override suspend fun playIntroEffect(layout: ConstraintLayout?, effectObserver: EffectObserver?) = pulse(layout)
        override suspend fun playSelectionEffect(layout: View?, ivAvatarLeft: View?, effectObserver: EffectObserver?) = pulse(ivAvatarLeft)
        override suspend fun animateBatter(layout: ConstraintLayout?, questionViewY: Int, batterY: Int) = pulse(layout)
        override suspend fun animateAnswerFeedback(layout: ConstraintLayout?, view: View?, isCorrect: Boolean, feedbackType: Int) = pulse(view)
        override suspend fun animateScoreUpdate(layout: ConstraintLayout?, scoreIcon: ImageView?, tvCurrentScore: TextView?, oldScore: Int,
            newScore: Int, tvTotalScore: TextView?, oldTotal: Int, newTotal: Int, effectObserver: EffectObserver?) = pulse(tvCurrentScore)
        override suspend fun playFinishEffect(layout: View?, ivAvatarRight: View?, effectObserver: EffectObserver?) = pulse(ivAvatarRight)
        override suspend fun playOutroEffect(layout: ConstraintLayout?, effectObserver: EffectObserver?) = pulse(layout)
    }

    /**
     * Only roundId, qId, index, questionType and result reach the tracker; category and difficulty
     * are accepted and dropped.
     */
    class QuestionReporter {
        fun report(roundId: String, qId: String, index: Int, category: String = "", result: String = "",
                   questionType: Int = 0, isFirstAttempt: Int = 0, difficulty: Int = 0) {
            // Tracks with a time of 0. An isFirstAttempt of 1 sends 0, and any other value sends
            // 1; for example, a timed-out answer arrives as 0 and is tracked as 1.
            ArenaEventTracker.trackAnswerEvent(roundId, qId, index, questionType, result, 0L, if (isFirstAttempt == 1) 0 else 1)
        }
    }

    /**
     * Connects the question view to the fragment: onResult reports and animates, onTimeoutChanged
     * and onClear play feedback, and onAnswer ends the suspended askQuestion with the answer pair.
     */
    class QuestionCallback(
        private val continuation: Continuation<Pair<Any?, Any?>?>,
        private val fragment: BattleFragment,
        private val questionView: ArenaQuestionView<*, *>,
        private val job: Job
    ) : AnswerCallback<Any> {

        /**
         * The index is reported 1-based, so the first question is 1.
         */
        override fun onResult(isCorrect: Boolean, isTimeOut: Boolean) {
            // 上报题目状态
            fragment.reporter.report(
                roundId = fragment.shareInterface.roundId.toString(),
                qId = fragment.dataInterface.questionId.toString(),
                index = fragment.dataInterface.index + 1,
                category = fragment.dataInterface.category,
                result = if (isCorrect) "right" else "wrong",
                questionType = fragment.dataInterface.questionType,
                isFirstAttempt = if (isTimeOut) 0 else 1
            )
            if (isCorrect) {
                fragment.dataInterface.release()
                // Launched and not awaited, so the animation overlaps the rest of the round.
                fragment.batterAnimationJob = fragment.lifecycleScope.launch {
                    fragment.battleAnimator.animateBatter(
                        layout = fragment.rootLayout,
                        questionViewY = questionView.getBatterAnimationY(),
                        batterY = fragment.dataInterface.batterY
                    )
                }
            } else {
                fragment.dataInterface.showResult()
            }
        }

        /**
         * Shows a green ring on the child's avatar when isRight and a red one otherwise; launched,
         * so the view's callback returns at once.
         */
        override fun onTimeoutChanged(isRight: Boolean) {
            fragment.lifecycleScope.launch {
                if (isRight) {
                    fragment.battleAnimator.animateAnswerFeedback(
                        layout = fragment.rootLayout,
                        view = fragment.ivAvatarLeft,
                        isCorrect = true,
                        feedbackType = BattleAnimator.ANSWER_FEEDBACK_GREEN_RING
                    )
                } else {
                    fragment.battleAnimator.animateAnswerFeedback(
                        layout = fragment.rootLayout,
                        view = fragment.ivAvatarLeft,
                        isCorrect = false,
                        feedbackType = BattleAnimator.ANSWER_FEEDBACK_RED_RING
                    )
                }
            }
        }

        /**
         * Shows flame feedback on the rival's avatar.
         */
        override fun onClear() {
            fragment.lifecycleScope.launch {
                fragment.battleAnimator.animateAnswerFeedback(
                    layout = fragment.rootLayout,
                    view = fragment.ivAvatarRight,
                    isCorrect = false,
                    feedbackType = BattleAnimator.ANSWER_FEEDBACK_FLAME
                )
            }
        }

        override fun onAnswer(answer: Any, rivalAnswer: Any?) {
            Logger2.info("BattleFragment", "onUserFinishQuestion")
            // Cancelling the job stops the timer through its completion handler.
            if (job.isActive) {
                job.cancel()
            }
            // Resumes the suspended askQuestion. A continuation can be resumed only once, so a
            // second onAnswer for the same question throws.
            continuation.resume(answer to rivalAnswer)
        }
    }

    /**
     * Reports only the ids, index and difficulty; difficulty is dropped by the reporter, result
     * falls back to empty and questionType to 0.
     */
    class ContinueClickListener(private val fragment: BattleFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.reporter.report(
                roundId = fragment.shareInterface.roundId.toString(),
                qId = fragment.dataInterface.questionId.toString(),
                index = fragment.dataInterface.index + 1,
                difficulty = fragment.dataInterface.difficulty
            )
            fragment.lifecycleScope.launch {
                fragment.cancelDialog()
                fragment.shareInterface.next()
            }
        }
    }

    class CloseClickListener(private val fragment: BattleFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.lifecycleScope.launch {
                fragment.cancelDialog()
            }
        }
    }
}
