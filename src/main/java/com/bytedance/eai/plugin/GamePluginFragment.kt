/*
 * Hosts a mini game inside a fragment and drives a loading cover, a progress bar, a retry text and
 * a collapsible panel from the view model's LiveData. onViewCreated binds the observers, shows the
 * cover, calls loadGame, and wires the retry text to show the cover again and reload. Lifecycle
 * callbacks pass pause and exit to the optional game engine. onDestroyView also unblocks the
 * scheduler entry keyed by the current game id. The firstFrameReady flag is shared by the dots
 * animation loop and dismissCover.
 */
package com.bytedance.eai.plugin

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.api.MiniGameController
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.xsgame.GameHost
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class GamePluginFragment : BaseFragment() {

    /**
     * Every engine call below uses a safe call, so lifecycle callbacks leave the engine alone
     * until it is assigned.
     */
    var gameEngine: GameHost? = null
    /**
     * Read by the loop in loadingGameRes and by dismissCover; the dots loop keeps running while
     * this stays false.
     */
    var firstFrameReady = false
    var coverScheduler: MessageDispatcher? = null
    var quitDialogShown = false
    var lastEventTime = 0L
    var reloadClickListener: View.OnClickListener? = null
    /**
     * Must be set before viewModel is first read, because the lazy initializer copies it into the
     * view model; reading it unset throws UninitializedPropertyAccessException. onResume reads it
     * as well.
     */
    lateinit var gamePluginContext: MiniGameController

    /**
     * The lazy block runs once per fragment instance, so the context is copied on first access,
     * which happens in onViewCreated at the latest.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(GamePluginViewModel::class.java).apply {
            gamePluginContext = this@GamePluginFragment.gamePluginContext
        }
    }

    override fun getContentViewLayoutId() = R.layout.gw

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
            // bound again when a new view is created.
            gameLaunchData.observe(viewLifecycleOwner, GameParamsObserver(this@GamePluginFragment))

            loadingState.observe(viewLifecycleOwner, StateChangedObserver(this,this@GamePluginFragment))

            submitting.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                requireView().findViewById<ProgressBar>(R.id.a53).visibility =
                    if (it) View.VISIBLE else View.GONE
            })
            miniGameCoins.observe(viewLifecycleOwner, ProgressObserver(viewModel))
            submitSucceeded.observe(viewLifecycleOwner, FlagChangedObserver(viewModel))
            extraInfo.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            })
            // On a pending state the cover animation pauses, the loading text is hidden and the
            // retry text appears; its click handler is set later in this method.
            pendingState.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                requireView().findViewById<LottieAnimationView>(R.id.zy).pauseAnimation()
                requireView().findViewById<TextView>(R.id.zn).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.a88).visibility = View.VISIBLE
            })
            errorMessage.observe(viewLifecycleOwner, NetworkErrorObserver(viewModel,this@GamePluginFragment))
        }
        // The cover is shown before loadGame so the first state update arrives while the cover is
        // visible.
        showLoadingCover()
        Logger2.info(TAG, "onViewCreated")

        requireView().findViewById<TextView>(R.id.a88).setOnClickListener {
            showLoadingCover()
            viewModel.loadGame()
        }
        viewModel.loadGame()

        // Tapping the button toggles the scroll panel between VISIBLE and GONE. Both views are set
        // to GONE at the end of this method.
        requireView().findViewById<Button>(R.id.ac_).apply {
            setOnClickListener {
                requireView().findViewById<NestedScrollView>(R.id.ti).apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }

        reloadClickListener = ReloadClickListener(this@GamePluginFragment)
        requireView().findViewById<NestedScrollView>(R.id.ti).visibility = View.GONE
        requireView().findViewById<Button>(R.id.ac_).visibility = View.GONE

    }

    // Animates the loading message with one to three trailing dots until the first frame is ready.
    fun loadingGameRes() {
        lifecycleScope.launch {
            val textContent = "游戏资源加载中"
            var count = 0
            // The text is reset on each pass, then count % 3 + 1 dots are added, so count 0, 1, 2,
            // 3 gives 1, 2, 3, 1 dots, changing every 300 ms. The coroutine belongs to
            // lifecycleScope, so it also stops when that scope is cancelled.
            while (!firstFrameReady) {
                requireView().findViewById<TextView>(R.id.zn).text = textContent
                repeat(count % 3 + 1) {
                    requireView().findViewById<TextView>(R.id.zn).append(".")
                }
                delay(300)
                count++
            }
        }
    }

    fun showLoadingCover() {
        requireView().findViewById<TextView>(R.id.a88)?.visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.zn)?.visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.zm)?.visibility = View.VISIBLE
        requireView().findViewById<LottieAnimationView>(R.id.zy)?.playAnimation()
    }

    /**
     * After the delay, the check is made against firstFrameReady. A timeMillis of exactly 60_000
     * is logged as a timeout and any other value as a first-frame dismissal. The 300 ms fade then
     * runs before the cover is set to GONE and its animation is cancelled.
     */
    fun dismissCover(timeMillis: Long = 0L) {
        lifecycleScope.launch {
            delay(timeMillis)
            if (firstFrameReady) {
                return@launch
            }
            if (timeMillis == 60_000L)
                Logger2.info(TAG, "dismissCover timeout")
            else
                Logger2.info(TAG, "dismissCover by firstFrame")
            waitForCoverFade(300L)
            requireView().findViewById<ConstraintLayout>(R.id.zm)?.visibility = View.GONE
            requireView().findViewById<LottieAnimationView>(R.id.zy)?.cancelAnimation()
        }
    }

    // Fades the loading cover out and suspends until the animation listener resumes.
    private suspend fun waitForCoverFade(duration: Long) =
        suspendCancellableCoroutine<Unit> { continuation ->
            requireView().findViewById<ConstraintLayout>(R.id.zm).animate()
                .alpha(0f)
                .setInterpolator(DecelerateInterpolator(1f))
                .setDuration(duration)
                .setListener(GamePluginAnimatorListener(continuation, this@GamePluginFragment, duration))
        }

    /**
     * Records whether the quit dialog is showing and the wall-clock time of that change.
     */
    fun onQuitDialogEvent(isShowing: Boolean) {
        lifecycleScope.launch {
            quitDialogShown = isShowing
            lastEventTime = System.currentTimeMillis()
        }
    }

    override fun onPause() {
        super.onPause()
        Logger2.info(TAG, "onPause")
        lifecycleScope.launch {
            // The game is paused, not exited, so onResume can go on with it (a permission dialog
            // pauses the screen). Any exception from pause is discarded so pausing carries on.
            try {
                gameEngine?.pause()
            } catch (e: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        gameEngine?.resume()
        Logger2.info(TAG, "onStop")
    }

    override fun onResume() {
        Logger2.info(TAG, "onResume")
        super.onResume()
        if (!gamePluginContext.isReady) {
            lifecycleScope.launch {
                gameEngine?.start()
                gameEngine?.destroy()
                coverScheduler?.notifyGameResume { }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The engine exits first, then the scheduler is unblocked by game id. If no launch data
        // was posted, null is passed.
        gameEngine?.apply {
            this.exit()
            GameTaskScheduler.unblock(viewModel.gameLaunchData.value?.gameId)
        }
        Logger2.info(TAG, "onDestroyView")
    }

    companion object {
        private const val TAG = "GamePluginFragment"
    }
}
