/*
 * Shows a guide overlay for an exercise that hides itself when tapped. setOnConfirmClickListener
 * wires two views. Tapping the FrameLayout hides this layout and calls onExerciseGuideDismissed.
 * Tapping the other view does the same and then passes the click on to the given listener.
 */
package com.bytedance.eai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrazo.campai.R

/**
 * 练习指引页提示
 */
class ExerciseGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {}

    init {
        LayoutInflater.from(context).inflate(R.layout.eg, this, true)
    }

    /**
     * The listener may be null, and both views still hide the guide.
     */
    fun setOnConfirmClickListener(onConfirmClickListener: OnClickListener?) {
        findViewById<FrameLayout>(R.id.w6).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                visibility = View.GONE
                onExerciseGuideDismissed()
            }
        })
        findViewById<View>(R.id.a8n).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                visibility = View.GONE
                onExerciseGuideDismissed()
                // The click is forwarded only after the guide is hidden and the dismissal call has
                // run.
                onConfirmClickListener?.onClick(findViewById<View>(R.id.a8n))
            }
        })
    }
}
