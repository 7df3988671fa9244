/*
 * Grid helpers for drawing labels. Cells are filled row by row at a fixed size and spacing, and
 * each label's draw origin is centred in its cell using the paint's text bounds.
 */
package com.bytedance.eai.exercise.pen

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect

/**
 * 计算出某个单元的矩形
 */
fun computeGridCellRect(rect: Rect, index: Int, columns: Int, cellWidth: Int, cellHeight: Int, spacing: Int) {
    // Example: index 5, 4 columns, 40x50 cells and spacing 10 give row 1, column 1 and rect (50,
    // 60, 90, 110).
    val row = index / columns
    val column = index % columns
    val top = row * (cellHeight + spacing)
    val left = column * (cellWidth + spacing)
    rect.set(left, top, left + cellWidth, top + cellHeight)
}

/**
 * 将每个字母放到对应的格子里，计算出它在格子中居中绘制的位置
 */
fun layoutLabelCenters(labelCenterList: MutableList<PointF>, labelList: List<String>, columns: Int, cellWidth: Int, cellHeight: Int, spacing: Int, rect: Rect, paint: Paint) {
    labelCenterList.clear()

    val selectRects = ArrayList<PointF>(labelList.size)
    labelList.forEachIndexed { index, label ->
        computeGridCellRect(rect, index, columns, cellWidth, cellHeight, spacing)
        val bounds = Rect()
        paint.getTextBounds(label, 0, label.length, bounds)
        // 这里我们记录下最左侧和最上面的位置。
        // 水平方向位于格子中间
        var left = rect.centerX() - bounds.width() / 2F
        // 垂直方向位于格子中间，并减去文字边界的顶部偏移
        var top = rect.centerY() - bounds.height() / 2F - bounds.top

        // Points keep the order of labelList, so point i belongs to label i. The rect is reused as
        // scratch and ends up holding the last cell.
        selectRects.add(PointF(left, top))
    }

    labelCenterList.addAll(selectRects)
}

/**
 * The list must be non-empty and its first label must be non-empty, otherwise this throws.
 */
fun startsWithLowerCase(labelList: List<String>): Boolean = labelList.first()[0].isLowerCase()
