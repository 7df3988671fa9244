/*
 * Declares a text view subclass that passes null as its context and adds no behavior.
 */
package com.bytedance.eai.guix.widget

import androidx.appcompat.widget.AppCompatTextView

@Suppress("NULL_FOR_NONNULL_TYPE")
class CampaiGradientButtonGame protected constructor(
) : AppCompatTextView(null) {
}
