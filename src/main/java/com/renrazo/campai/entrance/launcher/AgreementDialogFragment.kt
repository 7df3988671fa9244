/*
 * Shows a personal-information notice dialog whose text contains two tappable titles, each opening
 * a web page through WebViewApi. The first button finishes the whole host activity. The second
 * button records agreement in AgreementSettings, then calls listener, then dismisses. Both links
 * are built in setupAgreementText, which locates each title in the fixed text and applies spans
 * over that range.
 */
package com.renrazo.campai.entrance.launcher

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.bytedance.news.common.service.manager.a.a_2
import com.renrazo.campai.AgreementSettings
import com.renrazo.campai.R
import com.renrazo.campai.api.webview.WebViewApi
import com.renrazo.campai.guix.dialog.SafeDialogFragment
import com.renrazo.campai.guix.widget.DebouncedClickListener

class AgreementDialogFragment : SafeDialogFragment() {

    interface OnAgreeListener {
        fun onAgree()
    }

    /**
     * Optional; when null, agreeing still records consent and dismisses.
     */
    var listener: OnAgreeListener? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.gl, container, false).apply {
            val tvTitle = this.findViewById<TextView>(R.id.c4)
            val tvContent = this.findViewById<TextView>(R.id.c3)
            // Without LinkMovementMethod, the ClickableSpans below would not receive taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.text = "个人信息保护指引"
            setupAgreementText(tvContent)

            findViewById<Button>(R.id.zm).setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Closes the host activity rather than only the dialog.
                    activity?.finish()
                }
            })
            findViewById<Button>(R.id.c2).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Consent is recorded before the listener runs and before the dialog goes
                    // away.
                    AgreementSettings.markAgreed()
                    listener?.onAgree()
                    dismiss()
                }
            })
        }
    }

    private fun setupAgreementText(tvContent: TextView) {
        val content = "1. 我们会遵循隐私政策收集、使用信息，但不会仅因同意本隐私政策而采取强制捆绑的方式收集信息；\n" +
                "2. 在仅浏览时，为保障服务所必需，我们会收集设备信息与日志信息用于学习内容推荐；\n" +
                "3. 敏感权限均不会默认开启，只有经过明示授权才会在为实现功能或服务时使用，不会在功能或服务不需要时而通过您授权的权限收集信息；\n" +
                "4. 为实现信息分享功能所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息；\n" +
                "5. 您可以查看完整版《用户协议》和《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n\n" +
                "如果您同意请点击【同意】按钮以接受我们的服务。\n\n\n"
        val userAgreementTitle = "《用户协议》"
        val privacyPolicyTitle = "《隐私政策》"
        // Each title is found by indexOf, and its span runs from start to start plus the title
        // length; for example, a title of six characters covers start to start + 6.
        var start = content.indexOf(userAgreementTitle)
        val spannableStringBuilder = SpannableStringBuilder(content)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.apply {
                    // The service is looked up on every tap; if it returns null, the tap does
                    // nothing.
                    val service = a_2.a(WebViewApi::class) as WebViewApi?
                    service?.navigatorToWebView(this, "https://docs.example/page/user-agreement")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Draws the link in the paint's link colour with no underline.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, start, start + userAgreementTitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF6B00")), start, start + userAgreementTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // start is reused for the second title's range.
        start = content.indexOf(privacyPolicyTitle)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.apply {
                    val service = a_2.a(WebViewApi::class) as WebViewApi?
                    service?.navigatorToWebView(this, "https://docs.example/page/privacy-policy")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, start, start + privacyPolicyTitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF6B00")), start, start + privacyPolicyTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvContent.text = spannableStringBuilder
        // Sets the colour shown while a link is pressed; context!! requires the fragment to be
        // attached when this runs.
        tvContent.highlightColor = ContextCompat.getColor(context!!, R.color.d)
    }
}
