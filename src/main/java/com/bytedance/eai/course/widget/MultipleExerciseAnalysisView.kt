/*
 * Shows an exercise's analysis. showAnalysis fills an answer-tip text, a FlexboxLayout container
 * and one of two content text views from its three optional inputs. Views are only made visible or
 * appended, never hidden or cleared, so calling showAnalysis more than once on the same instance
 * adds more children to the container.
 */
package com.bytedance.eai.course.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.arch.common.toPx
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.R

class MultipleExerciseAnalysisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.c9, this, true)
    }

    fun showAnalysis(contentSpannableSb: SpannableStringBuilder?, tip: String?, remark: View?) {
        if (!tip.isNullOrEmpty()) {
            //如果有正确答案则显示，若同时有解析内容，在匹配容器中加一条分割线
            findViewById<TextView>(R.id.a5l).visibility = View.VISIBLE
            findViewById<TextView>(R.id.a5l).text = tip
            // The divider is a plain View with a height of 9 passed through toPx. It is added
            // before any remark, so it sits above the custom view. The container is shown even if
            // no remark follows.
            if (!contentSpannableSb.isNullOrEmpty()) {
                View(context).apply {
                    this@MultipleExerciseAnalysisView.findViewById<FlexboxLayout>(R.id.o6).addView(this, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (9).toPx(context)))
                }
                findViewById<FlexboxLayout>(R.id.o6).visibility = View.VISIBLE
            }
        }
        // With a remark, the content goes into the text view next to the container; without one,
        // it goes into the other text view. For example, tip "A", non-empty content and a null
        // remark show the tip, put only the divider in the container, and send the content to the
        // second text view.
        if (remark != null) {
            //如果存在自定义解析视图，优先解析自定义解析
            findViewById<FlexboxLayout>(R.id.o6).visibility = View.VISIBLE
            findViewById<FlexboxLayout>(R.id.o6).addView(remark)
            findViewById<TextView>(R.id.a4h).setTextIfNotEmpty(contentSpannableSb)
        } else {
            findViewById<TextView>(R.id.a55).setTextIfNotEmpty(contentSpannableSb)
        }
    }

    /**
     * Null or empty content leaves the view's visibility and text unchanged.
     */
    private fun TextView.setTextIfNotEmpty(contentSpannableSb: SpannableStringBuilder?) {
        if (!contentSpannableSb.isNullOrEmpty()) {
            this.visibility = View.VISIBLE
            this.text = contentSpannableSb
        }
    }
}
