package com.renrazo.campai.guix

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the soft keyboard of an activity: the visible window area shrinking by more than a quarter of
 * the screen means the keyboard shows; growing back means it hides. [keyboardCallback] is told of each
 * change until [release].
 */
class ProgressView(activity: Activity) {
    var keyboardCallback: KeyboardCallback? = null

    private var root: View? = activity.window?.decorView
    private var keyboardHeight = 0
    private val listener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    init {
        root?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    private fun measure() {
        val view = root ?: return
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val total = view.rootView.height
        if (total <= 0) return
        val hidden = total - visible.bottom
        val showing = hidden > total / 4
        if (showing && keyboardHeight != hidden) {
            keyboardHeight = hidden
            keyboardCallback?.onKeyboardShow(hidden)
        } else if (!showing && keyboardHeight > 0) {
            val height = keyboardHeight
            keyboardHeight = 0
            keyboardCallback?.onKeyboardHide(height)
        }
    }

    fun release() {
        root?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        root = null
        keyboardCallback = null
    }
}
