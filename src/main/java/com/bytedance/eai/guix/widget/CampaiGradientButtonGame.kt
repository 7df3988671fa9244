package com.bytedance.eai.guix.widget

import androidx.appcompat.widget.AppCompatTextView

/**
 * Adds nothing to AppCompatTextView; its only constructor is protected and takes no arguments.
 */
class CampaiGradientButtonGame protected constructor(
) : AppCompatTextView(null) {
}
