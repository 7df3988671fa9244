/*
 * Measures a RecyclerView so its height grows to fit its content instead of being capped by the
 * parent's height limit.
 */
package com.renrazo.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Desc: 支持内容区域自适应的RecyclerView
 */
class ExpandRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 让ExpandRecyclerView尽可能的大.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The normal measurement below runs only when the proxy result reports isSupported as
        // false.
        if (!PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 23419).isSupported) {
            // The width spec passes through unchanged. The height spec becomes AT_MOST with (1 shl
            // 29) - 1 = 536870911, the largest size the MeasureSpec size bits hold.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((1 shl 29) - 1, View.MeasureSpec.AT_MOST));
        }
    }

    /**
     * changeQuickRedirect is passed to PatchProxy in onMeasure.
     */
    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
