/*
 * Shows and hides the soft keyboard through the InputMethodManager of a view's context. The
 * activity methods pick a view (the focused one, or for hiding the window's decor view) and pass
 * it to the view methods. hideKeyboard(Context) uses ActivityStack's top activity when the context
 * is not an activity. Each step returns quietly on a null.
 */
package com.bytedance.eai.arch.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard show/hide. hideKeyboard takes any context: with an application context it hides
 * the keyboard of the top activity's focused view.
 */
object KeyboardHelper {

    @JvmStatic
    fun show(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        showKeyboard(view)
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        // Focus is taken first so that showSoftInput targets a view that holds input.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hide(activity: Activity?) {
        activity ?: return
        // With nothing focused, the decor view still carries the window's token, which is all
        // hiding needs.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: ActivityStack.getTopActivity()
        hide(activity)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
