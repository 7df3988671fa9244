package com.bytedance.eai.tqlpen.entity

import android.graphics.RectF
import com.bytedance.eai.tqlpen.PenUtils
import com.midera.tqlpencomm.bean.Dot

/**
 * A writing area on a workbook page: rect in pen coordinates on page pageId of book bookId. A page id of 0 takes
 * dots from any page.
 */
data class InputLocation(val type: Int, val bookId: Int, val pageId: Int, val rect: RectF) {

    val area: RectF
        get() = rect

    /** A stroke may start here: the dot is on this page. */
    fun accept(dot: Dot): Boolean = pageId == 0 || dot.PageID == pageId

    /** The dot lies on this page inside the area. */
    fun contains(dot: Dot): Boolean =
        accept(dot) && rect.contains(PenUtils.toCoordinate(dot.x, dot.fx), PenUtils.toCoordinate(dot.y, dot.fy))
}
