/*
 * Adapts a no-argument lambda to ThrottledClickListener, calling it from onThrottledClick and
 * ignoring the clicked view.
 */
package com.bytedance.eai.exercise.common.view

import android.view.View
import com.bytedance.eai.uikit.widget.ThrottledClickListener

class AnalysisClickListener(private val videoLabelClickListener: () -> Unit) : ThrottledClickListener() {
    override fun onThrottledClick(v: View?) {
        videoLabelClickListener.invoke()
    }

}
