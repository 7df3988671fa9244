package com.bytedance.eai.uikit.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A small popup holding one view (a tip). The builder measures the view, so width and height are
 * known before the popup is shown and callers can place it above an anchor.
 */
class TooltipPopup private constructor(content: View, width: Int, height: Int, focusable: Boolean) :
    PopupWindow(content, width, height, focusable) {

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    class TooltipPopupBuilder(private val context: Context?) {
        private var focusable = false
        private var view: View? = null

        fun setFocusable(focusable: Boolean): TooltipPopupBuilder {
            this.focusable = focusable
            return this
        }

        /** The view the popup shows. */
        fun setAnchorView(view: View?): TooltipPopupBuilder {
            this.view = view
            return this
        }

        /** Null when there is no context or no view. */
        fun build(): TooltipPopup? {
            if (context == null) {
                return null
            }
            val content = view ?: return null
            if (content.layoutParams == null) {
                content.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            content.measure(spec, spec)
            return TooltipPopup(content, content.measuredWidth, content.measuredHeight, focusable)
        }
    }
}
