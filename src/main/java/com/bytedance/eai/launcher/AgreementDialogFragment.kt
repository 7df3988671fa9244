/*
 * Shows a dialog with a fixed title and a numbered notice text in which two bracketed titles are
 * tappable links that open web pages through the WebViewApi service. onCreateContentView inflates
 * the layout, sets up the text view for link taps, fills it through setupAgreementText and
 * attaches two click handlers. Each handler calls the optional listener first and then dismiss(),
 * so the listener is notified while the dialog is still showing.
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

import com.bytedance.eai.api.webview.WebViewApi
import com.bytedance.eai.guix.dialog.SafeDialogFragment
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.renrazo.campai.R

class AgreementDialogFragment : SafeDialogFragment() {

    companion object {
        /**
         * The page opened when the 《用户协议》 span is tapped; it is passed unchanged to
         * navigatorToWebView.
         */
        private const val WEB_URL_USER_AGREEMENT =
            "https://www.agreements.example/magic/page/ejs/605ff570a969c402ebea7aa9?appType=campai"
        /**
         * The page opened when the 《隐私政策》 span is tapped.
         */
        private const val WEB_URL_PRIVACY =
            "https://www.agreements.example/magic/page/ejs/605ff6fcf42a9002e54a71ab?appType=campai"
    }

    /**
     * Callbacks for the two dismissing actions; each is invoked just before dismiss().
     */
    interface AgreementDialogListener {
        fun onConfirm()
        fun onClose()
    }

    /**
     * Optional: when it is null, both handlers still dismiss the dialog but no callback runs.
     */
    var listener: AgreementDialogListener? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.g8, container, false)

        val titleTv = view.findViewById<TextView>(R.id.c5)
        val agreementTv = view.findViewById<TextView>(R.id.c4)
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpans
        // set in setupAgreementText, and the two titles would not respond.
        agreementTv.movementMethod = LinkMovementMethod.getInstance()

        titleTv.setText("个人信息保护指引")
        setupAgreementText(agreementTv)

        // The view with id a32 is handled through ThrottledClickListener, while the c3 button
        // below uses a plain lambda. Both call the listener and then dismiss.
        view.findViewById<View>(R.id.a32)
            .setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    listener?.onClose()
                    dismiss()
                }
            })

        view.findViewById<Button>(R.id.c3).setOnClickListener {
            listener?.onConfirm()
            dismiss()

        }

        return view
    }

    // 设置协议内容，并处理点击与高亮
    private fun setupAgreementText(tv: TextView) {

        // The span offsets below are character indices into this string. The 《 of 《用户协议》 is at
        // index 10 and its 》 is at 15, so the range 10..16 (end exclusive) covers the whole
        // bracketed title. 《隐私政策》 occupies 17..22, which gives 17..23. Any edit before these
        // titles shifts them, and the hard-coded offsets must be changed to match.
        val text =
            "1.请充分阅读并理解《用户协议》和《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施；\n" +
                "2.我们会遵循隐私政策收集、使用信息，但不会仅因同意本隐私政策而采取强制捆绑的方式收集信息；\n" +
                "3. 在仅浏览时，为保障服务所必需，我们会收集设备信息与日志信息用于学习内容推荐；\n" +
                "4. 敏感权限均不会默认开启，只有经过明示授权才会在为实现功能或服务时使用，不会在功能或服务不需要时而通过您授权的权限收集信息；\n" +
                "5. 为实现信息分享功能所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息；\n\n" +
                "如果您同意请点击【同意】按钮以接受我们的服务。\n\n\n"

        val spannable = SpannableStringBuilder(text)

        // 处理 用户协议（10~16）
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Uses the fragment's context only while it is attached. A tap after detach,
                    // or when the locator returns no WebViewApi, does nothing.
                    context?.let {
                        ServiceLocator.get(WebViewApi::class)?.navigatorToWebView(
                            it,
                            WEB_URL_USER_AGREEMENT
                        )
                    }
                }

                // Uses the paint's link color and removes the underline that ClickableSpan draws
                // by default. A ForegroundColorSpan in #FF6B00 is then added over the same range.
                override fun updateDrawState(ds: TextPaint) {

                    ds.color = ds.linkColor
                    ds.isUnderlineText = false   // 去除下划线
                }
            },
            10,
            16,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // 设置高亮文字颜色 #FF6B00
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF6B00")),
            10, 16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 处理 隐私政策（17~23）
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.let {
                        ServiceLocator.get(WebViewApi::class)?.navigatorToWebView(
                            it,
                            WEB_URL_PRIVACY
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {

                    ds.color = ds.linkColor
                    ds.isUnderlineText = false   // 去除下划线
                }
            },
            17,
            23,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // 设置高亮文字颜色 #FF6B00
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF6B00")),
            17, 23,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.text = spannable
        // highlightColor is the background drawn while a link is pressed. Unlike the tips dialog,
        // this line requires an attached fragment and throws NullPointerException when context is
        // null.
        tv.highlightColor = ContextCompat.getColor(context ?: throw NullPointerException(), R.color.c)
    }

    /**
     * Only defers to the superclass; the fragment has no view state of its own to release here.
     */
    override fun onDestroyView() {

        super.onDestroyView()
    }
}
