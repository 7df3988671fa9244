/*
 * Runs the arena entrance flow as a series of stages read from EntranceViewModel.stage: a rank
 * page, then matching, then a PK intro, and finally a hand-off to the battle fragment of
 * ArenaMainActivity. Each stage swaps the view inside the sx container, and timed coroutines call
 * back into the view model to move to the next stage: requestPk after 3 s of matching, and
 * showBattle after 2 s of PK. netStatus drives the loading and error overlay on the ExceptionView.
 * onCreate casts the host to ArenaMainActivity, so the fragment must be attached to that activity
 * before anything else runs.
 */
package com.bytedance.eai.game.arena.entrance

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.common.res
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.game.arena.ArenaMainActivity
import com.bytedance.eai.game.arena.entrance.widget.ArenaPkPage
import com.bytedance.eai.game.arena.entrance.widget.CountdownView
import com.bytedance.eai.game.arena.entrance.widget.MatchingView
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.lottie.startAlphaAnim
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.uikit.util.StatusBarHeightUtil
import com.bytedance.eai.uikit.util.StatusBarUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceMatchPlayers
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceStartPageInfo
import com.renrazo.campai.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EntranceFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the same instance survives view recreation while the fragment
     * lives.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(EntranceViewModel::class.java)
    }
    val viewModel: EntranceViewModel get() = viewModelLazy
    /**
     * Delayed call to showBattle started by showPkStage; it is cancelled when the rank stage is
     * shown again.
     */
    private var pkJob: Job? = null
    var matchJob: Job? = null
    var rankPage: CountdownView? = null
    /**
     * Set true by showPkStage and false by showMatchStage; the matching view's cancel callback
     * checks it so a cancel is ignored once the PK intro has begun.
     */
    var inBattleStage = false

    override fun getContentViewLayoutId(): Int {
        return R.layout.aw
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model reads round state from the host activity's own view model, which must
        // already exist at this point.
        viewModel.repository = (activity as ArenaMainActivity).viewModel.roundState
        viewModel.onEnter(activity?.intent, savedInstanceState)
        // Stays null when there is no context, so every playPath call below is null-safe.
        effectObserver = context?.let { EffectObserver(it, lifecycle) }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner and registered from onViewCreated, so they are
        // dropped with the view and re-added when it is recreated.
        viewModel.netStatus.observe(this.viewLifecycleOwner, Observer { netStatus: NetStatus ->
            when (netStatus.status) {
                Status.LOAD_START -> showLoading()
                Status.LOAD_SUCCESS -> hideLoading()
                Status.LOAD_FAILED -> {
                    hideLoading()
                    showError()
                }
                else -> {}
            }
        })
        // A null stage, or any stage not listed below, closes the host activity.
        viewModel.stage.observe(this.viewLifecycleOwner, Observer { stage ->
            if (stage == null) {
                exitPage()
                return@Observer
            }
            when (stage) {
                // A stage is drawn only when its data is present; if startPageInfo or matchResult
                // is null, the stage change does nothing on screen.
                EntranceStage.RANK -> viewModel.startPageInfo?.let { showRankStage(it, viewModel.animateRank) }
                EntranceStage.MATCH -> viewModel.matchResult?.let { showMatchStage(it) }
                EntranceStage.PK -> viewModel.matchResult?.let { showPkStage(it) }
                EntranceStage.BATTLE -> (context as? ArenaMainActivity)?.showBattleFragment()
                else -> exitPage()
            }
        })
        viewModel.errorMessage.observe(this.viewLifecycleOwner, Observer { message: String? ->
            showToast(message)
        })
        // Only affects the rank page's button; it is ignored until showRankStage has created
        // rankPage.
        viewModel.loading.observe(this.viewLifecycleOwner, Observer { loading: Boolean ->
            rankPage?.setButtonLoading(loading)
        })
    }

    /**
     * A null or empty message falls back to the default string resource, so a toast is always
     * shown.
     */
    fun showToast(content: String?) {
        if (!content.isNullOrEmpty()) {
            ToastUtils.showToast(context, content)
        } else {
            ToastUtils.showToast(context, com.bytedance.eai.arch.common.res.getString(R.string.n5))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupToolbar()
        view.findViewById<ExceptionView>(R.id.rd).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.c))
    }

    private fun setupToolbar() {
        requireView().findViewById<CommonToolbarLayout>(R.id.adv).setIsLightStatusBar(false)
        requireView().findViewById<CommonToolbarLayout>(R.id.adv).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(action: Int) {
                // 4 is the toolbar action id of the back button
                if (action == 4) {
                    if (!isActivityFinishing()) {
                        activity?.finish()
                    }
                }
            }
        })
        updateBackButton(true)
    }

    /**
     * Also records the state in showBackButton, which needLoadOnVisible reads to decide whether to
     * leave the page.
     */
    private fun updateBackButton(show: Boolean) {
        showBackButton = show
        requireView().findViewById<CommonToolbarLayout>(R.id.adv).setTextAndDrawable(
            4, "",
            if (show) ContextCompat.getDrawable(requireContext(), R.drawable.a07)
            else null
        )
    }

    private var showBackButton = true

    /**
     * Returning to rank cancels both pending timers, so a match or PK delay started earlier cannot
     * push the flow forward afterwards.
     */
    fun showRankStage(model: RespOfGetKnowledgeRaceStartPageInfo, animate: Boolean) {
        Logger2.info("arenaLog", "showRankListStage")
        requireView().findViewById<ArenaPkPage>(R.id.d6).visibility = View.INVISIBLE
        requireView().findViewById<ArenaPkPage>(R.id.d6).resetViews()
        requireView().findViewById<FrameLayout>(R.id.sx).visibility = View.VISIBLE
        requireView().findViewById<CommonToolbarLayout>(R.id.adv).visibility = View.VISIBLE
        pkJob?.cancel()
        matchJob?.cancel()
        val activity = context as? ArenaMainActivity
        activity?.playBgm()
        // One CountdownView is created once and reused; removeAllViews below detaches it before it
        // is added again, so it never has two parents.
        if (rankPage == null) {
            rankPage = context?.let { CountdownView(it) }
        }
        requireView().findViewById<FrameLayout>(R.id.sx).removeAllViews()
        // Pushes the page below the status bar when immersive mode is supported; otherwise it uses
        // a fixed 20 converted by toPx.
        val topMargin = if (StatusBarUtils.isImmersiveSupported()) StatusBarHeightUtil.getStatusBarHeight(context) else 20.toPx()
        val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.topMargin = topMargin
        requireView().findViewById<FrameLayout>(R.id.sx).addView(rankPage, lp)
        // Alpha is restored because showPkStage fades this container to 0.
        requireView().findViewById<FrameLayout>(R.id.sx).alpha = 1f
        // The callback's flag is always reported; retryMatch runs only when the flag is false.
        rankPage?.bindStartPage(model, animate) {
            viewModel.reportExit(it)
            if (!it) {
                viewModel.retryMatch()
            }
        }
        updateBackButton(true)
        // The entrance sound plays only together with the animation.
        if (animate) {
            effectObserver?.playPath("audio/arena_entrance.mp3")
        }
    }

    /**
     * A fresh MatchingView is built for every match. After 3000 ms the view model is asked for the
     * PK, unless matchJob is cancelled first by the rank stage or by the cancel callback.
     */
    fun showMatchStage(model: RespOfGetKnowledgeRaceMatchPlayers) {
        Logger2.info("arenaLog", "showMatchStage")
        inBattleStage = false
        requireView().findViewById<CommonToolbarLayout>(R.id.adv).visibility = View.GONE
        val matchView = context?.let { MatchingView(it) }
        requireView().findViewById<FrameLayout>(R.id.sx).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.sx).addView(matchView)
        requireView().findViewById<FrameLayout>(R.id.sx).alpha = 1f
        matchJob = lifecycleScope.launch {
            delay(3000)
            viewModel.requestPk()
        }
        matchView?.bindMatch(model) {
            if (!inBattleStage) {
                viewModel.cancelArena()
                matchJob?.cancel()
            }
        }
        updateBackButton(false)
        effectObserver?.playPath("audio/arena_search_competitor.mp3")
    }

    /**
     * Fades the container out over 300 ms, then the launched job hides it after the same 300 ms,
     * so it disappears once the fade ends. Two seconds later showBattle moves the stage to battle.
     */
    fun showPkStage(model: RespOfGetKnowledgeRaceMatchPlayers) {
        Logger2.info("arenaLog", "showBattleStage")
        inBattleStage = true
        requireView().findViewById<ArenaPkPage>(R.id.d6).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.sx).startAlphaAnim(1f, 0f, 300, BezierInterpolator.easeInOutSoft)
        lifecycleScope.launch {
            delay(300)
            requireView().findViewById<FrameLayout>(R.id.sx).visibility = View.GONE
        }
        // Player info is bound only when both sides are present; any missing avatar, nickname or
        // record text becomes an empty string.
        if (model.myMatchInfo != null && model.chosenCompetitor != null) {
            requireView().findViewById<ArenaPkPage>(R.id.d6)?.bindPkInfo(
                model.myMatchInfo?.userBaseInfo?.avatar?.imageUrl ?: "",
                model.myMatchInfo?.userBaseInfo?.nickname ?: "",
                model.myMatchInfo?.winRecordText ?: "",
                model.chosenCompetitor?.userBaseInfo?.avatar?.imageUrl ?: "",
                model.chosenCompetitor?.userBaseInfo?.nickname ?: "",
                model.chosenCompetitor?.winRecordText ?: ""
            )
        }
        pkJob = lifecycleScope.launch {
            delay(2000)
            viewModel.showBattle()
        }
        updateBackButton(false)
        effectObserver?.playPath("audio/arena_pk.mp3")
    }

    fun hideLoading() {
        view?.findViewById<ExceptionView>(R.id.rd)?.hide()
    }

    fun showLoading() {
        view?.findViewById<ExceptionView>(R.id.rd)?.showLoading()
    }

    /**
     * Retry reloads with loadArena(false); the callback returns true to mark the click as handled.
     */
    fun showError() {
        view?.findViewById<ExceptionView>(R.id.rd)?.showErrorWithRetry(Handler.Callback {
            viewModel.loadArena(false)
            true
        }, res.getString(R.string.q_))
    }

    /**
     * Leaving during match or PK resets the stage to RANK through postValue, so coming back shows
     * the rank page, and showRankStage then cancels the pending timers.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.stage.value != EntranceStage.BATTLE && viewModel.stage.value != EntranceStage.RANK) {
            viewModel.stage.postValue(EntranceStage.RANK)
        }
    }

    /**
     * When the back button is visible, as on the rank page, becoming visible again finishes the
     * activity; the method always returns true.
     */
    override fun needLoadOnVisible(): Boolean {
        if (showBackButton) {
            exitPage()
        }
        return true
    }

    /**
     * Does nothing when the fragment has no host activity.
     */
    fun exitPage() {
        (context as? Activity)?.finish()
    }

    /**
     * Assigned in onCreate; it is declared down here, after the methods that use it.
     */
    private var effectObserver: EffectObserver? = null

    companion object
}
