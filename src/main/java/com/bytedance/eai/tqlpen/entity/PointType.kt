package com.bytedance.eai.tqlpen.entity

/** Where a track point came from: a pen dot, a computed edge crossing, or a filler between two points. */
enum class PointType {
    ORIGIN,
    CALCULATE,
    FILL
}
