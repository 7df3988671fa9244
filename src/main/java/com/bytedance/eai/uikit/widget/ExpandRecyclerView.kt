package com.bytedance.eai.uikit.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

@Suppress("NULL_FOR_NONNULL_TYPE")
class ExpandRecyclerView protected constructor() : RecyclerView(null) {

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // MAX_VALUE shr 2 is used because a measure spec keeps its mode in the top two bits.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
