/*
 * Base for dialog fragments that keep the host activity in immersive full-screen mode and that the
 * user cannot dismiss. After the activity is created, it listens for system UI visibility changes
 * on the decor view and hides the bars again each time; onDestroyView removes that listener.
 * onCreateView is final: it clears the window background and locks the dialog against cancel,
 * outside touch and back. Only then does it ask the subclass for its content through
 * onCreateContentView.
 */
package com.bytedance.eai.guix.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DelegateDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class SafeDialogFragment : DelegateDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 11634).isSupported) {
            return
        }

        super.onActivityCreated(savedInstanceState)
        // Whenever the bars reappear, for example after an edge swipe, the flags are applied
        // again. The listener stays in place until onDestroyView clears it.
        activity!!.window.decorView.setOnSystemUiVisibilityChangeListener(object : View.OnSystemUiVisibilityChangeListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onSystemUiVisibilityChange(visibility: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Integer.valueOf(visibility)), this, changeQuickRedirect, false, 11630).isSupported) {
                    return
                }
                hideSystemUi()
            }
        })
    }

    fun hideSystemUi() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11633).isSupported) {
            return
        }
        // Checks activity, window and decor view first, so a call made while the fragment has no
        // activity does nothing.
        if (activity != null && activity!!.window != null && activity!!.window.decorView != null) {
            // Hides the navigation and status bars and lays content out as if they were absent.
            // IMMERSIVE keeps them hidden until the user swipes from an edge.
            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fix = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 11636)
        if (fix.isSupported) {
            return fix.result as View?
        }

        // A transparent window background lets the subclass layout alone define the visible shape.
        // This step and each dialog step below are skipped when there is no dialog.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        configureDialog()
        return onCreateContentView(inflater, container, savedInstanceState)
    }

    private fun configureDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11637).isSupported) {
            return
        }

        if (dialog != null) {
            dialog!!.setCancelable(false)
        }

        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }

        if (dialog != null) {
            // Together with setCancelable(false), this keeps back presses from closing the dialog.
            dialog!!.setOnKeyListener(BackKeyListener())
        }
    }

    /**
     * Subclasses supply their content here. They cannot override onCreateView, which is final, so
     * the dialog setup always runs first.
     */
    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11635).isSupported) {
            return
        }
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroyView()
    }

    /**
     *
     * back dispatch key back return true to indicate intercept actions
     */
    class BackKeyListener : DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Consumes both the down and up events of the back key. Any other key returns false
            // and is handled normally.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
