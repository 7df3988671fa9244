/*
 * Inflates its own layout into this frame and fills it from an ItemViewData, showing the title, a
 * dot flag and an optional description. The inflated child views are looked up again on every
 * setData call.
 */
package com.bytedance.eai.profile.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ih, this, true)
    }

    fun setData(data: ItemViewData) {
        // When the patch proxy reports the call as handled, none of the child views below are
        // touched.
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 15552).isSupported) {
            return
        }
        findViewById<TextView>(R.id.vb).text = data.title
        // INVISIBLE keeps the dot's space, so the title's position does not shift when the dot
        // toggles.
        findViewById<View>(R.id.v_).visibility = if (data.hasDot) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.va).text = data.desc
        // A null or empty description is hidden but still keeps its space.
        findViewById<TextView>(R.id.va).visibility = if (data.desc.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
