/*
 * Image card with an optional audio clip. It inflates R.layout.ai and clips itself to a rounded
 * rectangle. setMedia binds once: it loads the image into tf and, when a vid is given, shows the
 * qn container, registers the clip with AudioView and attaches the debounced tap listener to qn.
 * Taps start or stop playback and switch at once between the static adc icon and the ade
 * animation. onPlayingChanged makes the same switch when AudioView reports a change, and
 * pauseOnHidden also stops the audio.
 */
package com.renrazo.campai.game.arena.question.card.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.campai.xspace.audio.AudioView
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class ArenaBattleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AudioView(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Set by the first setMedia call and never reset, so later calls are ignored for this view's
     * lifetime.
     */
    private var bound = false

    init {
        LayoutInflater.from(context).inflate(R.layout.ai, this, true)

        // 圆角
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (PatchProxy.proxy(arrayOf(view, outline), this, changeQuickRedirect, false, 16628).isSupported) {
                    return
                }
                // The corner radius is 12 dp, converted to pixels by DimenUtils. The rectangle
                // uses the measured size at the moment the outline is requested.
                val radiusPx = DimenUtils.dpToPx(12).toFloat()
                outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), radiusPx)
            }
        }
        // Without this the outline would only shape shadows. With it, the children are drawn
        // inside the rounded corners.
        clipToOutline = true
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this is assigned
     * after the init block. In this class it is only read from setMedia, after construction.
     */
    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 16629).isSupported) {
                return
            }
            if (playing) {
                onUserTapStop()
                pauseOnHidden()
            } else {
                onUserTapPlay(3)
                resumeOnVisible()
            }
        }
    }

    fun pauseOnHidden() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16632).isSupported) {
            return
        }
        findViewByIdCached<ImageView>(R.id.adc).visibility = View.VISIBLE
        findViewByIdCached<LottieAnimationView>(R.id.ade).visibility = View.GONE
        stopAudio()
    }

    private fun resumeOnVisible() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16636).isSupported) {
            return
        }
        findViewByIdCached<ImageView>(R.id.adc).visibility = View.GONE
        findViewByIdCached<LottieAnimationView>(R.id.ade).visibility = View.VISIBLE
        findViewByIdCached<LottieAnimationView>(R.id.ade).playAnimation()
    }

    fun setMedia(path: String, vid: String) {
        if (PatchProxy.proxy(arrayOf(path, vid), this, changeQuickRedirect, false, 16634).isSupported) {
            return
        }
        // 绑定过了就不再绑定了
        if (bound) {
            return
        }
        // Marked before any work, so a call with a blank vid also blocks any later binding.
        bound = true

        // 加载图片
        ImageLoaderUtils.loadRoundImageLTRB(
            findViewByIdCached<EZImageView>(R.id.tf),
            path,
            12f, 12f, 12f, 12f
        )

        // isBlank treats a whitespace-only vid as missing. The whole audio container is then
        // hidden and gets no listener.
        if (vid.isBlank()) {
            // 音频为空
            findViewByIdCached<FrameLayout>(R.id.qn).visibility = View.GONE
        } else {
            findViewByIdCached<FrameLayout>(R.id.qn).visibility = View.VISIBLE
            findViewByIdCached<ImageView>(R.id.adc).visibility = View.VISIBLE
            setAudioPlayEntity(AudioPlayEntity(vid, AudioPlaySource.VID))
            findViewByIdCached<FrameLayout>(R.id.qn).setOnClickListener(clickListener)
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isPlaying) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 16633).isSupported) {
            return
        }
        super.onPlayingChanged(isPlaying)
        // Keeps the icon and animation in step with playback, even when playback changes without a
        // tap.
        if (isPlaying) {
            resumeOnVisible()
        } else {
            pauseOnHidden()
        }
    }

    private fun <T : View> findViewByIdCached(id: Int): T {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 16635)
        if (result.isSupported) {
            return result.result as T
        }
        // A lazily built id-to-view map that is never cleared. Each id goes through findViewById
        // only until its first result is stored.
        val cache = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }

        return (cache[id] ?: findViewById<T>(id).also {
            cache[id] = it
        }) as T
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
