/*
 * Callback that receives a clicked rich-text cell and the view holding it.
 */
package com.bytedance.eai.exercise.common.view.richtext

interface CellListener {
    fun onCellClick(cell: RichTextCell, view: RichTextBaseView)
}
