/*
 * Shows a full-width dialog pinned to the bottom of the screen with three text actions: gallery,
 * camera and cancel. Construction sets the content view and window first and then wires the
 * buttons, because the lookups by id need the content view in place. Gallery and camera hand
 * control to the caller's listener and then dismiss the dialog. Cancel, back and outside touches
 * only close it.
 */
package com.bytedance.eai.guix.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

/**
 * Bottom dialog for picking a photo from the gallery or the camera
 */
class PhotoPickerDialog(context: Context,
                        var galleryListener: View.OnClickListener,
                        var cameraListener: View.OnClickListener)
    : Dialog(context, R.style.nl) {

    private var context: Context? = null

    init {
        this.setupWindow(context)
        this.bindViews()
    }

    private fun setupWindow(context: Context) {
        // When PatchProxy reports the call as supported, the method returns here and none of the
        // window setup below runs.
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 11650).isSupported) {
            return
        }

        this.context = context

        setContentView(R.layout.fi)

        // Set window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Full width, content height and bottom gravity together make the dialog sit along the
        // bottom edge.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.o4)

        // Set behavior
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun bindViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11649).isSupported) {
            return
        }

        // Gallery
        findViewById<TextView>(R.id.a0e).setOnClickListener(object : ThrottledClickListener() {
            // This is the listener's own field and hides the companion one, so the PatchProxy call
            // in onThrottledClick reads this instance field.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 11646).isSupported) {
                    return
                }

                // The caller's listener gets the gallery TextView looked up again by id, not the v
                // argument. It runs before dismiss, so the dialog is still showing while it
                // executes.
                galleryListener.onClick(findViewById<TextView>(R.id.a0e))
                dismiss()
            }
        })

        // Take photo
        findViewById<TextView>(R.id.a0c).setOnClickListener(object : ThrottledClickListener() {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 11647).isSupported) {
                    return
                }

                cameraListener.onClick(findViewById<TextView>(R.id.a0c))
                dismiss()
            }
        })

        // Cancel action
        findViewById<TextView>(R.id.a0d).setOnClickListener(object : ThrottledClickListener() {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 11648).isSupported) {
                    return
                }

                // Cancel forwards nothing to the caller and only closes the dialog.
                dismiss()
            }
        })
    }

    companion object {

        /**
         * Read by the PatchProxy calls in the dialog's own methods. The anonymous listeners use
         * their own fields instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
