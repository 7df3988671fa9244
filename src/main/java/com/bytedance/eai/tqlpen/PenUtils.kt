package com.bytedance.eai.tqlpen

import android.content.res.Resources
import android.graphics.RectF
import com.bytedance.eai.tqlpen.entity.TrackPoint
import kotlin.math.max
import kotlin.math.min

/** Pen geometry helpers: pen units to coordinates, force scaling, segment and rectangle tests. */
object PenUtils {

    object PointMath {
        @JvmStatic
        fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
    }

    @JvmStatic
    fun dp2px(dp: Float): Float = PointMath.dpToPx(dp)

    /** A pen coordinate: whole units plus the fraction byte in hundredths (12, 50 gives 12.5). */
    @JvmStatic
    fun toCoordinate(value: Int, fraction: Int): Float = value + fraction / 100f

    /** Pen force (0..255) scaled to 0..80, where 40 is a normal stroke. */
    @JvmStatic
    fun convertForce(force: Int): Float = force.coerceIn(0, 255) * 80f / 255f

    @JvmStatic
    fun isInRect(p: TrackPoint, rect: RectF): Boolean =
        p.x >= rect.left && p.x <= rect.right && p.y >= rect.top && p.y <= rect.bottom

    /** y of the line through from and to at x (from.y for a vertical line). */
    @JvmStatic
    fun getYAtX(from: TrackPoint, to: TrackPoint, x: Float): Float {
        if (to.x == from.x) return from.y
        return from.y + (to.y - from.y) * (x - from.x) / (to.x - from.x)
    }

    /** x of the line through from and to at y (from.x for a horizontal line). */
    @JvmStatic
    fun getXAtY(from: TrackPoint, to: TrackPoint, y: Float): Float {
        if (to.y == from.y) return from.x
        return from.x + (to.x - from.x) * (y - from.y) / (to.y - from.y)
    }

    /** p lies within the bounding box of the segment from..to (p is taken to be on its line). */
    @JvmStatic
    fun isOnSegment(from: TrackPoint, to: TrackPoint, p: TrackPoint): Boolean =
        p.x >= min(from.x, to.x) && p.x <= max(from.x, to.x) && p.y >= min(from.y, to.y) && p.y <= max(from.y, to.y)
}
