/*
 * AppCompatTextView subclass that adds no behavior; @JvmOverloads gives it the one-, two- and
 * three-argument constructors that layout inflation calls.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CommonGradientButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttr)
