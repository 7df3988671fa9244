/*
 * Builds agreement text with styled links. Each span pair gives a fixed character range one
 * ForegroundColorSpan colour and a UrlClickableSpan that holds a URL and a piece of the same text.
 * buildLicenseText reads its text from a string resource, while applyLinkSpans decorates a builder
 * the caller has already filled. Both rely on hard-coded indices, so they only fit text laid out
 * to match them. genderLabel stands apart and maps a gender code to a UI label.
 */
package com.bytedance.eai.account.support

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.xspace.dialog.UrlClickableSpan
import com.renrazo.campai.R

/**
 * 构造带颜色与链接的协议文案。
 */
object LicenseTextBuilder {
    /** The object itself, for callers that write LicenseTextBuilder.instance. */
    @JvmStatic
    val instance: LicenseTextBuilder
        get() = this

    fun buildLicenseText(): SpannableStringBuilder {
        val app = AppContextManager.getApplication()
        val text = app.getString(R.string.b4)
        val spannable = SpannableStringBuilder(text)
        // The link covers indices 6 to 12, but its UrlClickableSpan is given only the four
        // characters from 7 to 11.
        spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(app, R.color.a0)), 6, 12,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
         )
        spannable.setSpan(
            UrlClickableSpan(
                "https://pages.example/magic/page/ejs/605ff570a969c402ebea7aa9?appType=campai",
                text.substring(7, 11)
            ), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second link is counted back from the end. For a 30-character text it covers 24 to
        // 30, and its label is taken from 26 to 30.
        val length = text.length
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(app, R.color.a0)), length - 6, length,
           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            UrlClickableSpan(
                "https://pages.example/magic/page/ejs/605ff6fcf42a9002e54a71ab?appType=campai",
                text.substring(length - 4, length)
            ), length - 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /** 按固定下标给已有文案加颜色与链接，最后一段链接到 serverUrl */
    fun applyLinkSpans(builder: SpannableStringBuilder, serverUrl:String): SpannableStringBuilder {
        // The builder must hold at least 21 characters, because the last subSequence starts at 21.
        // For 30 characters, the last link covers 20 to 30, points to serverUrl, and takes its
        // label from 21 to 30.
        val textLength = builder.length
        val appContext= AppContextManager.getApplication();
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.a0)),
            6, 12,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            UrlClickableSpan(
                "https://pages.example/magic/page/ejs/605ff570a969c402ebea7aa9?appType=campai",
                builder.subSequence(7, 11).toString()
            ), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.a0)),
            13, 19,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            UrlClickableSpan(
                "https://pages.example/magic/page/ejs/605ff6fcf42a9002e54a71ab?appType=campai",
                builder.subSequence(14, 18).toString()
            ), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.a0)),
            20, textLength,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            UrlClickableSpan(
                serverUrl,
                builder.subSequence(21, textLength).toString()
            ), 20, textLength,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    return builder
    }

    /**
     * 把 gender 数字转换成 UI 上的中文标签。
     */
    fun genderLabel(gender: Int) = when (gender) {
        // Any other code gets the prompt label 去选择, including the 0 that mapBdUser stores when
        // gender is absent.
        1 -> "男"
        2 -> "女"
        else -> "去选择"
    }
}
