package com.bytedance.eai.course.widget.choose.text

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.edu.campai.model.nano.Option

/** One text option of a choice question: the option's text pieces, markable and dimmable. */
class ChoiceOptionView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
    }

    fun bind(option: Option) {
        text = option.textOption?.joinToString(" ") { it.text ?: "" } ?: ""
    }

    fun markSelected() {
        isSelected = true
    }

    fun markUnselected() {
        isSelected = false
    }

    fun dim() {
        alpha = 0.4f
    }
}
