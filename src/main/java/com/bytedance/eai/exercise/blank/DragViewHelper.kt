package com.bytedance.eai.exercise.blank

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

// Adds the drag item's view to the layout, as wide as its source, unless it is already attached
fun attachView(layout: ConstraintLayout, dragItem: DragItem<String>) {
    // Adding a view that already has a parent throws in Android, so an attached view is left
    // alone.
    if (dragItem.getView().parent != null) return
    val view = dragItem.getView()
    // abs keeps the width non-negative, and toInt truncates; for example, left 10.5 and right
    // 110.9 give 100.
    val width = abs(dragItem.getSource().getBounds().right - dragItem.getSource().getBounds().left).toInt()

    layout.addView(
        view,
        ConstraintLayout.LayoutParams(
            width,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    )
}
