/*
 * Provides a clickable audio play button built on AudioPlayerBase. It inflates its own layout,
 * sends debounced clicks to handleClick, and mirrors the base class's playing state onto a Lottie
 * animation through setPlaying. A disabled flag, set through setDisabled, dims two child views,
 * stops the animation, resets the player and makes clicks do nothing until it is cleared. Child
 * views are looked up once and kept in a lazily created map.
 */
package com.bytedance.eai.course.widget.oral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.guix.widget.ClickDebounceListener
import com.bytedance.eai.xspace.audio.AudioPlayerBase
import com.renrazo.campai.R
import com.ss.android.agilelogger.ALog

/**
 * 音频播放按钮
 */
class AudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AudioPlayerBase(context, attrs, defStyleAttr) {
    /**
     * While true, handleClick returns at once; it is changed only through setDisabled.
     */
    private var disabled = false
    /**
     * Created on the first findViewCached call; maps a view id to the child view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Hook called by the base class; true starts the Lottie animation, false cancels it and
     * rewinds it to the first frame.
     */
    override fun setPlaying(playing: Boolean) {
        if (playing) {
            playAnim()
        } else {
            stopAnim()
        }
    }

    private fun playAnim() {
        findViewCached<LottieAnimationView>(R.id.kf).playAnimation()
    }

    /**
     * Cancelling alone leaves the animation on its current frame; setting progress back to 0 shows
     * the start frame again.
     */
    fun stopAnim() {
        findViewCached<LottieAnimationView>(R.id.kf).cancelAnimation()
        findViewCached<LottieAnimationView>(R.id.kf).progress = 0f
    }

    /**
     * Disabling dims both views to half opacity and halts playback through resetPlayer; enabling
     * restores full opacity but restarts nothing.
     */
    fun setDisabled(disabled: Boolean) {
        ALog.e("OralViewTest", "Set disabled: $disabled")
        this.disabled = disabled
        findViewCached<FrameLayout>(R.id.om).alpha = if (disabled) 0.5f else 1f
        findViewCached<LottieAnimationView>(R.id.kf).alpha = if (disabled) 0.5f else 1f
        if (disabled) {
            findViewCached<LottieAnimationView>(R.id.kf).cancelAnimation()
            resetPlayer()
        }
    }

    /**
     * Toggles on the base class's playing flag: when playing, the animation stops before the
     * player is reset and stopped; otherwise the animation starts together with playback.
     */
    fun handleClick(view: View) {
        ALog.e("OralViewTest", "disabled: $disabled")
        if (disabled) return

        if (playing) {
            stopAnim()
            resetPlayer()
            stopPlay()
        } else {
            playAnim()
            startPlay()
        }
    }

    /**
     * Returns the stored child for viewId and calls findViewById only on a miss; a null lookup is
     * stored as null, so it is searched again on the next call. The cast to T is unchecked.
     */
    fun <T : View> findViewCached(viewId: Int): T {
        if (viewCache == null) viewCache = HashMap()
        val cache = viewCache!!
        if (cache[viewId] == null) {
            cache[viewId] = findViewById(viewId)
        }
        @Suppress("UNCHECKED_CAST")
        return cache[viewId] as T
    }

    /**
     * The layout is inflated before the click listener is set, so findViewCached can find children
     * on first use.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.c3, this, true)

        setOnClickListener(object : ClickDebounceListener() {
            override fun onDebounceClick(v: View) {
                handleClick(v)
            }
        })
    }
}
