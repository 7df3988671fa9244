/*
 * Hosts the arena game's screens in three containers: sp for entrance, sn for battle and so for
 * results. onCreate shows a new entrance screen, then subscribes so that resultSignal opens the
 * results and finishSignal returns to the entrance. Battle is opened by calling
 * showBattleFragment. Each show method builds a new fragment, makes it currentFragment and removes
 * the fragments it supersedes.
 */
package com.bytedance.eai.game.arena

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.audioplay.observers.BGMObserver
import com.bytedance.eai.game.arena.battle.BattleFragment
import com.bytedance.eai.game.arena.entrance.EntranceFragment
import com.bytedance.eai.game.arena.result.BattleResultFragment
import com.bytedance.eai.guix.remove
import com.bytedance.eai.guix.replaceAlphaFragment
import com.bytedance.eai.guix.replaceFragmentNoAnimation
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 游戏主页activity
 */
class ArenaMainActivity : BaseActivity() {

    /**
     * ViewModelProvider scopes this to the activity, so it outlives configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this).get(ArenaMainViewModel::class.java) }

    @JvmField
    var entranceFragment: BaseFragment? = null
    private var resultFragment: BaseFragment? = null
    private var battleFragment: BaseFragment? = null
    @JvmField
    var currentFragment: BaseFragment? = null
    private var bgmObserver: BGMObserver? = null

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.at
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.parseArguments(intent, savedInstanceState)

        initDefaultFragment()
        observeViewModelState()
    }

    private fun observeViewModelState() {
        viewModel.resultSignal.observe(this, Observer {
            showResultFragment()
        })
        viewModel.finishSignal.observe(this, Observer {
            showEntranceFragment()
        })
    }

    /**
     * 初始化fragment
     */
    private fun initDefaultFragment() {
        showEntranceFragment()
    }

    fun showResultFragment() {
        // 结束背景音播放
        bgmObserver?.release()

        // The result fragment is placed without animation, and the battle fragment is removed only
        // afterwards.
        findViewById<FrameLayout>(R.id.so).visibility = View.VISIBLE

        resultFragment = BattleResultFragment()
        currentFragment = resultFragment
        replaceFragmentNoAnimation(this, currentFragment!!, R.id.so)

        battleFragment?.let { remove(it) }
        battleFragment = null
    }

    fun showEntranceFragment() {
        // Only sp stays visible while the new entrance fragment fades in. Any battle or result
        // fragment is then dropped.
        findViewById<FrameLayout>(R.id.sp).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.sn).visibility = View.GONE
        findViewById<FrameLayout>(R.id.so).visibility = View.GONE
        entranceFragment = EntranceFragment()
        currentFragment = entranceFragment
        replaceAlphaFragment(this, currentFragment!!, R.id.sp)

        battleFragment?.let { remove(it) }
        battleFragment = null
        resultFragment?.let { remove(it) }
        resultFragment = null
    }

    fun showBattleFragment() {
        battleFragment = BattleFragment()
        currentFragment = battleFragment
        replaceAlphaFragment(this, currentFragment!!, R.id.sn)

        findViewById<FrameLayout>(R.id.sn).visibility = View.VISIBLE
        // The battle screen fades in over the entrance for 700 ms before sp is hidden.
        // lifecycleScope cancels this if the activity is destroyed first. The safe cast starts the
        // game only if currentFragment is still a BattleFragment.
        lifecycleScope.launch {
            delay(700)
            findViewById<FrameLayout>(R.id.sp).visibility = View.GONE
            (currentFragment as? BattleFragment)?.startGame()
            entranceFragment?.let { remove(it) }
            entranceFragment = null
        }
    }

    fun playBgm() {
        // Created once and bound to this lifecycle, then reused on later calls.
        if (bgmObserver == null) {
            // 初始化背景音播放
            bgmObserver = BGMObserver(
                this,
                this.lifecycle,
                AudioEntity(
                    "audio/common_game_bgm.mp3",
                    AudioPlaySource.ASSET
                )
            )
        }
        // Skips playback that is already running, so repeated calls do not restart the track.
        if (bgmObserver?.isPlaying() != true) {
            bgmObserver?.playIfStarted()
        }
    }

    override fun onBackPressed() {
        // Back is swallowed while the current screen reports needLoadOnVisible. Otherwise the
        // activity finishes without calling super.
        if (currentFragment?.needLoadOnVisible() == true) {
            return
        }
        finish()
    }
}
