package com.renrazo.campai.guix.anim

import android.view.View
import com.renrazo.campai.R

/** The combo badge shown over an option after answers right in a row: its picture, pop-in and fade-out. */
object ViewAnimator {
    /** The badge for [count] right answers in a row (1, 2, 3 and more). */
    @JvmStatic
    fun comboImage(count: Int): Int = when {
        count <= 1 -> R.drawable.rz_challenge_combo_1
        count == 2 -> R.drawable.rz_challenge_combo_2
        else -> R.drawable.rz_challenge_combo_3
    }

    @JvmStatic
    fun playCombo(view: View) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.scaleX = 0.5f
        view.scaleY = 0.5f
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start()
    }

    @JvmStatic
    fun hideCombo(view: View) {
        view.animate().alpha(0f).setDuration(200).withEndAction { view.visibility = View.GONE }.start()
    }
}
