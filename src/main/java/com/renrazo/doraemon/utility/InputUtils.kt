/*
 * Hides or shows the soft keyboard through the InputMethodManager of the given context, which must
 * be an Activity; a null or non-activity context does nothing.
 */
package com.renrazo.doraemon.utility

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for an activity's focused view.
 */
object InputUtils {

    @JvmStatic
    fun hideSoftInput(context: Context?) {
        val activity = context as? Activity ?: return
        // When no view has focus, hiding falls back to the decor view's window token, so the
        // keyboard can still be dismissed.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm(activity)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?) = hideSoftInput(context)

    @JvmStatic
    fun showKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        // Showing needs a focused view to type into, so without one it returns.
        val view: View = activity.currentFocus ?: return
        imm(activity)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
