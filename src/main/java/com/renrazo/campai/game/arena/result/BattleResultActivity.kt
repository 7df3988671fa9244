/*
 * Shows the outcome of an arena match: it starts in a loading state, and the two view callbacks
 * showResult and showError end that state. showResult fills the toolbar and buttons. It then picks
 * a win, lose or tie layout from the result code and fills in both players' avatars and coins,
 * plus the local player's rank. Once those layouts are measured, layoutResultAnimation places the
 * tie icon, bears and background from their heights and starts three animators together. The mode
 * methods store coin views in four nullable fields, and the head animation's end listener reads
 * those fields to start the coin animations.
 */
package com.renrazo.campai.game.arena.result

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.result.widget.ArenaAnimationHeadView
import com.renrazo.campai.game.arena.result.widget.ArenaLoseResultView
import com.renrazo.campai.game.arena.result.widget.ArenaWinResultView
import com.renrazo.campai.game.arena.result.widget.ResultMode
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.guix.anim.AnimationConfig
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.RespOfReportArenaFinish
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import kotlinx.android.synthetic.main.activity_battle_result.*

class BattleResultActivity : BaseActivity<BattleResultPresenter>(), BattleResultView {
    override fun createPresenter(context: Context): BattleResultPresenter =
        BattleResultPresenter(context)

    // These four fields are set only by the mode layout that is shown. Tie fills myWinResultView
    // and opponentLoseResultView. All four are read when the head animation ends, and any that are
    // still null are skipped.
    var myWinResultView: ArenaWinResultView? = null
    var myLoseResultView: ArenaLoseResultView? = null
    var opponentWinResultView: ArenaWinResultView? = null
    var opponentLoseResultView: ArenaLoseResultView? = null
    // This is the height reserved above the result content. It is used as the container's top
    // padding and is added to every top-margin sum in layoutResultAnimation.
    var topOffset: Int = 0
    // Subtracted, together with topOffset, from the entrance container height before that height
    // is compared with the 1450 px limit in updateEntranceOffset.
    var bottomOffset = DimenUtils.dpToPx(80)
    override fun initListeners() {
        initWindow()
    }

    // This is also the retry path from showError, so a retry shows the loading state again and
    // repeats the same load as the first start.
    private fun initWindow() {
        exceptionLayout.showLoading()
        presenter.loadResult()
    }

    // Loading is hidden and the error layout removed before the content views are made visible,
    // then texts and listeners are bound before the mode layout is chosen.
    override fun showResult(result: RespOfReportArenaFinish) {
        ImmersiveUtils.setLightStatusBar(window, false)
        exceptionLayout.hideLoading()
        exceptionLayout.visibility = View.GONE
        bindResultTexts(result)
        arenaBgView.visibility = View.VISIBLE
        arenaEntranceContainer.visibility = View.VISIBLE
        llBottom.visibility = View.VISIBLE
        showResultViews(result)
    }

    // Reverses showResult's visibility: the content views are hidden and the error layout is shown
    // with a retry callback. The status bar is set to light style here, while showResult turns it
    // off.
    override fun showError() {
        ImmersiveUtils.setLightStatusBar(window, true)
        showErrorLayout()
        exceptionLayout.hideLoading()
        // The callback reruns initWindow and returns true to mark the message as handled.
        exceptionLayout.showErrorWithRetry(Handler.Callback {
            initWindow()

            return@Callback true
        }, "结果页加载失败，请点击重试获得本轮金币")
    }

    private fun showErrorLayout() {
        arenaBgView.visibility = View.GONE
        arenaEntranceContainer.visibility = View.GONE
        llBottom.visibility = View.GONE
        exceptionLayout.visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        // Example: with immersive mode on, a 72 px status bar and 3x density, topOffset = 72 + 132
        // = 204 px; with immersive mode off, 40dp replaces the status bar height.
        topOffset = (if (ImmersiveUtils.isImmersiveEnabled()) StatusBarUtils.getStatusBarHeight(this) else DimenUtils.dpToPx(40)) + DimenUtils.dpToPx(44)
        arenaEntranceContainer?.setPadding(0, topOffset, 0, 0)
        arenaMainToolbar.setLeftButton(R.drawable.ic_toolbar_back, object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }

        })
        // Both buttons get half the screen width plus 12.5dp, e.g. about 540 + 37 = 577 px on a
        // 1080 px wide screen at 3x density.
        val width = ScreenUtils.getScreenWidth() / 2 + DimenUtils.dpToPx(12.5)
        btnToHome.apply {
            val p = layoutParams
            p.width = width
            layoutParams = p
        }
        btnAgain.apply {
            val p = layoutParams
            p.width = width
            layoutParams = p
        }
    }

    // Every label falls back to a fixed string when its part of the response is null, and every
    // navigation call passes an empty string when the schema is missing.
    private fun bindResultTexts(finish: RespOfReportArenaFinish) {
        arenaMainToolbar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT).setTextColor(
            ContextCompat.getColor(
                DimenUtils.getAppContext(),
                R.color.toolbar_action_text
            )
        )
        arenaMainToolbar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT).text =
            finish.arenaRankBoardView?.text ?: "查看排行榜"
        arenaMainToolbar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT)
            .setPadding(0, 0, DimenUtils.dpToPx(20), DimenUtils.dpToPx(1))
        arenaMainToolbar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT).visibility = View.VISIBLE
        // Only the RIGHT action is handled; any other action type is ignored.
        arenaMainToolbar.setOnToolbarActionClickListener(object :
            CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(actionType: Int) {
                if (actionType == CommonToolbarLayout.ToolbarAlignType.RIGHT) {
                    i.a(this@BattleResultActivity, finish.arenaRankBoardView?.schema ?: "")
                        .a()
                }
            }
        })
        btnToHome.text = finish.returnHomeButton?.text ?: "返回首页"
        btnToHome.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Builds a JSON object with page_name and content, then passes it with the "click"
                // string to com.ss.android.common.b.a_2.a before the navigation call.
                val logJson = JsonUtils.createJson(null)
                logJson.put("page_name", "arena_page")
                logJson.put("content", "back_home")
                com.ss.android.common.b.a_2.a("click", logJson)
                i.a(this@BattleResultActivity, finish.returnHomeButton?.schema ?: "")
                    .a()
            }
        })
        btnAgain.text = finish.oneMoreButton?.text ?: "再来一局"
        btnAgain.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val logJson = JsonUtils.createJson(null)
                logJson.put("page_name", "arena_page")
                logJson.put("content", "arena_again")
                com.ss.android.common.b.a_2.a("click", logJson)
                i.a(this@BattleResultActivity, finish.oneMoreButton?.schema ?: "")
                    .a()
                // Unlike the home button, this button also finishes the result screen after the
                // navigation call.
                this@BattleResultActivity.finish()
            }
        })
    }

    private fun showResultViews(finish: RespOfReportArenaFinish) {
        opponentHeader.visibility = View.VISIBLE
        // Result code 2 maps to TIE and 3 to LOSE; any other value, including 0, 1 or an unknown
        // code, falls through to WIN.
        val mode = when (finish.arenaResult) {
            2 -> CalculateMode.TIE
            3 -> CalculateMode.LOSE
            else -> CalculateMode.WIN
        }
        when (mode) {
            CalculateMode.WIN -> {
                showWinLayout(mode, finish)
            }
            CalculateMode.LOSE -> {
                showLoseLayout(mode, finish)
            }
            CalculateMode.TIE -> {
                showTieLayout(mode, finish)
            }
        }
    }

    // Fills in the local player's avatar, coins and rank and the opponent's avatar and coins. Null
    // user info gives an empty avatar URL and 0 for coins or rank.
    private fun showWinLayout(
        mode: CalculateMode,
        finish: RespOfReportArenaFinish
    ) {
        arenaResultWinLayout.visibility = View.VISIBLE
        opponentWineInfo.visibility = View.VISIBLE
        winTopHeader.setResult(finish.myArenaFinishInfo?.userBaseInfo?.avatarUrl ?: "", ResultMode.WIN)
        winCoinInfo.showResult(
            R.drawable.ic_arena_coin,
            "本轮金币",
            finish.myArenaFinishInfo?.coinAmount?.toInt() ?: 0,
            finish.arenaResultRewardCoin
        )
        // Stored so the end of the head animation can start this view's coin animation.
        myWinResultView = winCoinInfo
        winRankInfo.showResult(
            R.drawable.ic_arena_rank,
            "当前排名",
            finish.myArenaFinishInfo?.rankNumber ?: 0
        )
        opponentHeader.setResult(
            finish.competitorArenaFinishInfo?.userBaseInfo?.avatarUrl ?: "",
            ResultMode.OTHER_LOSE
        )
        opponentWineInfo.showResult(
            R.drawable.ic_arena_coin,
            "本轮金币",
            finish.competitorArenaFinishInfo?.coinAmount?.toInt() ?: 0,
            finish.competitorArenaResultRewardCoin
        )
        opponentWinResultView = opponentWineInfo
        layoutResultAnimation(
            arenaResultWinLayout,
            vwPlaceA,
            winTopHeader,
            mode
        )
    }

    // Tie reuses the field myWinResultView for its own coin view and uses the lose-style opponent
    // view; both headers use ResultMode.NORMAL.
    private fun showTieLayout(
        mode: CalculateMode,
        finish: RespOfReportArenaFinish
    ) {
        arenaResultTieLayout.visibility = View.VISIBLE
        opponentLoseInfo.visibility = View.VISIBLE
        tieTopHeader.setResult(finish.myArenaFinishInfo?.userBaseInfo?.avatarUrl ?: "", ResultMode.NORMAL)
        tieCoinInfo.showResult(
            R.drawable.ic_arena_coin,
            "本轮金币",
            finish.myArenaFinishInfo?.coinAmount?.toInt() ?: 0,
            finish.arenaResultRewardCoin
        )
        myWinResultView = tieCoinInfo
        tieRankInfo.showResult(
            R.drawable.ic_arena_rank,
            "当前排名",
            finish.myArenaFinishInfo?.rankNumber ?: 0
        )
        opponentHeader.setResult(
            finish.competitorArenaFinishInfo?.userBaseInfo?.avatarUrl ?: "",
            ResultMode.NORMAL
        )
        opponentLoseInfo.setResult(
            R.drawable.ic_arena_coin,
            "本轮金币",
            finish.competitorArenaFinishInfo?.coinAmount?.toInt() ?: 0,
            finish.competitorArenaResultRewardCoin
        )
        opponentLoseResultView = opponentLoseInfo
        layoutResultAnimation(
            arenaResultTieLayout,
            vwPlaceA,
            tieTopHeader,
            mode
        )
    }

    // Lose is the only mode that passes opponentHeader as the extra header, so that header's
    // progress runs alongside loseTopHeader's.
    private fun showLoseLayout(
        mode: CalculateMode,
        finish: RespOfReportArenaFinish
    ) {
        arenaResultLoseLayout.visibility = View.VISIBLE
        opponentLoseInfo.visibility = View.VISIBLE
        loseTopHeader.setResult(finish.myArenaFinishInfo?.userBaseInfo?.avatarUrl ?: "", ResultMode.LOSE)
        loseCoinInfo.setResult(
            R.drawable.ic_arena_coin,
            "本轮金币",
            finish.myArenaFinishInfo?.coinAmount?.toInt() ?: 0,
            finish.arenaResultRewardCoin
        )
        myLoseResultView = loseCoinInfo
        loseRankInfo.setResult(
            R.drawable.ic_arena_rank,
            "当前排名",
            finish.myArenaFinishInfo?.rankNumber ?: 0
        )
        opponentHeader.setResult(
            finish.competitorArenaFinishInfo?.userBaseInfo?.avatarUrl ?: "",
            ResultMode.OTHER_WIN
        )
        opponentLoseInfo.setResult(
            R.drawable.ic_arena_coin,
            "本轮金币",
            finish.competitorArenaFinishInfo?.coinAmount?.toInt() ?: 0,
            finish.competitorArenaResultRewardCoin
        )
        opponentLoseResultView = opponentLoseInfo
        layoutResultAnimation(
            arenaResultWinLayout,
            arenaResultLoseLayout,
            loseTopHeader,
            mode,
            opponentHeader
        )
    }

    // Positions the tie icon, the bears and the background once the result layouts are measured.
    private fun layoutResultAnimation(
        resultLayout: View,
        placeView: View,
        topHeader: ArenaAnimationHeadView,
        mode: CalculateMode,
        extraHeader: ArenaAnimationHeadView? = null
    ) {
        // post defers the work until after the layout pass, so the heights read below are measured
        // values rather than 0.
        resultLayout.post {
            // The available height excludes the top and bottom offsets. The returned margin then
            // shifts every position below by the same amount.
            val offset = updateEntranceOffset(arenaEntranceContainer.height - topOffset - bottomOffset)
            ivTieIcon.visibility = View.VISIBLE
            ivTieIcon.apply {
                val p = layoutParams as FrameLayout.LayoutParams
                // The base line is topOffset + result height + placeholder height + offset. The
                // tie icon and the background split sit on it, the left bear 16dp below it and the
                // right bear 50dp above it.
                p.topMargin = topOffset + resultLayout.height + placeView.height + offset
                layoutParams = p
            }
            arenaBgView.setBgStatus(topOffset + resultLayout.height + placeView.height + offset)
            ivLeftBear.apply {
                val p = layoutParams as FrameLayout.LayoutParams
                p.topMargin =
                    topOffset + resultLayout.height + placeView.height + DimenUtils.dpToPx(16) + offset
                layoutParams = p
            }
            ivRightBear.apply {
                val p = layoutParams as FrameLayout.LayoutParams
                p.topMargin = topOffset + resultLayout.height + placeView.height - DimenUtils.dpToPx(50) + offset
                layoutParams = p
            }
            // All three animators start in the same frame. The head progress runs for 300 ms, and
            // the main head scale and the background run for 500 ms.
            animateHeads(topHeader, mode, extraHeader)
            animateHead(topHeader, mode)
            animateBackground(mode)
        }
    }

    // Shrinks the entrance container on short screens and returns the top margin applied to it.
    private fun updateEntranceOffset(height: Int): Int {
        val MAX = 1450
        val heightF = height.toFloat()
        // Heights above 1450 px return 0 and leave the container's scale and margin untouched. At
        // exactly 1450 the scale is 0, which sets scale 1 and margin 0.
        if (heightF > MAX) return 0
        // Example: a height of 1000 gives scale about 0.31. The container and icon shrink to about
        // 0.69, and the top margin becomes 0.31 × dpToPx(-400).
        val scale = (MAX - heightF) / MAX
        val topMargin = DimenUtils.dpToPx(-400) * scale
        ivTieIcon.scaleX = 1 - scale
        ivTieIcon.scaleY = 1 - scale
        arenaEntranceContainer.scaleX = 1 - scale
        arenaEntranceContainer.scaleY = 1 - scale
        arenaEntranceContainer.apply {
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.topMargin = topMargin.toInt()
            layoutParams = lp
        }
        com.ss.android.agilelogger.a_2.b("BattleResultActivity height", "height: $height scale: $scale topMargin: $topMargin")
        return topMargin.toInt()
    }

    private fun animateHeads(
        head: ArenaAnimationHeadView,
        mode: CalculateMode,
        extraHead: ArenaAnimationHeadView?
    ) {
        // Each frame's progress from 0 to 1 is applied to the top header and the optional extra
        // header, and to applyTieProgress in WIN and LOSE.
        ValueAnimator.ofFloat(0f, 1f).run {
            addUpdateListener {
                val p = animatedValue as Float
                head.applyProgress(p)
                extraHead?.applyProgress(p)
                // In TIE, applyTieProgress never runs, so the tie placeholder, icon and bears keep
                // their start state.
                if (mode != CalculateMode.TIE) {
                    applyTieProgress(p)
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Only a win plays congratulation_bg_lv, and it plays only after the 300 ms
                    // progress animation has finished.
                    if (mode == CalculateMode.WIN) {
                        congratulation_bg_lv.playAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
            interpolator = AnimationConfig.Interpolators.progressInterpolator()
            duration = 300
            start()
        }
    }

    private fun animateHead(
        view: ArenaAnimationHeadView,
        mode: CalculateMode
    ) {
        ValueAnimator.ofFloat(0f, 1f).run {
            // HeadAnimationListener forwards each frame's value to scaleResultView of this header.
            addUpdateListener(HeadAnimationListener(view))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // Coin animations wait for the 500 ms head scale, so they begin after the 300 ms
                // head progress has already finished.
                override fun onAnimationEnd(animation: Animator?) {
                    myWinResultView?.startCoinAnimation()
                    myLoseResultView?.playCoinAnimation()
                    opponentWinResultView?.startCoinAnimation()
                    opponentLoseResultView?.playCoinAnimation()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
            interpolator = AnimationConfig.Interpolators.scaleInterpolator()
            duration = 500
            start()
        }
    }

    private fun animateBackground(mode: CalculateMode) {
        ValueAnimator.ofFloat(0f, 1f).run {
            addUpdateListener {
                val value = it.animatedValue as Float
                // WIN moves the background progress from 0 to -1 and LOSE from 0 to 1. TIE leaves
                // the background unchanged.
                if (mode == CalculateMode.WIN) {
                    arenaBgView.setProgress(-1 * value)
                } else if (mode == CalculateMode.LOSE) {
                    arenaBgView.setProgress(value)
                }
            }
            interpolator = AnimationConfig.Interpolators.progressInterpolator()
            duration = 500
            start()
        }
    }

    // Example at progress 0.5: tiePlace height is half of 70dp, the icon alpha is 0.5 and its
    // scale 1.25, and each bear moves 28.5dp outward.
    private fun applyTieProgress(progress: Float) {
        tiePlace.apply {
            val p = layoutParams as LinearLayout.LayoutParams
            p.height = (DimenUtils.dpToPx(70) * (1 - progress)).toInt()
            layoutParams = p
        }
        ivTieIcon.apply {
            alpha = 1 - progress
            scaleX = 1 + 0.5f * progress
            scaleY = 1 + 0.5f * progress
        }

        vwPlaceA.apply {
            val p = layoutParams as LinearLayout.LayoutParams
            // Weight is set to 0 on every frame, so from the first frame on vwPlaceA no longer
            // takes a share of the LinearLayout's leftover space.
            p.weight = 0f
            layoutParams = p
        }

        ivLeftBear.apply {
            translationX = -DimenUtils.dpToPx(57) * progress
        }
        ivRightBear.apply {
            translationX = DimenUtils.dpToPx(57) * progress
        }
    }
    override fun getContentViewLayoutId(): Int = R.layout.activity_battle_result
}
