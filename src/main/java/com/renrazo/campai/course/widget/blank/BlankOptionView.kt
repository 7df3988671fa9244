package com.renrazo.campai.course.widget.blank

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.doraemon.utility.DimenUtils

/**
 * A place in a fill-in stem: a fixed piece as plain text, or a blank (underlined box) with the
 * piece the child put there; after submitting a filled blank shows green when right, red when wrong.
 */
class BlankOptionView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        minWidth = DimenUtils.dpToPx(24)
    }

    fun bind(chunk: AnswerEntity, submitted: Boolean, type: AnswerType, listener: View.OnClickListener) {
        textSize = if (type == AnswerType.BLANK_LETTER) 24f else 20f
        val fixed = chunk.fixedChunk
        if (fixed != null) {
            text = fixed.text
            setTextColor(Color.parseColor("#333333"))
            background = null
            setOnClickListener(null)
            return
        }
        val chosen = chunk.chosenChunk
        text = chosen?.text ?: ""
        minWidth = DimenUtils.dpToPx(if (type == AnswerType.BLANK_LETTER) 32 else 64)
        val color = when {
            !submitted || chosen == null -> Color.parseColor("#FFB400")
            chosen.text == chunk.correctChunk?.text -> Color.parseColor("#23EA90")
            else -> Color.parseColor("#FF5A5A")
        }
        setTextColor(color)
        background = GradientDrawable().apply {
            setStroke(DimenUtils.dpToPx(2), color)
            cornerRadius = DimenUtils.dpToPxF(6)
        }
        setOnClickListener(if (chosen != null && !submitted) listener else null)
    }
}
