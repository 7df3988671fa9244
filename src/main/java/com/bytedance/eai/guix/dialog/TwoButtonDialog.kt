/*
 * Shows a centred dialog with an optional title, subtitle and description above one or two
 * buttons. Construction runs three steps in order, each relying on the one before: window setup
 * with the content view, lookup of the views by id, then binding of text and click handlers. The
 * cancelable argument decides whether back presses and outside touches close it. Either button
 * calls its own listener with that button and then dismisses the dialog.
 */
package com.bytedance.eai.guix.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

/**
 * Generic two-button dialog
 *
 * title - [title], shown when not empty
 * subtitle - [subTitle], shown when not empty
 * description - [desc], shown when not empty
 * left button - [leftText], shown when not empty
 * right button - [rightText]
 *
 */
class TwoButtonDialog(context: Context,
                      var leftListener: View.OnClickListener,
                      var rightListener: View.OnClickListener,
                      private val title: String = "",
                      private val subTitle: String = "",
                      private val desc: String = "",
                      private val leftText: String = "",
                      private val rightText: String = "",
                      private val cancelable: Boolean = true)
    : Dialog(context, R.style.nl) {
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var descView: TextView? = null
    /**
     * Public so callers can restyle the buttons after construction. Each is null if the layout has
     * no view with its id.
     */
    var leftButton: TextView? = null
    var rightButton: TextView? = null
    private var leftDivider: View? = null
    private var buttonContainer: LinearLayout? = null
    private var context: Context? = null

    init {
        this.setupWindow(context)
        this.bindViews()
        this.bindData()
    }

    private fun setupWindow(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 11641).isSupported) {
            return
        }

        this.context = context

        setContentView(R.layout.ft)

        // Set window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.o0)

        // Set behavior
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    private fun bindViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11640).isSupported) {
            return
        }

        // Every later use of these views goes through ?. calls, so an id missing from the layout
        // turns the matching step in bindData into a no-op.
        titleView = findViewById(R.id.ak_)
        subTitleView = findViewById(R.id.ak5)
        descView = findViewById(R.id.aji)
        leftButton = findViewById(R.id.gn)
        leftDivider = findViewById(R.id.fd)
        rightButton = findViewById(R.id.go)
        buttonContainer = findViewById(R.id.ak7)
    }

    private fun bindData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11642).isSupported) {
            return
        }

        // Display title
        if (!TextUtils.isEmpty(title)) {
            // Visibility is only ever set to VISIBLE here, so a part whose text is empty keeps
            // whatever visibility the layout gives it. For example, title "Delete?" and rightText
            // "OK" with the rest defaulted shows the title and right button. Subtitle, description
            // and left button stay as laid out.
            titleView?.visibility = View.VISIBLE
            titleView?.text = title
        }

        // Display subtitle
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView?.visibility = View.VISIBLE
            subTitleView?.text = subTitle
        }

        // Display description text
        if (!TextUtils.isEmpty(desc)) {
            descView?.visibility = View.VISIBLE
            descView?.text = desc
        }

        // Display left button
        if (!TextUtils.isEmpty(leftText)) {
            leftButton?.visibility = View.VISIBLE
            // The divider is shown only with the left button, so a lone right button appears
            // without a separator.
            leftDivider?.visibility = View.VISIBLE
            leftButton?.text = leftText
        }

        // Display right button
        rightButton?.text = rightText

        // Set behavior
        leftButton?.setOnClickListener(object : ThrottledClickListener() {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 11638).isSupported) {
                    return
                }

                // The listener receives leftButton rather than v and runs before dismiss, while
                // the dialog is still showing.
                leftListener.onClick(leftButton)
                dismiss()
            }
        })

        // Unlike the optional parts, the right button never has its visibility changed here and
        // always gets both its text and a listener.
        rightButton?.setOnClickListener(object : ThrottledClickListener() {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 11639).isSupported) {
                    return
                }

                rightListener.onClick(rightButton)
                dismiss()
            }
        })
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
