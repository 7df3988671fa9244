package com.renrazo.campai.course.widget.blank

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.doraemon.utility.DimenUtils

/** An option piece of a fill-in exercise: a rounded tile with its letter or word; a used piece is greyed. */
class BlankItemView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        minWidth = DimenUtils.dpToPx(40)
        minHeight = DimenUtils.dpToPx(40)
        setPadding(DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(10), 0)
    }

    /** Shows the piece read-only. */
    fun bindShow(text: String, type: AnswerType) {
        this.text = text
        textSize = if (type == AnswerType.BLANK_LETTER) 22f else 18f
        paint(Color.WHITE, Color.parseColor("#333333"))
    }

    /** Shows the piece as an answer option: a used one (selected) greys out; after submitting it takes no taps. */
    fun bindAnswer(text: String, type: AnswerType, selected: Boolean, submitted: Boolean, listener: View.OnClickListener) {
        bindShow(text, type)
        if (selected) paint(Color.parseColor("#E5E5E5"), Color.parseColor("#B3B3B3"))
        isEnabled = !submitted
        setOnClickListener(listener)
    }

    private fun paint(bg: Int, fg: Int) {
        background = GradientDrawable().apply {
            cornerRadius = DimenUtils.dpToPxF(8)
            setColor(bg)
        }
        setTextColor(fg)
    }
}
