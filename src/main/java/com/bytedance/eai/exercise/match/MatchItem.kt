package com.bytedance.eai.exercise.match

import android.graphics.Rect

/**
 * When rect is omitted, each item gets its own empty Rect.
 */
class MatchItem(val cardItemType: CardItemType, val location: Location, val id: Long, val rect: Rect = Rect()) {
    /** The card's on-screen rectangle; the model reads it as bounds. */
    val bounds: Rect get() = rect
}
