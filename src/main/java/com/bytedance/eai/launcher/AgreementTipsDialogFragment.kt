/*
 * Shows a tips dialog whose one-line text has a single tappable title and whose three buttons
 * report confirm, decline and close to an optional listener. Unlike the agreement dialog, tapping
 * the title opens no page here; it only calls onPrivacyClick. Confirm and decline dismiss the
 * dialog after notifying the listener, while close only notifies it.
 */
package com.bytedance.eai.launcher

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.eai.guix.dialog.SafeDialogFragment
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.renrazo.campai.R

class AgreementTipsDialogFragment : SafeDialogFragment() {

    /**
     * onConfirm and onDecline are each called just before dismiss(). onClose and onPrivacyClick
     * leave the dialog showing.
     */
    interface AgreementTipsListener {
        fun onConfirm()
        fun onClose()
        fun onPrivacyClick()
        fun onDecline()
    }

    var listener: AgreementTipsListener? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.g9, container, false)

        val titleTv = view.findViewById<TextView>(R.id.c5)
        val agreementTv = view.findViewById<TextView>(R.id.c4)
        // Needed so that the ClickableSpan set in setupTipsText receives taps.
        agreementTv.movementMethod = LinkMovementMethod.getInstance()

        // 设置标题
        titleTv.setText("温馨提示")

        // 设置文案
        setupTipsText(agreementTv)

        // 关闭按钮
        view.findViewById<View>(R.id.a32)
            .setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    // There is no dismiss() call here, so the dialog stays showing after this
                    // callback.
                    listener?.onClose()
                }
            })


        // 确认按钮
        val confirmBtn = view.findViewById<Button>(R.id.c3)
        confirmBtn.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        // 拒绝按钮
        val declineBtn = view.findViewById<View>(R.id.al4)
        declineBtn.setOnClickListener {
            listener?.onDecline()
            dismiss()
        }

        return view
    }

    // 设置协议内容，并处理点击与高亮
    private fun setupTipsText(tv: TextView) {
        // In this string the 《 is at index 3 and the 》 at 12. The range 3..13, with an exclusive
        // end, therefore covers 《个人信息保护指引》 including both brackets. Editing the text before or
        // inside the title requires new offsets.
        val text = "需同意《个人信息保护指引》后我们才能继续为您提供服务"
        val spannable = SpannableStringBuilder(text)

        // 处理《个人信息保护指引》点击
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only forwards to the listener. With no listener set, the tap is ignored.
                    listener?.onPrivacyClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            },
            3, 13,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Colors the same 3..13 range #FF6B00 on top of the ClickableSpan's link-colored paint.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF6B00")),
            3, 13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.text = spannable
        // Sets the pressed-link highlight only while the fragment is attached. When context is
        // null, the TextView keeps its existing highlight color instead of throwing.
        context?.let { tv.highlightColor = ContextCompat.getColor(it, R.color.c) }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {

        super.onDestroyView()
    }
}
