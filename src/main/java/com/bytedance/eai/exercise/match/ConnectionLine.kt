/*
 * Holds one connection between a top and a bottom item by index, with its canvas endpoints, its
 * color and whether AnimatedLinesView should retract it. The companion supplies the yellow
 * default, green correct and red wrong colors.
 */
package com.bytedance.eai.exercise.match

import android.graphics.Color
import android.graphics.PointF

class ConnectionLine(var topIndex: Int, var bottomIndex: Int, val startPoint : PointF, val endPoint: PointF,var color : Int, var needCancelAnimation :Boolean = false) {
    companion object {
        val colorYellow = Color.parseColor("#FFC700")
        val colorPeach = Color.parseColor("#FFDAA4")
        val colorGreen = Color.parseColor("#00D971")
        val colorRed = Color.parseColor("#FD4B33")

        fun defaultStyle(): Int = colorYellow

        fun correctColor(): Int = colorGreen

        fun wrongColor(): Int = colorRed
    }
}
