/*
 * Shows a bottom analysis panel that sits off-screen and moves by changing its own translationY.
 * setAnalysis must run first: it fills the MultipleExerciseAnalysisView, wires the toggle listener
 * onto u5 and, after layout, records panelHeight and the starting offset. setupNextState then
 * brightens ait, installs the submit action and posts animateIn. The animating flag drops toggles
 * while a slide runs, and expanded decides which direction the next click takes.
 */
package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.ExerciseTracker
import com.renrazo.campai.R

class CommonAnalysisView : FrameLayout {
    /**
     * Set true when a toggle starts and cleared in each animation's onEnd; expandClickListener
     * ignores clicks while it is true.
     */
    var animating = false
    /**
     * Height of the a0p panel, measured after layout in setAnalysis; animateIn slides to this
     * offset.
     */
    var panelHeight = 0f
    /**
     * Guards the setupNextState callback so repeated taps fire it only once.
     */
    var submitted = false
    /**
     * Picks the branch of the next click: true runs slideIn with the show listener, false runs
     * slideFromTo with the hide listener.
     */
    var expanded = true
    var logTag = "CommonAnalysisView"
    var onPanelShowListener: () -> Unit = {}
    var onPanelHideListener: () -> Unit = {}

    /**
     * All three constructors inflate the same layout and install the same logging listener on ait,
     * so a change to one must be repeated in each.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.gc, this, true)
        findViewById<TextView>(R.id.ait).setOnClickListener {
            Logger2.debug(logTag, "tvSubmit listener init")
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.gc, this, true)
        findViewById<TextView>(R.id.ait).setOnClickListener {
            Logger2.debug(logTag, "tvSubmit listener init")
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.gc, this, true)
        findViewById<TextView>(R.id.ait).setOnClickListener {
            Logger2.debug(logTag, "tvSubmit listener init")
        }
    }

    // Toggles the panel; ignored while a slide animation is still running
    private val expandClickListener = View.OnClickListener {
        if (animating) {
            return@OnClickListener
        }
        // Set before the slide starts so a second tap during it is dropped; only the callback's
        // onEnd resets it.
        animating =true
        if (!expanded) {
            ExerciseTracker.reportButtonClick("expand")
            val view = findViewById<MultipleExerciseAnalysisView>(R.id.a0p)
            slideFromTo(this, 0f, view.height.toFloat(), object : AnimationCallback {
                override fun onStart() {
                    onPanelHideListener.invoke()
                }

                override fun onEnd() {
                    animating = false
                    findViewById<View>(R.id.u5).background = ContextCompat.getDrawable(context, R.drawable.tx)
                }
            })
        } else {
            ExerciseTracker.reportButtonClick("hide")
            val view = findViewById<MultipleExerciseAnalysisView>(R.id.a0p)
            slideIn(this, view.height.toFloat(), object : AnimationCallback {
                override fun onStart() {
                    onPanelShowListener.invoke()
                }

                override fun onEnd() {
                    animating = false
                    findViewById<View>(R.id.u5).background = ContextCompat.getDrawable(context, R.drawable.tw)
                }
            })
        }
        // Flipped at once rather than in onEnd, so while the slide runs the flag already names the
        // next action.
        expanded = !expanded
    }

    fun setAnalysis(
        globalAnalysis: SpannableStringBuilder? = null,
        globalAnalysisUrl: String? = null,
        withSubmit: Boolean = true,
        content: View? = null,
        showQuestionAnalysis: Boolean,
        onPanelShowListener: () -> Unit = {},
        onPanelHideListener: () -> Unit = {},
        videoLabelClickListener: () -> Unit = {}
    ) {
        // Kept in fields because expandClickListener reads them later, on each toggle.
        this.onPanelShowListener = onPanelShowListener
        this.onPanelHideListener = onPanelHideListener

        // Without submit, ait and alm are hidden; otherwise ait stays dimmed at 0.2 until
        // setupNextState raises it to 1.
        if (!withSubmit) {
            findViewById<TextView>(R.id.ait).visibility = View.GONE
            findViewById<View>(R.id.alm).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.ait).text = "继续学习"
            findViewById<TextView>(R.id.ait).alpha = 0.2f
        }

        // Nothing to show: the arrow is dimmed and disabled
        if (globalAnalysis?.isBlank() != false && globalAnalysisUrl.isNullOrEmpty() && content == null &&
            !showQuestionAnalysis
        ) {
            // Reached when globalAnalysis is null or blank (null?.isBlank() gives null, and null
            // != false holds), the URL is null or empty, content is null and showQuestionAnalysis
            // is false.
            findViewById<View>(R.id.u5).alpha = 0.2f
            findViewById<View>(R.id.u5).isClickable = false
        } else {
            findViewById<View>(R.id.u5).setOnClickListener(expandClickListener)
        }

        findViewById<MultipleExerciseAnalysisView>(R.id.a0p).visibility = View.VISIBLE
        findViewById<MultipleExerciseAnalysisView>(R.id.a0p).setAnalysis(
            globalAnalysis,
            globalAnalysisUrl,
            content,
            showQuestionAnalysis,
            videoLabelClickListener
        )

        // Posted so the panel has been measured first, since before layout its height can be 0;
        // the view is made visible only after the offset is applied.
        post {
            val view = findViewById<MultipleExerciseAnalysisView>(R.id.a0p)
            panelHeight = view.height.toFloat()
            // Start below the visible area by the panel height plus 64dp
            translationY = findViewById<MultipleExerciseAnalysisView>(R.id.a0p).height.toFloat() + 64.toPxF(context)
            visibility = View.VISIBLE
        }
    }

    fun setupNextState(callback: () -> Unit) {
        findViewById<TextView>(R.id.ait).alpha = 1f
        // Replaces the logging listener set in the constructors.
        findViewById<TextView>(R.id.ait).setOnClickListener {
            // submitted is set only after callback returns, so an exception from callback leaves
            // it false and a later tap tries again.
            if (!submitted) {
                callback()
                submitted = true
            }
        }
        // If setAnalysis ran before this, its posted block runs first because the message queue
        // keeps order, so panelHeight and translationY are already set when animateIn reads them.
        post {
            animateIn()
        }
    }

    fun animateIn() {
        // Slides from the offset set in setAnalysis to panelHeight, e.g. a 300px panel at density
        // 2: 300 + 128 = 428 down to 300. It ends folded, so expanded is set back to true.
        expanded = true
        slideFromTo(this, translationY, panelHeight, object : AnimationCallback {

            override fun onStart() {}

            override fun onEnd() {
                animating = false
                findViewById<View>(R.id.u5).background = ContextCompat.getDrawable(context, R.drawable.tx)
            }
        })
    }
}
