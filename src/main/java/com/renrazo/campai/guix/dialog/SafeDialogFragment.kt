/*
 * Base for full-screen dialogs whose subclasses only provide the content view. The final
 * onCreateView clears the window background and locks cancellation before calling
 * createContentView, so every subclass gets that setup. Once the activity is created, a listener
 * on its decor view reapplies immersive flags whenever system UI visibility changes, and
 * onDestroyView removes that listener.
 */
package com.renrazo.campai.guix.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DelegateDialogFragment

/**
 * Dialog包装类
 * 不可取消，透明背景，保持沉浸式全屏
 */
abstract class SafeDialogFragment : DelegateDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is not attached at this point.
        activity!!.window.decorView.setOnSystemUiVisibilityChangeListener(object : View.OnSystemUiVisibilityChangeListener {
            override fun onSystemUiVisibilityChange(visibility: Int) {
                hideSystemUi()
            }
        })

    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupDialog()
        return createContentView(inflater, container, savedInstanceState)
    }
    private fun hideSystemUi(){
        //getDecorView() 可以用activity去拿
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }





    private fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true consumes both the down and up events of the back key, so the dialog
            // never handles them; other keys return false and get default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the activity's decor view no longer calls hideSystemUi for a
        // fragment whose view is gone.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroyView()
    }
}
