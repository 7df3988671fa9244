package com.renrazo.campai.guix.shape

import android.content.Context
import android.util.AttributeSet

/** The renrazo layouts' name for the app's ShapeButton (a rounded, filled text button). */
open class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.bytedance.eai.guix.shape.ShapeButton(context, attrs, defStyleAttr)
