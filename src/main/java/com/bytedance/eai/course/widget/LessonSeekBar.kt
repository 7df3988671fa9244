/*
 * A SeekBar whose dragging can be switched off. Clearing canDrag removes the thumb and makes
 * onTouchEvent ignore every touch.
 */
package com.bytedance.eai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.renrazo.campai.R

class LessonSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var canDrag: Boolean = true
        set(value) {
            // True loads the thumb drawable from resources again, and false removes the thumb.
            thumb = if (value) {
                resources.getDrawable(R.drawable.fy, null)
            } else {
                null
            }
            field = value
        }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!canDrag) {
            // Returning false without calling super drops the gesture, so touches never move the
            // progress.
            return false
        }
        return super.onTouchEvent(event)
    }
}
