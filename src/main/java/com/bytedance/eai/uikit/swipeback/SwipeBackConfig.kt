package com.bytedance.eai.uikit.swipeback

import java.lang.annotation.Inherited

/**
 * Marks an activity class (and, being inherited, its subclasses) for swipe-back: a drag from the
 * given edge moves the page and finishes it. PARALLAX also moves nothing else here; the page below
 * shows through the translucent gap.
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SwipeBackConfig(
    val edge: Edge = Edge.LEFT,
    val layout: Layout = Layout.PARALLAX
) {
    enum class Edge {
        LEFT, RIGHT
    }

    enum class Layout {
        PARALLAX, COVER, SLIDE
    }
}
