/*
 * Fills an inflated analysis layout from optional pieces: answer text, key-point text, a
 * caller-supplied extra view and a video-analysis button. setAnalysis shows each piece only when
 * it is present. It picks which of two text views receives the key-point text depending on whether
 * an extra view is given. Each call adds children to the flexbox rather than replacing them.
 */
package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.eai.arch.common.toPx
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.R

class MultipleExerciseAnalysisView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.gn, this, true)
    }

    fun setAnalysis(keyPointAnalysis: SpannableStringBuilder?, answerAnalysis: String?, translateMore: View?, showVideoAnalysis: Boolean, videoLabelClickListener: () -> Unit = {}) {
        // The spacer below is added only when answer text exists. It is a blank full-width view,
        // 9.toPx tall, that goes into the flexbox ahead of any extra view.
        if (!answerAnalysis.isNullOrEmpty()) {
            findViewById<TextView>(R.id.aif).visibility = View.VISIBLE
            findViewById<TextView>(R.id.aif).text = answerAnalysis

            if (keyPointAnalysis != null && keyPointAnalysis.isNotEmpty()) {
                val v = View(context)
                val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 9.toPx(context))
                findViewById<FlexboxLayout>(R.id.s1).addView(v, lp)
                findViewById<FlexboxLayout>(R.id.s1).visibility = View.VISIBLE
            }
        }

        if (showVideoAnalysis) {
            findViewById<ImageView>(R.id.ws).visibility = View.VISIBLE
            // A new AnalysisClickListener is attached on each call, replacing the previous one.
            // The default lambda makes the button do nothing.
            findViewById<ImageView>(R.id.ws).setOnClickListener(AnalysisClickListener(videoLabelClickListener))
        } else {
            findViewById<ImageView>(R.id.ws).visibility = View.GONE
        }

        // With an extra view, the key-point text goes to ag_; without one, it goes to ahd. In both
        // cases bindText skips null or empty text and never hides the view.
        if (translateMore != null) {
            findViewById<FlexboxLayout>(R.id.s1).visibility = View.VISIBLE
            findViewById<FlexboxLayout>(R.id.s1).addView(translateMore)

            bindText(findViewById(R.id.ag_), keyPointAnalysis)

            if (showVideoAnalysis) {
                // 有单词好句 && 有视频 高度加为 24dp
                (findViewById<FlexboxLayout>(R.id.s1).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 24.toPx(context)
                    findViewById<FlexboxLayout>(R.id.s1).layoutParams = this
                }
            }
        } else {
            bindText(findViewById(R.id.ahd), keyPointAnalysis)
        }
    }

    private fun bindText(textView: TextView, keyPointAnalysis: SpannableStringBuilder?) {
        if (!keyPointAnalysis.isNullOrEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = keyPointAnalysis
        }
    }

}
