/*
 * Exposes the bounds and position shared by drag sources, items and targets.
 */
package com.bytedance.eai.exercise.blank

import android.graphics.RectF
import com.bytedance.eai.exercise.blank.widget.Position

interface Positioned {
    fun getBounds(): RectF
    fun getPosition(): Position
}
