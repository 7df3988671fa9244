/*
 * Runs a check-in screen hosted by a CheckInController. It checks permissions through
 * CheckInViewModel and reacts to its LiveData. When permission is granted it records into a
 * rounded SurfaceView; otherwise it shows the user's avatar and plays tip audio. A countdown, a
 * click on the hq button and a finished face-result animation all end in scheduleSign, which sends
 * one message and closes the controller. A per-user counter in the "CHECK_IN" store stops the tips
 * once it reaches 3, and checkInPluginContext must be assigned before onCreate because the lazy
 * viewModel reads it there.
 */
package com.bytedance.eai.plugin

import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.api.CheckInController
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.course.plugin.checkin.CheckInStatus
import com.bytedance.eai.course.ve.base.EVeStatus
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.guix.widget.RoundSurfaceView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.news.common.service.manager.ServiceLocator
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Receives clicks for the hq button only; other views are ignored in onClick.
 */
class CheckInFragment : BaseFragment(), View.OnClickListener {

    /**
     * On first access this gets the fragment-scoped view model and pushes the controller's data
     * into it; onCreate touches it, so an unassigned checkInPluginContext throws
     * UninitializedPropertyAccessException there.
     */
    val viewModel: CheckInViewModel by lazy {
        ViewModelProvider(this).get(CheckInViewModel::class.java).apply {
            setCheckInPluginData(checkInPluginContext.data)
        }
    }

    /**
     * Keyed by login user id; if the service or id is null, interpolation yields
     * "null_CHECK_IN_TAPS_COUNT", so all such cases share one counter.
     */
    private val countKey by lazy {
        "${ServiceLocator.getService(AccountApi::class)?.getLoginUserId()}_CHECK_IN_TAPS_COUNT"
    }

    /**
     * Set by addSurfaceView; the provider given to startRecording dereferences it with !!, so it
     * must be created before recording starts.
     */
    var surfaceView: SurfaceView? = null
    lateinit var checkInPluginContext: CheckInController

    /**
     * If the fragment is not attached on first access this caches null for the fragment's
     * lifetime, and every later audio call becomes a no-op.
     */
    val audioPlayer: AudioPlayback? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (activity != null) {
            AudioPlayback(requireActivity())
        } else {
            null
        }
    }

    /**
     * pauseAudio sets this and playTips clears it, so the second tip clip is skipped only when
     * audio was paused after the tips started.
     */
    var stopped = false
    /**
     * Set once the first tip clip is requested; finishCheckIn advances the counter only when this
     * is true.
     */
    var tipsPlayed = false
    /**
     * One-shot guard for scheduleSign; nothing resets it.
     */
    private var signScheduled = false

    override fun getContentViewLayoutId(): Int {
        return R.layout.bh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeObserver in onDestroy.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waitForLayout(view)
        observeViewModel()
        // Runs after the observers are registered, so the permission events it produces have
        // listeners.
        viewModel.checkPermissions(this)
        view.findViewById<Button>(R.id.hq).setOnClickListener(this)
        view.findViewById<TextView>(R.id.an6).apply {
            // context?.getString yields null when detached, and String? + Any? turns a null
            // operand into the text "null".
            text = context?.getString(R.string.dp) + ServiceLocator.getService(AccountApi::class)?.getLoginUserName()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.hq -> {
                scheduleSign("click_sign")
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
        audioPlayer?.stop()
    }

    /**
     * Fires after the first layout pass, re-sends the controller its own current data, then
     * unregisters so later layouts don't repeat it.
     */
    private fun waitForLayout(view: View) {
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                checkInPluginContext.setData(checkInPluginContext.data)
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun setPreviewActive(isActive: Boolean) {
        // true resets the countdown and pauses face detection; false restarts both.
        if (isActive) {
            viewModel.resetCountDown()
            viewModel.faceDetectionPaused = true
        } else {
            viewModel.startCountDown()
            viewModel.faceDetectionPaused = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Also sets stopped, so a pending second tip clip is skipped.
        pauseAudio()
    }

    private fun observeViewModel() {
        viewModel.permissionStatus.observe(viewLifecycleOwner, Observer { event ->
            when(event.status) {
                PermissionStatus.CLICK_GRANTED -> {
                    // Tips are paused and the surface is created before recording, which needs
                    // surfaceView to be non-null.
                    pauseAudio()
                    addSurfaceView()
                    viewModel.startRecording(object : SurfaceViewProvider {
                        override fun getSurfaceView() = surfaceView!!
                    })
                    viewModel.noPermission = false
                }
                PermissionStatus.CLICK_DENIED -> {
                    viewModel.onPermissionResult(event.permission)
                    viewModel.noPermission = false
                }
                else -> {}
            }
        })
        viewModel.loadState.observe(viewLifecycleOwner, Observer { event ->
            when (event.status) {
                // Once resources have loaded, the avatar fallback is hidden.
                EVeStatus.LOAD_RESOURCE_COMPLETE -> {
                    hideUserImage()
                }
                else -> {}
            }
        })
        viewModel.checkInStatus.observe(viewLifecycleOwner, Observer { event ->
            when (event.status) {
                CheckInStatus.SHOW_NO_PERMISSION_VIEW -> {
                    playTips()
                    showUserImage()
                }
                CheckInStatus.RESET_COUNT_DOWN -> {
                    // Resets the label to the bare string without seconds.
                    requireView().findViewById<Button>(R.id.hq).text = context?.getString(R.string.dm)
                }
                CheckInStatus.FACE_RESULT -> {
                    showFaceResult()
                }
                else -> {}
            }
        })
        viewModel.countDownMillis.observe(viewLifecycleOwner, Observer { millis ->
            updateCountDown(millis)
        })
    }

    fun addSurfaceView() {
        surfaceView = RoundSurfaceView(requireContext(), roundRadius = 54.5f)
        // Clearing the container first means a second grant replaces the old surface instead of
        // stacking another.
        requireView().findViewById<FrameLayout>(R.id.hs).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.hs).addView(surfaceView, 0)
    }

    fun showUserImage() {
        requireView().findViewById<EZImageView>(R.id.ht).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.hr).visibility = View.VISIBLE
        // Tapping this view restarts the permission flow; the throttled listener ignores rapid
        // repeats.
        requireView().findViewById<View>(R.id.hr).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                viewModel.resetAndRequestPermissions(this@CheckInFragment)
            }
        })
        val outlineProvider = AvatarOutlineProvider()
        requireView().findViewById<EZImageView>(R.id.ht).apply {
            clipToOutline = true
            setOutlineProvider(outlineProvider)
            // An empty string is passed when no avatar is available.
            ImageLoaderUtils.loadRoundImage(this, ServiceLocator.getService(AccountApi::class)?.getLoginUserAvatar()?:"")
        }
    }
    fun updateCountDown(millis: Long) {
        // At zero this signs; later zero ticks are dropped by the signScheduled guard.
        if (millis <= 0) {
            scheduleSign("count_down")
        } else {
            // Seconds round up, so 2300 ms gives ceil(2.3) = 3 and the label ends in "3s", while
            // 1000 ms gives "1s".
            requireView().findViewById<Button>(R.id.hq).text = context?.getString(R.string.dm) + ceil(millis / 1000.0).toInt() + "s"
        }
    }
    /**
     * Clips the avatar to a rounded rectangle the size of the view's measured bounds, with the
     * radius converted by toPxF.
     */
    internal class AvatarOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect(0, 0, view.measuredWidth, view.measuredHeight)
            outline.setRoundRect(rect, 54.5.toPxF())
        }
    }

    fun showFaceResult() {
        requireView().findViewById<TextView>(R.id.an6).apply {
            // Replaces the greeting with a different string resource followed by the user name.
            text = context?.getString(2131886243) + ServiceLocator.getService(AccountApi::class)?.getLoginUserName()
        }
        playStarAnimation()
        playStarSound()
    }

    private fun playStarAnimation() {
        // A coroutine staggers the two animations by 100 ms; each target view becomes visible as
        // its animation starts.
        lifecycleScope.launch {
            val starAnim = AnimationUtils.loadAnimation(activity, R.anim.p)
            requireView().findViewById<View>(R.id.aav).startAnimation(starAnim)
            starAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    requireView().findViewById<View>(R.id.aav).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            delay(100)
            val scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.o)
            requireView().findViewById<View>(R.id.eu).startAnimation(scaleAnim)
            scaleAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    requireView().findViewById<View>(R.id.eu).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The sign is sent 500 ms after the scale animation ends, as "face_sign".
                    scheduleSign("face_sign", 500L)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    fun playTips() {
        // Tips stop for good once the stored counter reaches 3, the same cap incrementCheckInCount
        // keeps.
        if (getCheckInCount() >= 3) return
        stopped = false
        lifecycleScope.launch {
            audioPlayer?.playEntity(AudioEntity("audio/check_in_tips.mp3", AudioPlaySource.ASSET), 3)
            tipsPlayed = true
            // Any pauseAudio during this 3500 ms wait sets stopped and cancels the second clip.
            delay(3500)
            if (stopped) return@launch
            audioPlayer?.playEntity(AudioEntity("audio/check_in_authority.mp3", AudioPlaySource.ASSET), 3)
        }
    }

    fun pauseAudio() {
        stopped = true
        // Pauses only while playing; stopped is set either way.
        audioPlayer?.takeIf { it.isPlaying() }?.pause()
    }

    private fun playStarSound() {
        audioPlayer?.playEntity(AudioEntity("audio/check_in_star_effect.mp3", AudioPlaySource.ASSET), 3)
    }

    private fun incrementCheckInCount() {
        val count = getCheckInCount()
        // The counter never goes past 3.
        if (count < 3) {
            SPUtils.getInstance(ApplicationHolder.getApplication(), "CHECK_IN").apply {
                put(countKey, count + 1)
            }
        }
    }

    private fun getCheckInCount(): Int {
        return SPUtils.getInstance(ApplicationHolder.getApplication(), "CHECK_IN").getInt(countKey)
    }

    fun finishCheckIn() {
        // The controller is closed first; the count rises only if tips were started in this
        // session.
        checkInPluginContext.close()
        if (tipsPlayed) incrementCheckInCount()
    }

    fun hideUserImage() {
        requireView().findViewById<EZImageView>(R.id.ht).visibility = View.GONE
        requireView().findViewById<View>(R.id.hr).visibility = View.GONE
    }

    /**
     * The first call sends signType and then closes the plugin; later calls do nothing. The coroutine is tied to
     * lifecycleScope, so a pending delay is cancelled when the lifecycle is destroyed.
     */
    fun scheduleSign(signType: String, delayMiss: Long = 0) {
        if (signScheduled) return
        // The flag is set before launching, so a second trigger, such as the countdown hitting
        // zero just after a click, returns at once.
        signScheduled = true
        lifecycleScope.launch {
            // With the default 0 the delay returns immediately.
            delay(delayMiss)
            // The message goes out before finishCheckIn closes the controller.
            checkInPluginContext.setMessage(signType)
            finishCheckIn()
        }
    }

    companion object {

    }
}
