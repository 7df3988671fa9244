/*
 * Builds the end-of-match result page for two players. It reads the race result kept in an
 * activity-scoped view model and maps its raceResult code to WIN, TIE or LOSE. It then fills each
 * player's coin, rank and avatar views, the navigation buttons and the outcome sound. Control runs
 * from onViewCreated to setupLayout, then showResult, then bindResult, which binds the buttons and
 * then bindResultViews. That ends in runResultAnimation, which posts a pass that fits the content
 * to the screen and starts three concurrent animators. Views come through findCachedViewById,
 * whose cache is cleared in onDestroyView, and every method first asks PatchProxy.proxy and
 * returns at once when it reports isSupported.
 */
package com.bytedance.eai.game.arena.result

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.eai.arch.common.getScreenHeight
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.game.arena.ArenaEventTracker
import com.bytedance.eai.game.arena.ArenaMainViewModel
import com.bytedance.eai.game.arena.result.widget.ArenaAnimationHeadView
import com.bytedance.eai.game.arena.result.widget.ArenaUserResultView
import com.bytedance.eai.game.arena.result.widget.ResultMode
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.shape.ShapeButton
import com.bytedance.eai.uikit.util.StatusBarHeightUtil
import com.bytedance.eai.uikit.util.StatusBarUtils
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import java.util.HashMap

/**
 * The layout from getContentViewLayoutId must hold every id looked up here. Plain `as` casts throw
 * when an id is missing or has another type; only the `as X?` lookups followed by ?. or ?:
 * tolerate absence.
 */
class BattleResultFragment : BaseFragment() {

    companion object{
        /**
         * Shared by every PatchProxy.proxy guard in this class, including those inside its
         * anonymous listeners and runnables.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set in bindResultViews and read when the head animation ends, to start the coin animation.
     * It stays null if bindResultViews never ran, and the ?. call is then skipped.
     */
    var userResultView: ArenaUserResultView? = null
    var opponentResultView: ArenaUserResultView? = null
    /**
     * Status bar height, or 40.toPx(), plus 44.toPx(). Computed in setupLayout and applied as the
     * top padding of the da container.
     */
    private var topPadding = 0
    /**
     * Null when onCreate found no context. Every playback call goes through ?., so sounds are then
     * skipped.
     */
    var audioEffectObserver :EffectObserver? = null

    /**
     * Comes from the activity's ViewModelProvider, so it is the instance that other fragments of
     * the same activity share, carrying roundState. Because it is lazy, requireActivity() runs on
     * first use, which must come after the fragment is attached.
     */
    private val viewModel by lazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11453)
        if (result.isSupported) {
            return@lazy result.result as ArenaMainViewModel
        }
        ViewModelProvider(requireActivity()).get(ArenaMainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 11456).isSupported) {
            return
        }
        var context : Context?
        super.onCreate(savedInstanceState)
        // Fills the shared view model from the activity intent and saved state before any view
        // reads roundState.
        viewModel.parseArguments(activity?.intent, savedInstanceState)
        context = getContext()
        if (context != null){
            var lifecycle = getLifecycle()
            // Bound to this fragment's lifecycle.
            audioEffectObserver = EffectObserver(context, lifecycle)
        } else {
            audioEffectObserver = null
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 11460).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // setupLayout runs first, so padding and button widths are in place before binding makes
        // the containers visible.
        setupLayout()
        showResult()
    }


    private fun showResult() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11464).isSupported) {
            return
        }
        // A null result still renders the page, by binding a freshly built response; every nested
        // field read later is null-checked and given a default.
        if (viewModel.roundState.result == null) {
            bindResult(RespOfFinishKnowledgeRace())
        } else {
            bindResult(viewModel.roundState.result!!)
        }
    }


    private fun bindResult(respOfFinishKnowledgeRace: RespOfFinishKnowledgeRace){

        if (PatchProxy.proxy(arrayOf(respOfFinishKnowledgeRace), this, changeQuickRedirect, false, 11469).isSupported) {
            return
        }
        // Logs the page with the view model's duration as a string and the raw raceResult code.
        ArenaEventTracker.logResultPage(viewModel.getDuration().toString(),"answer_arena_result",respOfFinishKnowledgeRace.raceResult)
        StatusBarUtils.setStatusBarLightMode(activity?.window, false)
        bindButtons(respOfFinishKnowledgeRace)
        (findCachedViewById(R.id.ct) as ConstraintLayout).visibility = View.VISIBLE
        (findCachedViewById(R.id.da) as LinearLayout).visibility = View.VISIBLE
        (findCachedViewById(R.id.ym) as FrameLayout).visibility = View.VISIBLE
        // Comes after the three containers are made visible, because the animation pass it
        // schedules reads their heights.
        bindResultViews(respOfFinishKnowledgeRace)


    }

    private fun setupLayout(){

        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11458).isSupported) {
            return
        }
        // The real status bar height is used only when the status bar can be translucent;
        // otherwise a fixed 40.toPx() stands in.
        val topHeight = if(StatusBarUtils.isTranslucentStatusBarSupported()){
            StatusBarHeightUtil.getStatusBarHeight(requireContext())
        }else {
            40.toPx()
        }

        // Example: a status bar of 72 px and 44.toPx() of 132 px give a topPadding of 204.
        topPadding = topHeight + 44.toPx()

        (findCachedViewById(R.id.da) as LinearLayout?)?.setPadding(0, topPadding, 0, 0)

        (findCachedViewById(R.id.d4) as CommonToolbarLayout).setCloseButton(R.drawable.ii,
                object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View?) {
                        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 11448).isSupported) {
                            return
                        }
                        activity?.finish()
                    }
                })

        // Half the screen width plus 12.5.toPx(). fi gets the full value, gk is 36.toPx() narrower
        // and gj is 40.toPx() narrower. Example: a 1080 px screen with 12.5.toPx() equal to 37
        // gives 577.
        val buttonWidth = getScreenWidth() / 2 + 12.5.toPx()

        (findCachedViewById(R.id.gk) as ConstraintLayout).let {
            // The params are edited and then reassigned, because reassigning layoutParams is what
            // requests a relayout with the new width.
            val layoutParams = it.layoutParams
            layoutParams.width = buttonWidth - 36.toPx()
            it.layoutParams = layoutParams
        }

        (findCachedViewById(R.id.gj) as TextView).let {
            val layoutParams = it.layoutParams
            layoutParams.width = buttonWidth - 40.toPx()
            it.layoutParams = layoutParams
        }

        (findCachedViewById(R.id.fi) as ShapeButton).let {
            val layoutParams = it.layoutParams
            layoutParams.width = buttonWidth
            it.layoutParams = layoutParams
        }

    }

    private fun bindButtons(result: RespOfFinishKnowledgeRace) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 11462).isSupported) {
            return
        }
        (findCachedViewById(R.id.d4) as CommonToolbarLayout).getTextViewAt(1).apply {
            val textColor = ContextCompat.getColor(getAppContext(), R.color.rl)
            setTextColor(textColor)
            text = result.leaderboardView?.text ?: "查看排行榜"
            setPadding(0, 0, 20.toPx(), 1.toPx())
            visibility = View.VISIBLE
            setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 11449).isSupported) {
                        return
                    }
                    // Passes the leaderboard schema, or an empty string when none came back, to
                    // i.a and calls a() on what it returns.
                    i.a(requireContext(), result.leaderboardView?.schema ?: "").apply {
                        a()
                    }
                }
            })
        }

        (findCachedViewById(R.id.gj) as TextView).apply {
            text = result.returnHomeButton?.text ?: "返回首页"
            setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 11450).isSupported) {
                        return
                    }
                    // Same pattern with the return-home schema; this button does not finish the
                    // activity.
                    i.a(requireContext(), result.returnHomeButton?.schema ?: "").apply {
                        a()
                    }
                }
            })
        }

        (findCachedViewById(R.id.fi) as ShapeButton).apply {
            // Server text, or a fixed fallback label.
            text = result.oneMoreButton?.text ?: "再来一局"
            setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 11451).isSupported) {
                        return
                    }
                    i.a(requireContext(), result.oneMoreButton?.schema ?: "").apply {
                        a()
                    }
                    // Unlike the other two buttons, this one also finishes the activity after
                    // routing, so the result page closes.
                    activity?.finish()
                }
            })
        }
    }

    private fun bindResultViews(result: RespOfFinishKnowledgeRace) {

        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 11463).isSupported) {
            return
        }


        var calculateMode : CalculateMode

        // alj holds the player's column and a3d the opponent's. Both contain the same child ids
        // (nj, a6a, a8g, ae7, a8e), so children are looked up on each container and not through
        // the id-keyed cache, which would return one view for both.
        val userResultRepo = findCachedViewById(R.id.alj)!!
        val userHeadView = userResultRepo.findViewById<ArenaAnimationHeadView>(R.id.ae7).apply {
            visibility = View.VISIBLE
        }
        // 1 maps to WIN, 2 to TIE and 3 to LOSE. Any other code, including whatever an empty
        // response carries, falls back to TIE.
        calculateMode = when(result.raceResult){
           1 ->{
                CalculateMode.WIN
           }
           2 ->{
               CalculateMode.TIE
           }
           3 ->{
               CalculateMode.LOSE
           }
           else ->{
               CalculateMode.TIE
           }
        }
        userResultRepo.visibility =View.VISIBLE
        // Binds round coins and reward coins, each defaulting to 0 when the info is absent.
        userResultRepo.findViewById<ArenaUserResultView>(R.id.nj).apply {
                bind(R.drawable.tp, "本轮金币", result.myResultInfo?.raceCoin ?: 0, result.myResultInfo?.rewardCoin ?: 0)
        }
        // Kept so that animateUserResult can start the coin count once the head animation ends.
        userResultView = userResultRepo.findViewById(R.id.nj)

        userResultRepo.findViewById<ArenaUserResultView>(R.id.a6a).apply {
            visibility = View.VISIBLE
            // Nothing is bound when the rank is null. A rank above 999 binds -1 instead, so 1200
            // binds -1 and 42 binds 42.
            result.myResultInfo?.currentRankShow?.let {
                if (it.toInt() > 999) {
                    bind(R.drawable.tq, "本月排名", -1)
                } else {
                    bind(R.drawable.tq, "本月排名", it.toInt())
                }
            }
        }

        // Shows a8g when round plus reward coins reach 500: 300 + 200 shows it, while 300 + 150
        // hides it. INVISIBLE, not GONE, keeps the space it takes.
        if((result.myResultInfo?.raceCoin?:0) + (result.myResultInfo?.rewardCoin?:0) >= 500){
            userResultRepo.findViewById<FrameLayout>(R.id.a8g).visibility = View.VISIBLE
        }else{
            userResultRepo.findViewById<FrameLayout>(R.id.a8g).visibility = View.INVISIBLE
        }

        // Same coin binding and 500 threshold for the opponent; the opponent gets no rank view.
        val opponentResultRepo = findCachedViewById(R.id.a3d)!!
        opponentResultRepo.findViewById<ArenaUserResultView>(R.id.nj).apply {
                bind(R.drawable.tp, "本轮金币", result.competitorResultInfo?.raceCoin ?: 0, result.competitorResultInfo?.rewardCoin ?: 0)
        }
        opponentResultView = opponentResultRepo.findViewById(R.id.nj)
        opponentResultRepo.visibility = View.VISIBLE

        if((result.competitorResultInfo?.raceCoin?:0) + (result.competitorResultInfo?.rewardCoin?:0) >= 500){
            opponentResultRepo.findViewById<FrameLayout>(R.id.a8g).visibility = View.VISIBLE
        }else{
            opponentResultRepo.findViewById<FrameLayout>(R.id.a8g).visibility = View.INVISIBLE
        }


        when (calculateMode) {
            CalculateMode.WIN -> {
                // WIN only: shows a69 and pulls a8e up with a negative top margin. The cast
                // requires a8e's parent to be a LinearLayout.
                findCachedViewById(R.id.a69)!!.visibility = View.VISIBLE
                userResultRepo.findViewById<ArenaAnimationHeadView>(R.id.ae7).showResult(result.myResultInfo?.userBaseInfo?.avatar?.imageUrl ?: "", ResultMode.WIN)
                opponentResultRepo.findViewById<ArenaAnimationHeadView>(R.id.ae7).showResult(result.competitorResultInfo?.userBaseInfo?.avatar?.imageUrl ?: "", ResultMode.OTHER_LOSE)
                userResultRepo.findViewById<ConstraintLayout>(R.id.a8e).apply {
                    val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = -35
                    this.layoutParams = layoutParams
                }

                // Each outcome plays its own asset sound 100 ms later, posted on the root view. If
                // the view is already gone, no sound is scheduled.
                view?.postDelayed({
                    audioEffectObserver?.playEvent(AudioEffectEvent(AudioEntity("audio/arena_win.mp3", AudioPlaySource.ASSET)))
                },100)

                // WIN and TIE animate only the player's head; LOSE also passes the opponent's
                // head, so both heads get progress updates.
                runResultAnimation(userResultRepo, userHeadView, calculateMode)
            }
            CalculateMode.LOSE -> {

                userResultRepo.findViewById<ArenaAnimationHeadView>(R.id.ae7).showResult(result.myResultInfo?.userBaseInfo?.avatar?.imageUrl ?: "", ResultMode.LOSE)
                opponentResultRepo.findViewById<ArenaAnimationHeadView>(R.id.ae7).showResult(result.competitorResultInfo?.userBaseInfo?.avatar?.imageUrl ?: "", ResultMode.OTHER_WIN)

                view?.postDelayed({
                    audioEffectObserver?.playEvent(AudioEffectEvent(AudioEntity("audio/arena_lose.mp3", AudioPlaySource.ASSET)))
                },100)

                runResultAnimation(userResultRepo, userHeadView, calculateMode, opponentResultRepo.findViewById(R.id.ae7))
            }
            CalculateMode.TIE -> {
                userResultRepo.findViewById<ArenaAnimationHeadView>(R.id.ae7).showResult(result.myResultInfo?.userBaseInfo?.avatar?.imageUrl ?: "", ResultMode.NORMAL)
                opponentResultRepo.findViewById<ArenaAnimationHeadView>(R.id.ae7).showResult(result.competitorResultInfo?.userBaseInfo?.avatar?.imageUrl ?: "", ResultMode.NORMAL)
                // TIE gives the player's column half the screen height.
                userResultRepo.layoutParams.height = getScreenHeight() / 2

                view?.postDelayed({
                    audioEffectObserver?.playEvent(AudioEffectEvent(AudioEntity("audio/arena_draw.mp3", AudioPlaySource.ASSET)))
                },100)

                runResultAnimation(userResultRepo, userHeadView, calculateMode)
            }
        }
    }


    private fun runResultAnimation(view: View, userHead: ArenaAnimationHeadView, mode: CalculateMode, opponentHead: ArenaAnimationHeadView? = null) {

        if (PatchProxy.proxy(arrayOf(view, userHead, mode, opponentHead), this, changeQuickRedirect, false, 11466).isSupported) {
            return
        }
        // Deferred with post so that the heights read below come from a later turn of the main
        // thread, after the visibility and size changes made during binding have gone through
        // layout.
        view.post(
                object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11452).isSupported) {
                            return
                        }
                        findCachedViewById(R.id.es)!!.let {
                            // es and el each get half of the screen height minus 110.toPx().
                            it.layoutParams.height = (getScreenHeight() - 110.toPx()) / 2
                        }
                        findCachedViewById(R.id.el)!!.let {
                            it.layoutParams.height = (getScreenHeight() - 110.toPx()) / 2
                        }
                        // The most height the result container may take: the screen height minus
                        // 200.toPx().
                        val animationContainerHeight = getScreenHeight() - 200.toPx()

                        // TIE skips fitting entirely.
                        if (mode != CalculateMode.TIE) {
                            val container: LinearLayout
                            val containerHeight: Float
                            if (mode == CalculateMode.WIN) {
                                // WIN adds bottom padding to alj and treats da as 110.toPxF()
                                // shorter than it is.
                                findCachedViewById(R.id.alj)!!.setPadding(0, 0, 0, 20.toPx())
                                container = findCachedViewById(R.id.da) as LinearLayout
                                containerHeight = container.height - 110.toPxF()



                            } else {
                                // LOSE pads the player's head instead and uses da's full height.
                                userHead.setPadding(0, 0, 0, 12.toPx())
                                container = findCachedViewById(R.id.da) as LinearLayout
                                containerHeight = container.height.toFloat()

                            }


                            // Shrink the result container so that it fits into the available height
                            if (containerHeight > animationContainerHeight) {
                                val translationY = container.translationY
                                // Scaling is around the view's pivot, which defaults to its
                                // center, so the top moves down by half the lost height; the shift
                                // of deltaSize / 2 puts it back. Example: containerHeight 2000 and
                                // a limit of 1600 give a scale of 0.8, a deltaSize of 400 and a
                                // shift of 200 up.
                                val scale = animationContainerHeight / containerHeight
                                val deltaSize = containerHeight * (1 - scale)
                                container.translationY = translationY - deltaSize / 2
                                container.scaleX = scale
                                container.scaleY = scale
                            }

                        }

                        // The three animators start together and run at the same time: 300 ms of
                        // head progress, 500 ms of head size followed by coins, and 500 ms of
                        // background.
                        animateScore(userHead, mode, opponentHead)
                        animateUserResult(userHead, mode)
                        animateResultBackground(mode)
                    }
                }
        )
    }

    fun animateScore(userHead: ArenaAnimationHeadView, mode: CalculateMode, opponentHead: ArenaAnimationHeadView?) {
        if (PatchProxy.proxy(arrayOf(userHead, mode, opponentHead), this, changeQuickRedirect, false, 11459).isSupported) {
            return
        }
        // Drives the heads' progress from 0 to 1 over 300 ms.
        val scoreAnimatior = ValueAnimator.ofFloat(0f, 1.0f)
        scoreAnimatior.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 11443).isSupported) {
                    return
                }
                val fraction = animation.animatedValue as Float
                userHead.applyProgress(fraction)
                opponentHead?.applyProgress(fraction)
                // For WIN and LOSE, the x6 icon fades and grows alongside the heads.
                if (mode != CalculateMode.TIE) {
                    updateTieIcon(fraction)
                }
            }

        })
        scoreAnimatior.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 11444).isSupported) {
                    return
                }
                // Only a win plays the Lottie view tb, and only once progress has finished. The
                // nullable cast tolerates a missing tb.
                if(mode == CalculateMode.WIN) {
                    (findCachedViewById(R.id.tb) as LottieAnimationView?)?.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

        })
        scoreAnimatior.interpolator = BezierInterpolator.easeOutSmooth
        scoreAnimatior.duration = 300
        scoreAnimatior.start()
    }

    fun updateTieIcon(fraction: Float) {
        if (PatchProxy.proxy(arrayOf(fraction), this, changeQuickRedirect, false, 11454).isSupported) {
            return
        }
        // Returns quietly when x6 is not in the layout.
        val pkIcon = findCachedViewById(R.id.x6) as ImageView? ?: return
        // At fraction 0.5 the icon is half transparent at 1.25x its size; at 1 it is fully
        // transparent at 1.5x.
        pkIcon.alpha = 1 - fraction
        pkIcon.scaleX = 1 + 0.5f * fraction
        pkIcon.scaleY = 1 + 0.5f * fraction
    }

    fun animateUserResult(headView: ArenaAnimationHeadView, mode: CalculateMode) {

        if (PatchProxy.proxy(arrayOf(headView, mode), this, changeQuickRedirect, false, 11457).isSupported) {
            return
        }
        val bottomAnimatior = ValueAnimator.ofFloat(0f, 1.0f)
        // HeadAlphaUpdateListener forwards each value to the head's updateResultSize.
        bottomAnimatior.addUpdateListener(HeadAlphaUpdateListener(headView))
        bottomAnimatior.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 11446).isSupported) {
                    return
                }
                // Both players' coin counts start only after the 500 ms head animation completes.
                userResultView?.animateCoins()
                opponentResultView?.animateCoins()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })

        bottomAnimatior.interpolator = BezierInterpolator.easeInOutMild
        bottomAnimatior.duration = 500
        bottomAnimatior.start()

    }


    fun animateResultBackground(mode: CalculateMode) {
        if (PatchProxy.proxy(arrayOf(mode), this, changeQuickRedirect, false, 11470).isSupported) {
            return
        }
        val bgAnimatior = ValueAnimator.ofFloat(0f, 1.0f)
        // TIE and LOSE replace a8f's background before animating; WIN keeps the one from the
        // layout.
        if(mode == CalculateMode.TIE) {
            (findCachedViewById(R.id.a8f) as ConstraintLayout)
                    .background = ContextCompat.getDrawable(requireContext(), R.drawable.bd)
        } else if(mode == CalculateMode.LOSE){
            (findCachedViewById(R.id.a8f) as ConstraintLayout)
                    .background = ContextCompat.getDrawable(requireContext(), R.drawable.b8)
        }

        bgAnimatior.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 11447).isSupported) {
                    return
                }
                val fraction = animation.animatedValue as Float
                // Looked up on every frame through the cache, and the frame is skipped if ct is
                // absent.
                val bgContainer = findCachedViewById(R.id.ct) as ConstraintLayout? ?: return
                // WIN slides ct up by its full height and LOSE slides it down; TIE leaves it in
                // place, so for TIE the animator just runs out its 500 ms. Example: a height of
                // 800 at fraction 0.25 gives -200 for WIN and 200 for LOSE.
                if(mode == CalculateMode.WIN)
                    bgContainer.translationY = bgContainer.height * fraction * -1
                else if(mode == CalculateMode.LOSE)
                    bgContainer.translationY = bgContainer.height * fraction

            }
        })

        bgAnimatior.interpolator = BezierInterpolator.easeOutSmooth
        bgAnimatior.duration = 500
        bgAnimatior.start()
    }


    override fun getContentViewLayoutId(): Int {
        return R.layout.b8
    }

    /**
     * Maps ids to views for findCachedViewById. It is created on first lookup and emptied when the
     * view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedViewById(id: Int):View? {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 11468)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null)
            viewCache = HashMap()
        // A cached null counts as a miss, so an absent id is searched again on every call.
        var view = viewCache!![id]
        if (view == null) {
            // With no root view, before it exists or after it is destroyed, the method returns
            // null and caches nothing.
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11455).isSupported) {
            return
        }
        viewCache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11471).isSupported) {
            return
        }
        super.onDestroyView()
        // Clearing here keeps the cache from handing views of the destroyed hierarchy to a
        // recreated view.
        clearViewCache()
    }

}
