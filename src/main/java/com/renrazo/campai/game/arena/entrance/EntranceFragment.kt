/*
 * Drives the arena entrance screen through rank, match and battle stages, each shown when the
 * presenter calls its show method. Every stage method clears all pending callbacks on the
 * fragment's handler and inflates its own layout into one shared container in place of the
 * previous stage's. It then wires its views, posts a sound on the message bus and sets the toolbar
 * back icon. The timed steps (750 ms fade-in, 3000 ms match timeout, 2000 ms battle delay) all use
 * that handler, so a stage switch or onDestroy cancels any leftover timer. backButtonVisible ties
 * the toolbar icon state to handleBack.
 */
package com.renrazo.campai.game.arena.entrance

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.ArenaMainActivity
import com.renrazo.campai.game.arena.entrance.widget.ArenaAnimBackgroundView
import com.renrazo.campai.game.arena.entrance.widget.ArenaBattleView
import com.renrazo.campai.game.arena.entrance.widget.ArenaRankEntryView
import com.renrazo.campai.game.arena.entrance.widget.ArenaUserMatchView
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.lottie.LottieAnimations
import com.renrazo.campai.guix.motion.AnimationConfig
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.bytedance.eai.guix.widget.LoadingButton
import com.renrazo.campai.model.nano.RespOfGetArenaStartPageInfo
import com.renrazo.campai.model.nano.RespOfGetUserArenaMatchPlayers
import com.renrazo.campai.xspace.audio.AudioEffectEvent
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.ss.android.agilelogger.a_2
import com.ss.android.messagebus.BusProvider

class EntranceFragment : BaseFragment<EntrancePresenter>(), EntranceView {

    /**
     * Kept in step with the toolbar icon by setBackButtonVisible; handleBack finishes the activity
     * only while it is true, so it is false during the match and battle stages.
     */
    var backButtonVisible = true
    /**
     * Set only by showRankStage, so showLoading and hideLoading do nothing until the rank stage
     * has been shown.
     */
    var startButton: LoadingButton? = null
    /**
     * Holds the view that startRankEntryAnimation fades and slides in; showRankStage stops the
     * previous one's animation before pointing this at the new one.
     */
    var fadeView: View? = null
    var rankEntryView: ArenaRankEntryView? = null

    override fun getLayoutId(): Int = R.layout.ao

    override fun newPresenter(context: Context): EntrancePresenter = EntrancePresenter(context)

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        setupToolbar()
    }

    override fun onReady() {
    }

    override fun isLoginRequired(): Boolean {
        return handleBack()
    }

    private fun setupToolbar() {
        // Pads the container down by the status bar height when the screen draws under it,
        // otherwise by a fixed 20 dp.
        val topPadding = if (ImmersiveUtils.isImmersive())
            StatusBarUtils.getStatusBarHeight(context) else DimenUtils.dp(20)

        view?.findViewById<FrameLayout>(R.id.dc)?.apply {
            setPadding(0, topPadding, 0, 0)
        }

        requireView().findViewById<CommonToolbarLayout>(R.id.dg).apply {
            setIsLightStatusBar(false)
            setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
                override fun onActionClick(actionType: Int) {
                    // The left action is the slot that setBackButtonVisible fills. The activity is
                    // finished only when onBackPressed returns false.
                    if (actionType == CommonToolbarLayout.ToolbarAlignType.LEFT && !onBackPressed()) {
                        activity?.finish()
                    }
                }
            })
        }

        setBackButtonVisible(true)
    }

    private fun setBackButtonVisible(visible: Boolean) {
        backButtonVisible = visible
        // Both cases use action slot 4 and an empty title; only the icon differs, and it is null
        // when visible is false.
        requireView().findViewById<CommonToolbarLayout>(R.id.dg).apply {
            val title: CharSequence = ""
            val drawable = if (visible) {
                ContextCompat.getDrawable(this@EntranceFragment.context!!, R.drawable.s1)
            } else null
            setAction(4, title, drawable)
        }
    }

    override fun showRankStage(arenaStartPageInfo: RespOfGetArenaStartPageInfo, firstEnter: Boolean) {
        a_2.a("arenaLog", "showRankListStage")
        (context as? ArenaMainActivity)?.detachPresenter()
        // Drops timers left from an earlier stage, such as a pending match timeout, before this
        // stage's views replace that stage's views.
        getHandler().removeCallbacksAndMessages(null)
        val view = LayoutInflater.from(context).inflate(R.layout.aq, null, false)
        requireView().findViewById<FrameLayout>(R.id.dc).apply {
            removeAllViews()
            addView(view)
        }

        // The old fade view may still be animating, so its animation is cleared before the field
        // moves to the newly inflated view.
        fadeView?.apply {
            clearAnimation()
        }
        fadeView = view.findViewById(R.id.de)

        startButton = view.findViewById(R.id.dn)
        rankEntryView = view.findViewById(R.id.dl)

        val lottieComp = view.findViewById<LottieAnimationView>(R.id.dt)

        startButton?.apply {
            setBtnText("开始竞技")
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    presenter?.onStartClick()
                }
            })
        }
        rankEntryView?.setData(arenaStartPageInfo)

        // On first entry the header animation, the delayed fade-in and the 200 ms alpha fades run;
        // on a return the views are set straight to their end state, with full alpha and animation
        // progress 1.
        if (firstEnter) {
            lottieComp.playAnimation()
            startRankEntryAnimation()
            rankEntryView?.let { view ->
                LottieAnimations.animateAlpha(view, 0f, 1f, 200, AnimationConfig.Interpolators.standard())
            }
            startButton?.let { button ->
                LottieAnimations.animateAlpha(button, 0f, 1f, 200, AnimationConfig.Interpolators.standard())
            }
        } else {
            rankEntryView?.alpha = 1f
            startButton?.alpha = 1f
            lottieComp.progress = 1f
        }

        val bg = requireView().findViewById<ArenaAnimBackgroundView>(R.id.cx)
        bg.animate(firstEnter)

        // Shrink the rank entry when it does not fit between the lottie header and the start button
        getHandler()?.post(object : Runnable {
            override fun run() {
                startButton?.let { button ->
                    val minDivSpace = DimenUtils.getResources().getDimensionPixelOffset(R.dimen.bh)
                    // Runs from a posted runnable so that the newly added views have been laid
                    // out; before layout their top and bottom would still be 0. Example: a button
                    // top of 1500, a header bottom of 600 and 10 dp as 30 px give a divSpace of
                    // 870, so if the dimen is larger, the entry height becomes 870 px.
                    val divSpace = button.top - lottieComp.bottom - DimenUtils.dp(10)
                    if (divSpace < minDivSpace) {
                        rankEntryView?.layoutParams?.height = divSpace
                        rankEntryView?.requestLayout()
                    }
                }
            }
        })

        // The entrance sound plays only on first entry, so a return to the rank stage is silent.
        if (firstEnter) {
            BusProvider.post(AudioEffectEvent(
                AudioPlayEntity("audio/arena_entrance.mp3", AudioPlaySource.ASSET), 3))
        }

        // Restores the back icon that the match and battle stages hide.
        setBackButtonVisible(true)
    }

    private fun startRankEntryAnimation() {
        // Fires 750 ms after the call, first making fadeView visible, then running the fade and
        // the slide together for 700 ms. A stage switch within those 750 ms cancels it, because
        // each stage clears the handler.
        getHandler()?.postDelayed(object : Runnable {
            override fun run() {
                fadeView?.visibility = View.VISIBLE
                fadeView?.let { view ->
                    LottieAnimations.animateFadeIn(view, 700L, AnimationConfig.Interpolators.decelerate(),
                            1, 0, 0f, 1f, 0f)
                }
                fadeView?.let { view ->
                    LottieAnimations.animateSlide(view, 700L, AnimationConfig.Interpolators.decelerate(),
                            1, 0, -20f, 20f)
                }
            }
        }, 750L)
    }

    override fun showLoading() {
        startButton?.show()
    }

    override fun hideLoading() {
        startButton?.finish()
    }

    override fun showMatchStage(resp: RespOfGetUserArenaMatchPlayers) {
        a_2.a("arenaLog", "showMatchStage")
        getHandler().removeCallbacksAndMessages(null)
        val view = LayoutInflater.from(context).inflate(R.layout.ap, null, false)
        requireView().findViewById<FrameLayout>(R.id.dc).apply {
            removeAllViews()
            addView(view)
        }

        val matchingView = view.findViewById<ArenaUserMatchView>(R.id.dj)
        val cancelButton = view.findViewById<TextView>(R.id.di)

        val bg = requireView().findViewById<ArenaAnimBackgroundView>(R.id.cx)
        bg.startAnimation()

        // Without both my info and the player list, the matching view gets no data and no
        // animation, but the timeout below is still posted.
        if (resp.myMatchInfo != null && resp.matchPlayers != null) {
            val myInfo = resp.myMatchInfo
            val compInfo = resp.matchPlayers
            matchingView.showMatch(myInfo, compInfo)
            matchingView.startEntranceAnimation()
        }

        // The top margin scales with screen width: a 1080 px wide screen gives 1080 × 0.18472907 ≈
        // 199.5, which is truncated to 199 px.
        val topMargin = (ScreenUtils.getScreenWidth() * 0.18472907f).toInt()
        (matchingView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = topMargin
            matchingView.layoutParams = this
        }

        cancelButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Removes the pending timeout first, so onMatchTimeout cannot follow a cancel.
                getHandler()?.removeCallbacksAndMessages(null)
                presenter?.onCancelMatch()
            }
        })

        // If neither a cancel nor a stage switch intervenes, the presenter gets onMatchTimeout
        // 3000 ms after this stage is shown.
        val timeout = 3000L
        getHandler()?.postDelayed(object : Runnable {
            override fun run() {
                presenter?.onMatchTimeout()
            }
        }, timeout)

        BusProvider.post(AudioEffectEvent(
            AudioPlayEntity("audio/arena_search_competitor.mp3", AudioPlaySource.ASSET), 3))

        // Hides the icon and sets backButtonVisible to false, so handleBack stops finishing the
        // activity while matching.
        setBackButtonVisible(false)
    }

    override fun showBattleStage(resp: RespOfGetUserArenaMatchPlayers) {
        a_2.a("arenaLog", "showBattleStage")
        getHandler().removeCallbacksAndMessages(null)
        val view = LayoutInflater.from(context).inflate(R.layout.an, null, false)
        requireView().findViewById<FrameLayout>(R.id.dc).apply {
            removeAllViews()
            addView(view)
        }

        val bg = requireView().findViewById<ArenaAnimBackgroundView>(R.id.cx)
        bg.fadeOut()

        val battleView = view.findViewById<ArenaBattleView>(R.id.d0)

        // The player info and the entrance animation are set only when both sides are present.
        if (resp.myMatchInfo != null && resp.competitor != null) {
            val mInfo = resp.myMatchInfo
            val cInfo = resp.competitor

            battleView.setPlayerInfo(mInfo!!.userBaseInfo.avatarUrl, mInfo!!.userBaseInfo.nickname, mInfo!!.winRecordText,
                    cInfo!!.userBaseInfo.avatarUrl, cInfo!!.userBaseInfo.nickname, cInfo!!.winRecordText)
            battleView.startEntranceAnimation()
        }

        // Uses the same width scaling as the match stage with a smaller factor: a 1080 px wide
        // screen gives about 159.6, so 159 px.
        val topMargin = (ScreenUtils.getScreenWidth() * 0.14778325f).toInt()
        (battleView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = topMargin
            battleView.layoutParams = this
        }

        // After 2000 ms, unless a stage switch or onDestroy clears it, the presenter is told the
        // battle can start.
        getHandler()?.postDelayed(object : Runnable {
            override fun run() {
                fadeView?.clearAnimation()
                presenter?.onBattleReady()
            }
        }, 2000)

        BusProvider.post(AudioEffectEvent(
            AudioPlayEntity("audio/arena_pk.mp3", AudioPlaySource.ASSET), 3))

        setBackButtonVisible(false)
    }

    override fun showException() {
        view?.findViewById<ExceptionView>(R.id.db)?.show()
    }

    override fun hideException() {
        view?.findViewById<ExceptionView>(R.id.db)?.dismiss()
    }

    override fun showRetryError(message: String?) {
        view?.findViewById<ExceptionView>(R.id.db)?.apply {
            // The callback hands the retry to the presenter and returns true; the text shown comes
            // from a string resource.
            showRetryMsg(Handler.Callback {
                presenter?.onRetry()
                true
            }, DimenUtils.getResources().getString(R.string.o5))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every pending timer so that none reaches the presenter after the fragment is
        // destroyed.
        getHandler()?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Finishes the hosting activity only while the back icon is shown and the context is an
     * Activity; the result is true either way.
     */
    fun handleBack(): Boolean {
        if (backButtonVisible && context is Activity) {
            (context as Activity).finish()
        }

        return true
    }
}
