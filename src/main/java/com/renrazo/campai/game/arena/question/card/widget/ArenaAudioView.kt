/*
 * Audio play button built on AudioView. It inflates R.layout.al and sets its background, and a
 * posted runnable wires the tr image and the so animation to one shared debounced listener. A tap
 * goes to handleClick, which starts or stops playback through AudioView and swaps the icon and
 * animation at once. onPlayingChanged makes the same swap when AudioView reports a state change,
 * so both paths must keep pauseOnHidden and resumeOnVisible paired the same way. All child lookups
 * go through findViewByIdCached.
 */
package com.renrazo.campai.game.arena.question.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.audio.AudioView

class ArenaAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AudioView(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which within this class happens in the posted runnable. The single
     * instance serves both tr and so, so taps on either go through one listener.
     */
    val clickListener : DebouncedClickListener by lazy {
        object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // When a patch registered through changeQuickRedirect handles the call, the
                // original body is skipped. Every method in these views starts with the same
                // check.
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 16620).isSupported) {
                    return
                }
                handleClick(v)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.al, this, true)
        background = ContextCompat.getDrawable(context, R.drawable.e8)

        // Listeners are attached only when this runnable runs, after construction returns. A tap
        // before then reaches no listener.
        post {
            findViewByIdCached<ImageView>(R.id.tr).setOnClickListener(clickListener)
            findViewByIdCached<LottieAnimationView>(R.id.so).setOnClickListener(clickListener)
        }
    }

    /**
     * Built on the first lookup and never cleared, so a child replaced later keeps returning the
     * first view found for its id.
     */
    private var viewCache: HashMap<Int, View>? = null

    private fun <T : View> findViewByIdCached(id: Int): T {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 16625)
        if (result.isSupported) {
            return result.result as T
        }
        val cache = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }

        return (cache[id] ?: findViewById<T>(id).also {
            cache[id] = it
        }) as T
    }

    private fun handleClick(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 16626).isSupported) {
            return
        }
        // A null view or any other id does nothing.
        when (view?.id) {
            R.id.tr, R.id.so -> {
                if (playing) {
                    onUserTapStop()
                    resumeOnVisible()
                } else {
                    onUserTapPlay(3)
                    pauseOnHidden()
                }
            }
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isPlaying) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 16623).isSupported) {
            return
        }
        super.onPlayingChanged(isPlaying)
        // While playing, the qw icon shows and the animation runs. When stopped, qx shows, the
        // animation is cancelled and stopAudio is called.
        if (isPlaying) {
            pauseOnHidden()
        } else {
            resumeOnVisible()
        }
    }

    private fun pauseOnHidden() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16627).isSupported) {
            return
        }
        findViewByIdCached<ImageView>(R.id.tr).setImageResource(R.drawable.qw)

        val lottie = findViewByIdCached<LottieAnimationView>(R.id.so)
        lottie.playAnimation()
    }

    private fun resumeOnVisible() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16622).isSupported) {
            return
        }
        findViewByIdCached<ImageView>(R.id.tr).setImageResource(R.drawable.qx)

        val lottie = findViewByIdCached<LottieAnimationView>(R.id.so)
        lottie.cancelAnimation()
        stopAudio()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
