package com.renrazo.campai.guix.anim.transition

import android.animation.LayoutTransition

/** Layout transitions for views whose children appear and go. */
object LayoutTransitionUtils {

    /** Animates appearing, disappearing and moving children (300 ms each). */
    @JvmStatic
    fun createLayoutTransition(): LayoutTransition = LayoutTransition().apply {
        setDuration(300)
        enableTransitionType(LayoutTransition.CHANGING)
    }
}
