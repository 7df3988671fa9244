/*
 * A compound button that inflates R.layout.jr into itself and exposes setters that reach into its
 * children. setState switches between two child groups: y4 is shown for UNFINISHED, while y6 is
 * shown for FINISH and LOCK. FINISH and LOCK also change aiy's background and y6's shadow colour.
 * The text, text colour and background setters all forward to the agg TextView. The layout is
 * inflated in init, so every setter can find its children from construction onward.
 */
package com.bytedance.eai.study.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.guix.shape.ShapeConstraintLayout
import com.renrazo.campai.R

class StudyDateTaskButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jr, this, true)
    }

    /**
     * Children are looked up on every call. UNFINISHED only toggles visibility, so aiy's
     * background and y6's shadow keep whatever the last FINISH or LOCK call set.
     */
    fun setState(state: StudyTaskState) {
        when (state) {
            StudyTaskState.FINISH -> {
                this.findViewById<View>(R.id.y4).visibility = View.GONE
                this.findViewById<View>(R.id.aiy).setBackgroundResource(R.drawable.a3c)
                this.findViewById<View>(R.id.y6).visibility = View.VISIBLE
                (this.findViewById<View>(R.id.y6) as ShapeConstraintLayout).setShadowColor(
                    0x3319E588
                )
            }
            StudyTaskState.LOCK -> {
                this.findViewById<View>(R.id.y4).visibility = View.GONE
                this.findViewById<View>(R.id.aiy).setBackgroundResource(R.drawable.a2t)
                this.findViewById<View>(R.id.y6).visibility = View.VISIBLE
                (this.findViewById<View>(R.id.y6) as ShapeConstraintLayout).setShadowColor(
                    0x19E588
                )
            }
            StudyTaskState.UNFINISHED -> {
                this.findViewById<View>(R.id.y4).visibility = View.VISIBLE
                this.findViewById<View>(R.id.y6).visibility = View.GONE
            }
        }
    }

    fun setText(text: String) {
        this.findViewById<TextView>(R.id.agg).text = text
    }

    fun setTextColor(color: Int) {
        this.findViewById<TextView>(R.id.agg).setTextColor(color)
    }

    /**
     * Redirects the background to the agg text view instead of this frame. Calling
     * setBackgroundResource therefore never changes the container's own background.
     */
    override fun setBackgroundResource(resId: Int) {
        this.findViewById<TextView>(R.id.agg).setBackgroundResource(resId)
    }

}
