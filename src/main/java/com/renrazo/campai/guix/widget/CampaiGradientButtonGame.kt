/*
 * Text-view button styled in init with bg_campai_gradient_button_game, centered text and the
 * gradient_button_text color.
 */
package com.renrazo.campai.guix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.renrazo.campai.R

class CampaiGradientButtonGame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has applied XML attributes, so a background, gravity
     * or text color set in layout XML is overwritten here.
     */
    init {
        background = resources.getDrawable(R.drawable.bg_campai_gradient_button_game)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.gradient_button_text))
    }
}
