/*
 * Shows one text answer option as a letter label plus the option's rich-text pieces joined into
 * one string, and switches between four looks: default, selected, correct and wrong. Each style
 * method sets the container background and recolors both the content text and the letter text.
 * Calling another style therefore fully replaces the previous one. Views come from getCachedView,
 * which stores findViewById results per id in a map created on first use. The casts are non-null,
 * so the inflated layout must contain every id used here or the cast throws.
 */
package com.bytedance.eai.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.edu.campai.model.nano.Option
import com.bytedance.edu.campai.model.nano.RichText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import java.util.HashMap

class TextChoiceItemView : FrameLayout {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        // Inflates the item layout and attaches it directly into this frame.
        LayoutInflater.from(context).inflate(R.layout.dc, this, true)
    }

    fun bindOption(option: Option, index: Int) {
        // Index 1 yields the label B. A null textOption gives an empty content string.
        if (PatchProxy.proxy(arrayOf(option, index), this, changeQuickRedirect, false, 8969).isSupported) return
        (getCachedView(R.id.aaa) as TextView).text = 'A'.plus(index).toString()
        (getCachedView(R.id.ahf) as TextView).text = joinRichText(option.textOption)
    }

    /**
     * Appends each piece's text followed by one space, so the result keeps a trailing space: the
     * pieces "Hi" and "there" give "Hi there ". A null or empty array gives "", and a null text
     * inside a piece is written as "null" by the string template.
     */
    private fun joinRichText(texts: Array<RichText>?): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(texts), this, changeQuickRedirect, false, 8963)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        val combine = StringBuilder()
        texts?.run {
            forEach {
                combine.append("${it.text} ")
            }
        }
        return combine.toString()
    }

    /**
     * Sets the baseline look; the correct and wrong styles reuse its content text color and change
     * only the background and the letter color.
     */
    fun applyDefaultStyle() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8967).isSupported) {
            return
        }
        (getCachedView(R.id.sv) as FrameLayout).setBackgroundResource(R.drawable.gm)
        (getCachedView(R.id.ahf) as TextView).setTextColor(ContextCompat.getColor(context, R.color.rl))
        (getCachedView(R.id.aaa) as TextView).setTextColor(ContextCompat.getColor(context, R.color.h))
    }

    /**
     * Selected is the only style that moves the content text away from the default color.
     */
    fun applySelectedStyle() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8962).isSupported) {
            return
        }
        (getCachedView(R.id.sv) as FrameLayout).setBackgroundResource(R.drawable.gl)
        (getCachedView(R.id.ahf) as TextView).setTextColor(ContextCompat.getColor(context, R.color.a0))
        (getCachedView(R.id.aaa) as TextView).setTextColor(ContextCompat.getColor(context, R.color.f2))
    }

    /**
     * Differs from wrong only in its background drawable and letter color.
     */
    fun applyCorrectStyle() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8964).isSupported) {
            return
        }
        (getCachedView(R.id.sv) as FrameLayout).setBackgroundResource(R.drawable.go)
        (getCachedView(R.id.ahf) as TextView).setTextColor(ContextCompat.getColor(context, R.color.rl))
        (getCachedView(R.id.aaa) as TextView).setTextColor(ContextCompat.getColor(context, R.color.ap))
    }

    fun applyWrongStyle() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8965).isSupported) {
            return
        }
        (getCachedView(R.id.sv) as FrameLayout).setBackgroundResource(R.drawable.gn)
        (getCachedView(R.id.ahf) as TextView).setTextColor(ContextCompat.getColor(context, R.color.rl))
        (getCachedView(R.id.aaa) as TextView).setTextColor(ContextCompat.getColor(context, R.color.h1))
    }

    /**
     * Null until the first lookup, then keyed by view id.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    fun getCachedView(viewId: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(viewId), this, changeQuickRedirect, false, 8966)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }

        if (cachedViews == null) {
            cachedViews = hashMapOf<Int, View?>()
        }
        var result = cachedViews?.get(viewId)
        // A missing entry and a stored null both trigger a fresh findViewById, so an id that is
        // absent from the layout is searched for again on each call.
        if (result == null) {
            result = findViewById(viewId)
            cachedViews?.put(viewId, result)
        }
        return result
    }
}
