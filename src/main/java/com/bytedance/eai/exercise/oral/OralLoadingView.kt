/*
 * A FrameLayout that inflates layout R.layout.fq into itself during construction. Passing true
 * attaches the inflated views as its children, so callers need no further setup.
 */
package com.bytedance.eai.exercise.oral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrazo.campai.R

class OralLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.fq, this, true)
    }
}
