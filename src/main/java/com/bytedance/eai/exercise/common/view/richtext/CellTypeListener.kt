/*
 * Callback that receives a cell, its CellType action and the view holding it.
 */
package com.bytedance.eai.exercise.common.view.richtext

interface CellTypeListener {
    fun onCellAction(cell: RichTextCell, cellType: CellType, view: RichTextBaseView)
}
