/*
 * ConstraintLayout subclass with no behavior of its own; defStyleAttr has no default, so Kotlin
 * callers must always pass it.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CommonStarAwardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int) : ConstraintLayout(context, attributeSet, defStyleAttr) {
}
