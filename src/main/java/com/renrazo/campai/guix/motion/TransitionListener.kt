package com.renrazo.campai.guix.motion

import android.view.View

/** Start and end of a [ViewTransitioner] switch from the first view to the second. */
interface TransitionListener {
    fun onTransitionStart()

    fun onTransitionEnd(firstView: View, secondView: View)
}
