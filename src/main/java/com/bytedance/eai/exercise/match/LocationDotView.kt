/*
 * Draws a filled dot whose diameter equals the view's width, centered on either the top edge or
 * the bottom edge depending on location, so only half of it falls inside the view. Setting
 * location or color triggers a redraw, and onDraw copies color into the paint on every pass.
 */
package com.bytedance.eai.exercise.match

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LocationDotView(context: Context):View(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var location: Location = Location.TOP
       set (value) {
           if (PatchProxy.proxy(
                   arrayOf<Any>(value), this,
                   changeQuickRedirect,false, 9464
               ).isSupported
           ) return
           field = value
           invalidate()
       }
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        // Overwritten by color at the start of every onDraw, so this initial value is never what
        // gets drawn.
        color = Color.parseColor("#FFC700")
    }
    var color = ConnectionLine.colorYellow
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    9461
                ).isSupported
            ) return
            field = value
            invalidate()
        }
    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this,
                changeQuickRedirect,
                false,
                9465
            ).isSupported
        ) return
        paint.setColor(color)
        when (location) {
            Location.TOP -> {
                canvas.drawCircle(width / 2f, 0f,width / 2f, paint)
            }
            Location.BOTTOM -> {
                // For width 20 and height 30 the center is (10, 30) with radius 10, so the visible
                // half spans y 20 to 30.
                canvas.drawCircle(width / 2f, height.toFloat() ,width / 2f, paint)
            }
        }
    }

}
