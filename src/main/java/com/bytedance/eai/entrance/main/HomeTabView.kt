/*
 * Renders one tab as a Lottie icon and a title, restyled on each bind from a
 * HomeTabInfoWithStatus. The title color follows the selected flag, and the icon is moved to fixed
 * frames of its animation.
 */
package com.bytedance.eai.entrance.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R

/**
 * 对应着一个tab item
 */
class HomeTabView : ConstraintLayout {
    private var tabInfo: HomeTabInfoWithStatus? = null
    /**
     * True until this view's first icon update, so the first bind jumps straight to a single frame
     * instead of playing.
     */
    private var firstAnimation: Boolean = true

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.fz, this)
    }

    fun bind(tabInfo: HomeTabInfoWithStatus) {
        this.tabInfo = tabInfo
        val info = tabInfo.tabInfo
        // The animation is set from the tab's lottie path on every bind, before setIconAnimation
        // picks its frames.
        findViewById<LottieAnimationView>(R.id.aca).setAnimation(info.lottiePath)
        findViewById<TextView>(R.id.acd).apply {
            text = info.title
        }
        if (tabInfo.selected) {
            findViewById<TextView>(R.id.acd).setTextColor(info.selectedColor)
        } else {
            findViewById<TextView>(R.id.acd).setTextColor(info.unselectedColor)
        }
        setIconAnimation(tabInfo.selected)
    }

    private fun setIconAnimation (selected: Boolean) {
        if (firstAnimation) {
            if (selected) {
                findViewById<LottieAnimationView>(R.id.aca).setMinAndMaxFrame(60, 60)
            } else {
                findViewById<LottieAnimationView>(R.id.aca).setMinAndMaxFrame(66, 66)
            }
            findViewById<LottieAnimationView>(R.id.aca).playAnimation()
            firstAnimation = false
        } else {
            // Later calls: becoming selected plays frames 0 to 60, while unselected always sits on
            // frame 66 with no motion.
            if (selected) {
                findViewById<LottieAnimationView>(R.id.aca).setMinAndMaxFrame(0, 60)
            } else {
                findViewById<LottieAnimationView>(R.id.aca).setMinAndMaxFrame(66, 66)
            }
            findViewById<LottieAnimationView>(R.id.aca).playAnimation()
        }
    }
}
