package com.bytedance.eai.tqlpen

import com.bytedance.eai.tqlpen.entity.PointType
import com.bytedance.eai.tqlpen.entity.TrackPoint

/**
 * The points of the stroke being drawn; pointAt samples the segment between its last two points (t from 0 to 1),
 * so a handwriting view can fill the gap between two pen dots.
 */
class TrackBuilder {
    private val points = mutableListOf<TrackPoint>()

    fun addPoint(point: TrackPoint) {
        points.add(point)
    }

    fun addPoints(from: TrackPoint, to: TrackPoint) {
        points.add(from)
        points.add(to)
    }

    fun reset() {
        points.clear()
    }

    /** A filler point at t along the last segment; with one point, that point; with none, the origin. */
    fun pointAt(t: Double): TrackPoint {
        val to = points.lastOrNull() ?: return TrackPoint(0f, 0f, type = PointType.FILL)
        val from = if (points.size >= 2) points[points.size - 2] else to
        val f = t.toFloat()
        return TrackPoint(
            x = from.x + (to.x - from.x) * f,
            y = from.y + (to.y - from.y) * f,
            size = from.size + (to.size - from.size) * f,
            force = to.force,
            pageId = to.pageId,
            type = PointType.FILL
        )
    }
}
