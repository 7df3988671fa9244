package com.renrazo.campai.guix.anim.transition

import android.animation.LayoutTransition

/** The landing pages' layout transition (LayoutTransitionUtils makes it). */
object LandingAnimUtils {
    @JvmStatic
    fun createLayoutAnimation(): LayoutTransition = LayoutTransitionUtils.createLayoutTransition()
}
