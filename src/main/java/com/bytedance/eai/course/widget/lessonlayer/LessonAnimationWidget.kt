/*
 * Plays a coin-collect animation. playCoinAnimation shows this widget, adds a CenterAddCoinView
 * aimed at the given point into the R.id.ci container, plays a sound and starts the animation.
 * When the animation ends, the widget hides itself, empties the container and calls the caller's
 * listener with a null view. reset does the same clean-up but calls no listener.
 */
package com.bytedance.eai.course.widget.lessonlayer

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.guix.widget.CenterAddCoinView
import com.bytedance.eai.guix.widget.CoinAnimationListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

/**
 *  关联guix：CenterAddCoinView
 *  对外提供播放动画的方法
 */
class LessonAnimationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.h1, this, true)
    }

    fun playCoinAnimation(
        point: Point,
        exerciseCoinNum: Int,
        listener: View.OnClickListener
    ) {
        if (PatchProxy.proxy(
                arrayOf(point, exerciseCoinNum, listener),
                this,
                changeQuickRedirect,
                false,
                8397
            ).isSupported
        ) return
        visibility = View.VISIBLE
        val listenerAdapter = object : CoinAnimationListener {
            override fun onCoinAnimationEnd() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        8393
                    ).isSupported
                ) return
                visibility = View.GONE
                // This removes every child of the container, so if playCoinAnimation ran twice,
                // the first animation to end also removes the second coin view.
                findViewById<FrameLayout>(R.id.ci).removeAllViews()
                // The listener receives null rather than a view, so it must not rely on its
                // argument.
                listener.onClick(null)
            }
        }

        val addCoinView = CenterAddCoinView(context, targetPosition = point,
            number = exerciseCoinNum, listener = listenerAdapter)
        findViewById<FrameLayout>(R.id.ci).addView(addCoinView)
        playAssetAudio(this, "audio/collect_coin.mp3")
        addCoinView.startAnimation()
    }

    /** Stops a coin animation in progress: the coin views go and the widget hides. */
    fun reset() {
        // Unlike the end of an animation, this never calls the listener given to
        // playCoinAnimation.
        findViewById<FrameLayout>(R.id.ci).removeAllViews()
        visibility = View.GONE
    }
}
