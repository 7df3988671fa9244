package com.bytedance.eai.tqlpen.entity

/**
 * One point of a handwriting track in view coordinates, with its stroke size, the pen's force and page, the time
 * it was made and the pen's MAC. pageNum, pointType and pressure are the names the OCR request builder reads.
 */
data class TrackPoint(
    var x: Float,
    var y: Float,
    var size: Float = 0f,
    var force: Int = 0,
    var pageId: Int = 0,
    var type: PointType = PointType.ORIGIN,
    var visible: Boolean = true,
    var timestamp: Long = System.currentTimeMillis(),
    var macAddress: String? = null
) {
    val pageNum: Int
        get() = pageId

    val pointType: PointType
        get() = type

    val pressure: Int
        get() = force
}
