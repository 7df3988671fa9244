/*
 * Fades views out and in over 300 ms with ViewPropertyAnimator; both calls ignore a null view.
 */
package com.renrazo.campai.guix.motion

import android.view.View

/**
 * Fades views out (then hides them) or in (300 ms).
 */
object ViewFader {

    @JvmStatic
    fun fade(view: View?) {
        view ?: return
        // INVISIBLE rather than GONE keeps the faded view's space in the layout.
        view.animate().alpha(0f).setDuration(300).withEndAction { view.visibility = View.INVISIBLE }.start()
    }

    @JvmStatic
    fun fadeIn(view: View?) {
        view ?: return
        // Alpha is zeroed before showing so the view cannot flash at full opacity.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300).start()
    }
}
