/*
 * Shows a one-line dedication banner that slides across the screen once while a Lottie animation
 * plays, then hides itself when the slide ends. showSong makes the view visible and starts both
 * animations. pause, resume and hide drive the slide animator and the Lottie view together, so the
 * two stay in step. The animator field is shared by these methods and holds only the most recent
 * slide.
 */
package com.bytedance.eai.plugin.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.renrazo.campai.R

import java.util.HashMap

class SongBarrageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Null until the first showSong; startScroll replaces it on each call.
     */
    private var animator: ValueAnimator? = null
    /**
     * Created lazily by getCachedView on first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_song_barrage, this, true)
    }

    fun showSong(userName:String) {
        visibility = View.VISIBLE
        startScroll()
        (getCachedView(R.id.barrageLottie) as LottieAnimationView).playAnimation()

        (getCachedView(R.id.barrageDesc) as TextView).text = "本首儿歌来自${userName}同学的翻唱"
    }

    fun pause() {
        animator?.pause()
        (getCachedView(R.id.barrageLottie) as LottieAnimationView).pauseAnimation()
    }

    fun resume() {
        animator?.resume()
        (getCachedView(R.id.barrageLottie) as LottieAnimationView).resumeAnimation()
    }

    fun hide() {
        animator?.cancel()
        (getCachedView(R.id.barrageLottie) as LottieAnimationView).cancelAnimation()
        visibility = View.GONE
    }

    // Moves the barrage from the right screen edge to past the left edge, then hides it.
    private fun startScroll(){
        // Listeners are removed before cancelling because cancel() still fires onAnimationEnd,
        // which would run hide() and set the view GONE right after showSong made it visible.
        animator?.removeAllListeners()
        animator?.cancel()
        // Runs translationX from +screenWidth to -screenWidth. For example, a width of 1080 gives
        // 1080 to -1080 px, a 2160 px trip over 14 s.
        animator = ObjectAnimator.ofFloat(this, "translationX", DisplayUtils.instance.getScreenWidth().toFloat(), -DisplayUtils.instance.getScreenWidth().toFloat()).apply {
            addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    hide()
                }
            })
            duration = 14000
            start()
        }
    }

    // Finds child views by id once and caches them.
    fun getCachedView(index: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // getOrPut treats a null value as absent, so an id that findViewById cannot resolve is
        // looked up again on every call.
        return viewCache!!.getOrPut(index, { findViewById(index) })
    }

    companion object
}
