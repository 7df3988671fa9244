package com.bytedance.eai.course.exercise.match.model

import android.graphics.PointF

/**
 * One line of the match exercise, from a top card's anchor to a bottom card's anchor, in the
 * pair's colour. The line just connected ([isRightNow]) is the one MatchLineView grows in.
 */
data class LineSegment(val start: PointF, val end: PointF, val color: Int, val isRightNow: Boolean = false) {
    val needAnimation: Boolean
        get() = isRightNow
}
