package com.renrazo.campai.course.widget.jigsaw

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.renrazo.doraemon.utility.DimenUtils

/** The frame around a row of the matching exercise whose two cards the child has paired. */
class SelectionMarker(context: Context) : View(context) {
    init {
        background = GradientDrawable().apply {
            setStroke(DimenUtils.dpToPx(3), Color.parseColor("#FFB400"))
            cornerRadius = DimenUtils.dpToPxF(14)
        }
    }
}
