/*
 * Shows a loading layout by inflating R.layout.dt into this FrameLayout when the view is
 * constructed, attaching its contents as children; the view has no other logic.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renrazo.campai.R

class OralLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dt, this, true)
    }
}
