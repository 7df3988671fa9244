/*
 * Drives the screen side of an arena battle. The presenter calls the view methods to show
 * question-type intros, swap question cards, flash feedback, run the timer and play the settlement
 * coin animations. The fragment reports answers, timer ticks and animation ends back to the
 * presenter. Question cards are double-buffered: each showQuestionView call reuses the card
 * preloaded for this question and preloads one for the next. Most visual steps are delayed through
 * the handler, and onDestroy clears every posted callback and stops the timer.
 */
package com.renrazo.campai.game.arena.battle

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.ArenaMainActivity
import com.renrazo.campai.game.arena.audio.AudioPlayer
import com.renrazo.campai.game.arena.data.question.QuestionDetail
import com.renrazo.campai.game.arena.manager.ArenaDataManager
import com.renrazo.campai.game.arena.question.ArenaQuestionView
import com.renrazo.campai.game.arena.question.QuestionCallback
import com.renrazo.campai.game.arena.widget.TimerView
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.dialog.ConfirmDialog
import com.renrazo.campai.guix.motion.LandingFinishView
import com.renrazo.campai.guix.motion.TransitionListener
import com.renrazo.campai.guix.motion.ViewTransitioner
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.FlipAnimation
import com.renrazo.campai.guix.widget.OnDismissListener
import com.renrazo.campai.xspace.audio.AudioEffectEvent
import com.renrazo.campai.xspace.audio.AudioEffectPlayer
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.campai.xspace.XSpaceNavigator
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.ss.android.messagebus.BusProvider

class BattleFragment : BaseFragment<BattlePresenter>(), BattleView {

    private var questionView: ArenaQuestionView? = null
    private var pendingQuestionView: ArenaQuestionView? = null
    private var isPaused = false

    /**
     * Only the end event matters. It fires when the question-type background finishes fading in,
     * and the presenter is notified 1500 ms after that.
     */
    val animationEndListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animator: Animator) {
            handler?.postDelayed({
                presenter?.onQuestionTypeShown()
            }, 1500)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }

    }

    /**
     * Reuses the back-press path, so this shows the quit dialog when a context is attached and
     * always returns true.
     */
    override fun isLoginRequired(): Boolean = handleBackPress()

    /**
     * Sets up the toolbar and avatars, hides the question area and connects the timer to the
     * presenter; timerView stays null until this runs.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        this.view?.findViewById<CommonToolbarLayout>(R.id.ej)?.setIsLightStatusBar(false)
        this.view?.findViewById<CommonToolbarLayout>(R.id.ej)?.setLeftIcon(R.drawable.r1, object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                handleBackPress()
            }
        })
        context?.let {
            this.view?.findViewById<CommonToolbarLayout>(R.id.ej)?.getTextView(CommonToolbarLayout.ToolbarAlignType.CENTER)?.setTextColor(ContextCompat.getColor(it, R.color.sl))
        }

        // An avatar loads only when both the user info and its avatarUrl are non-null; otherwise
        // the image view is left untouched.
        val selfUser = ArenaDataManager.instance.getSelfInfo()
        selfUser?.let {
            it.avatarUrl?.let { avatar ->
                ImageLoaderUtils.loadRoundImage(this.view?.findViewById<EZImageView>(R.id.e6), avatar, 8f)
            }
        }
        val opponentUser = ArenaDataManager.instance.getOpponentInfo()
        opponentUser?.let {
            it.avatarUrl?.let { avatar ->
                ImageLoaderUtils.loadRoundImage(this.view?.findViewById<EZImageView>(R.id.e7), avatar, 8f)
            }
        }
        // The question index is static on ArenaQuestionView, so it is shared by all cards and
        // restarts at 0 for each battle view.
        ArenaQuestionView.setQuestionIndex(0)
        // The question area starts fully transparent and becomes visible only when
        // showQuestionView runs with showAnimation true and calls fadeQuestionIn.
        this.view?.findViewById<ConstraintLayout>(R.id.a25)?.alpha = 0f
        timerView = view?.findViewById(R.id.a8h)
        // Timer completion and each tick go straight to the presenter, which decides how to react.
        timerView?.setOnTimerListener(object : TimerView.OnTimerListener {
            override fun onTimerFinish() {
                presenter?.onTimeUp()
            }

            override fun onTimerTick(time: Int) {
                presenter?.onTimerTick(time)
            }
        })
    }

    override fun createPresenter(context: Context) = BattlePresenter(context)

    override fun getLayoutId() = R.layout.ah

    override fun initData() {
    }

    override fun setToolbarTitle(progress: String) {
        view?.findViewById<CommonToolbarLayout>(R.id.ej)?.setTitle(progress)
    }

    /**
     * Fades the questions out, then after 400 ms picks a background (type 1 versus any other),
     * plays the Lottie animation and sound, and fades the background in over 200 ms. The end
     * listener adds 1500 ms, so the presenter hears onQuestionTypeShown about 400 + 200 + 1500 =
     * 2100 ms after this call.
     */
    override fun showQuestionType(questionType: Int) {
        com.ss.android.agilelogger.a_2.a("arenaLog", "showQuestionTypeAnimation questionType $questionType")
        fadeQuestionOut()
        view?.findViewById<View>(R.id.dk)?.visibility = View.VISIBLE
        // Made visible but transparent so the delayed animation can fade it from 0 to 1.
        view?.findViewById<View>(R.id.dk)?.alpha = 0f
        if (questionType == 1) {
            view?.findViewById<View>(R.id.dk)?.setBackgroundResource(R.drawable.od)
        } else {
            view?.findViewById<View>(R.id.dk)?.setBackgroundResource(R.drawable.oc)
        }
        handler?.postDelayed({
            view?.findViewById<LottieAnimationView>(R.id.r1)?.visibility = View.VISIBLE
            view?.findViewById<LottieAnimationView>(R.id.r1)?.playAnimation()
            view?.findViewById<View>(R.id.dk)?.animate()?.alpha(1.0f)
                    ?.setInterpolator(DecelerateInterpolator(2f))?.setDuration(200)?.setListener(animationEndListener)
            BusProvider.post(AudioEffectEvent(
                    AudioPlayEntity("audio/question_type_animation.mp3", AudioPlaySource.ASSET)))
        }, 400)
    }

    private fun fadeQuestionOut() {
        view?.findViewById<ConstraintLayout>(R.id.a25)?.animate()?.alpha(0f)
                ?.setInterpolator(DecelerateInterpolator(2f))?.setDuration(200)
    }

    private fun fadeQuestionIn() {
        view?.findViewById<ConstraintLayout>(R.id.a25)?.animate()?.alpha(1.0f)
                ?.setInterpolator(DecelerateInterpolator(2f))?.setDuration(200)
    }

    /**
     * With showAnimation true, hides the intro overlay and fades the question area back in before
     * the cards are rebuilt.
     */
    override fun showQuestionView(context: Context, showAnimation: Boolean, currentPosition: Int,
                                  currentQuestionDetail: QuestionDetail, nextQuestionDetail: QuestionDetail?) {
        com.ss.android.agilelogger.a_2.a("arenaLog", "showQuestionView currentPosition $currentPosition")
        if (showAnimation) {
            view?.findViewById<LottieAnimationView>(R.id.r1)?.visibility = View.GONE
            view?.findViewById<View>(R.id.dk)?.visibility = View.GONE
            fadeQuestionIn()
        }
        view?.findViewById<FrameLayout>(R.id.a29)?.removeAllViews()
        // The outgoing card stops observing the lifecycle before it is replaced; the context must
        // be a LifecycleOwner or the cast throws.
        questionView?.let {
            (context as LifecycleOwner).lifecycle.removeObserver(it)
        }
        // Promotes the card preloaded on the previous call, which already holds this question's
        // content; it is rebound below with the real callback.
        if (pendingQuestionView != null) {
            questionView = pendingQuestionView
            pendingQuestionView = null
        } else {
            questionView = ArenaQuestionView(context)
        }
        (context as LifecycleOwner).lifecycle.addObserver(questionView!!)
        // Preloads the next card with a null callback, so answers cannot be reported from it until
        // it is promoted and rebound.
        if (nextQuestionDetail != null) {
            pendingQuestionView = ArenaQuestionView(context)
            pendingQuestionView?.bindQuestion(currentPosition, nextQuestionDetail, null)
        } else {
            pendingQuestionView = null
        }
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The preloaded card is added first, so the current card, added after it, is drawn on top
        // in the FrameLayout until the transition swaps them.
        if (pendingQuestionView != null) {
            view?.findViewById<FrameLayout>(R.id.a29)?.addView(pendingQuestionView, layoutParams)
        }
        view?.findViewById<FrameLayout>(R.id.a29)?.addView(questionView, layoutParams)
        questionView?.bindQuestion(currentPosition, currentQuestionDetail, questionCallback)
        // isPaused, kept by onStop and onResume, tells the new card whether to begin paused.
        questionView?.startAnswer(isPaused)
        questionView?.setOnClickListener(QuestionClickListener)
        // The reset is posted to the next loop pass, so it always runs before the delayed
        // startTimer below.
        handler?.post {
            timerView?.resetTimer()
        }
        // The timer starts 100 ms after this call, or 1500 ms when the question sets needDelay.
        var delayTime = 100L
        if (currentQuestionDetail.needDelay) {
            delayTime = 1500L
        }
        handler?.postDelayed({ startTimer() }, delayTime)
    }

    /**
     * Marks the fragment as paused so any card created while stopped starts paused.
     */
    override fun onStop() {
        super.onStop()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Both answer events trigger the same presenter call; correctness and counts are not used
     * here.
     */
    private val questionCallback = object : QuestionCallback {
        override fun onAnswerSubmitted(isCorrect: Boolean, correctCount: Int, incorrectCount: Int) {
            presenter?.onQuestionAnswered()
        }

        override fun onAnswerFinished(userInteraction: Boolean) {
            presenter?.onQuestionAnswered()
        }
    }

    /**
     * When no preloaded card exists, no transition or sound runs and only the optional presenter
     * notification happens.
     */
    override fun showAnswerResult(isCorrect: Boolean, notifyPresenter: Boolean) {
        if (notifyPresenter) {
            presenter?.onAnswerShown()
        }
        if (pendingQuestionView != null) {
            // Swaps the current card for the preloaded one, styled by isCorrect with a 20 dp
            // offset; the presenter hears onAnswerShown again when the transition ends.
            ViewTransitioner.switchViews(questionView!!, pendingQuestionView!!, isCorrect,
                    object : TransitionListener {
                        override fun onTransitionEnd(firstView: View, secondView: View) {
                            presenter?.onAnswerShown()
                        }

                        override fun onTransitionStart() {
                            AudioPlayer.play(
                                    if (isCorrect)
                                        "audio/question_card_right.mp3"
                                    else
                                        "audio/question_card_wrong.mp3")
                        }
                    }, DimenUtils.dp2px(20))
        }
    }

    override fun updateQuestionProgress(finishedCount: Int) {
        questionView?.showRightAnimation(finishedCount)
    }

    /**
     * The overlay fades in over 200 ms and fades out 1500 ms after this call; flashHintView
     * follows the same timing.
     */
    override fun showFeedbackBackground(isWin: Boolean) {
        view?.findViewById<View>(R.id.acb)?.setBackgroundResource(if (isWin)
            R.drawable.nd
        else
            R.drawable.ne)
        view?.findViewById<View>(R.id.acb)?.animate()?.alpha(1.0f)
                ?.setInterpolator(DecelerateInterpolator(2f))?.setDuration(200)
        handler?.postDelayed({
            view?.findViewById<View>(R.id.acb)?.animate()?.alpha(0.0f)
                    ?.setInterpolator(DecelerateInterpolator(2f))?.setDuration(200)
        }, 1500)
    }

    override fun flashHintView() {
        view?.findViewById<View>(R.id.a3i)?.animate()?.alpha(1.0f)
                ?.setInterpolator(DecelerateInterpolator(2f))?.setDuration(200)
        handler?.postDelayed({
            view?.findViewById<View>(R.id.a3i)?.animate()?.alpha(0.0f)
                    ?.setInterpolator(DecelerateInterpolator(2f))?.setDuration(200)
        }, 1500)
    }

    /**
     * Reveals all results on the current card, then starts the coin fly 1000 ms later if a context
     * is still attached.
     */
    override fun onBattleSettled(selfCoin: Int, selfAddCoin: Int, opponentCoin: Int, opponentAddCoin: Int, totalCount: Int) {
        questionView?.showAllResult()
        handler.postDelayed({
            context?.let {
                playCoinFly(it, selfCoin, selfAddCoin, opponentCoin, opponentAddCoin)
            }
        }, 1000)
    }

    /**
     * Returns true whether or not a dialog could be shown, so the back press always counts as
     * handled.
     */
    fun handleBackPress(): Boolean {
        context?.let {
            showQuitDialog(it)
        }
        return true
    }

    /**
     * Aims the flip animation at the on-screen centre of the lw view. For example, a location of
     * (100, 400) and a size of 80 × 60 gives the point (140, 430).
     */
    private fun playCoinFly(context: Context, selfCoin: Int, selfAddCoin: Int, opponentCoin: Int, opponentAddCoin: Int) {
        val location = IntArray(2)
        view?.findViewById<View>(R.id.lw)?.getLocationOnScreen(location)
        val point = Point(location[0] + view?.findViewById<View>(R.id.lw)!!.width / 2,
                location[1] + view?.findViewById<View>(R.id.lw)!!.height / 2)
        // Declared before construction so the dismiss listener can remove this same instance from
        // its container.
        var flip: FlipAnimation? = null
        flip = FlipAnimation(
                context, point, selfAddCoin, object : OnDismissListener {
            // On dismiss, removes the flip view and plays the landing effect on two views at once.
            // After 250 ms it counts both coin labels up.
            override fun onDismiss() {
                view?.findViewById<FrameLayout>(R.id.a3s)?.removeView(flip)
                handler?.postDelayed({
                    // 增加金币个数计数动画效果
                    view?.findViewById<TextView>(R.id.a_t)?.let {
                        runCoinCountAnimation(it, selfCoin, selfAddCoin)
                    }

                    view?.findViewById<TextView>(R.id.aaf)?.let {
                        runCoinCountAnimation(it, opponentCoin, opponentAddCoin)
                    }
                }, 250)
                view?.findViewById<View>(R.id.ly)?.let {
                    LandingFinishView.play(it)
                }
                view?.findViewById<View>(R.id.lw)?.let {
                    LandingFinishView.play(it)
                }
            }

        }, true)
        // Must be attached before play() so the animation has a parent to draw in.
        view?.findViewById<FrameLayout>(R.id.a3s)?.addView(flip)
        AudioEffectPlayer.playCoinEffect()
        flip.play()
    }

    /**
     * 增加金币个数计数动画效果
     */
    private fun runCoinCountAnimation(view: TextView, start: Int, increment: Int) {
        // Counts from start to start + increment at 50 ms per coin. For example, 120 with 10 added
        // counts up to 130 over 500 ms; an increment of 0 gives a zero duration and simply shows
        // start.
        val valueAnimator = ValueAnimator.ofInt(start, start + increment)
        valueAnimator.duration = increment * 50L // 动画时长
        valueAnimator.addUpdateListener(CoinCountUpdater(view)) //将属性值添加到监听器中
        valueAnimator.start()
    }

    /**
     * Finishes the host activity first, then opens the result route only when battle results
     * exist; the context must be an Activity.
     */
    override fun exitBattle() {
        com.ss.android.agilelogger.a_2.a("arenaLog", "finishBattle")
        (context as Activity).finish()
        if (ArenaDataManager.instance.getBattleResults().isNotEmpty()) {
            XSpaceNavigator.open(context, "//game/arena_result")
        }
    }

    override fun updateTimer(totalTime: Int, countDown: Int) {
        timerView?.setTimerConfig(totalTime, countDown)
    }

    fun startTimer() {
        timerView?.startTimer()
    }

    override fun pauseTimer() {
        timerView?.cancelTimer()
    }

    /**
     * Nullable and assigned in initViews, so timer calls made before that do nothing.
     */
    var timerView: TimerView? = null

    /**
     * Kept so onDestroy can dismiss the dialog if it is still open.
     */
    var quitDialog: ConfirmDialog? = null

    /**
     * Removing every handler callback stops delayed intro, feedback, coin and timer-start posts
     * from touching views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        pauseTimer()
        quitDialog?.dismiss()
        view?.findViewById<LottieAnimationView>(R.id.r1)?.cancelAnimation()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * The dialog cannot be cancelled by touching outside it. On confirm it stops the timer, quits
     * the battle in the data manager and asks the host to show the entrance fragment, so the
     * context must be an ArenaMainActivity. The cancel listener does nothing itself.
     */
    private fun showQuitDialog(context: Context) {
        quitDialog = ConfirmDialog(context, View.OnClickListener {
            com.ss.android.agilelogger.a_2.a("arenaLog", "back confirm")
            pauseTimer()
            ArenaDataManager.instance.quitBattle()
            (context as ArenaMainActivity).showEntranceFragment()
        }, DialogCancelListener, "认输后无法得到本轮的金币哦！", "",
                confirmText = "我要认输", cancelText = "继续比赛", cancelable = false)
        quitDialog?.show()
    }

    /**
     * Does nothing on click, but setting any click listener makes the card clickable, so its taps
     * are consumed rather than passed to the preloaded card beneath.
     */
    internal object QuestionClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    internal object DialogCancelListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
