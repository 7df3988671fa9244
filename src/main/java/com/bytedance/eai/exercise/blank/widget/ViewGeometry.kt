/*
 * Maps a child view's drawing area into an ancestor's coordinates and logs each result.
 * findPosition returns its top-left corner, and findBounds returns the whole rectangle.
 */
package com.bytedance.eai.exercise.blank.widget

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.bytedance.eai.arch.log.base.Logger

object ViewGeometry {
    fun findPosition(ancestor: ViewGroup, child: View): Position {
        val rect = Rect()
        child.getDrawingRect(rect)
        // Shifts the rect through each parent up to the ancestor; this throws when child is not
        // one of its descendants.
        ancestor.offsetDescendantRectToMyCoords(child, rect)
        Logger.info("findRect", "view:$child : $rect")
        return Position(rect.left.toFloat(), rect.top.toFloat())
    }

    fun findBounds(ancestor: ViewGroup, child: View): RectF {
        val rect = Rect()
        child.getDrawingRect(rect)
        ancestor.offsetDescendantRectToMyCoords(child, rect)
        Logger.info("findRect", "view:$child : $rect")
        return RectF(rect)
    }
}
