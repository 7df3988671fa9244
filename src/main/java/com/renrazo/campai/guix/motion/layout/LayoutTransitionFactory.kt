package com.renrazo.campai.guix.motion.layout

import android.animation.LayoutTransition
import com.renrazo.campai.guix.anim.transition.LayoutTransitionUtils

/** The landing steps' name for the layout transition of LayoutTransitionUtils. */
object LayoutTransitionFactory {
    @JvmStatic
    fun create(): LayoutTransition = LayoutTransitionUtils.createLayoutTransition()
}
