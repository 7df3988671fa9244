/*
 * A numbered node view that inflates its own layout at construction and is restyled by
 * updateNodeState. Each call writes the number, then uses the NodeState to choose the number's
 * background drawable, its text color and whether the bubble shows. Only UNFINISHED shows the
 * bubble. Every branch sets the same three properties, so switching from one state to another
 * leaves no styling from the previous state.
 */
package com.bytedance.eai.plugin.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renrazo.campai.R

class ExerciseGroupNodeView(context: Context) : FrameLayout(context) {

    private val tvNumber by lazy {
        findViewById<TextView>(R.id.ai7)
    }

    private val tvBubble by lazy {
        findViewById<TextView>(R.id.agh)
    }

    /**
     * Passing attachToRoot true makes the inflated views children of this FrameLayout. The lazy
     * lookups depend on this having run first.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gb, this, true)
    }

    /**
     * The number is written as given, with no range check, so 0 or a negative value shows as is.
     */
    fun updateNodeState(data: NodeState, number: Int) {
        tvNumber.text = number.toString()
        when (data) {

            NodeState.UNFINISHED -> {
                tvBubble.visibility = View.VISIBLE
                tvNumber.setBackgroundResource(R.drawable.gg)
                tvNumber.setTextColor(ContextCompat.getColor(context, R.color.fb))
            }
            NodeState.FINISHED -> {
                // INVISIBLE keeps the bubble's space in the layout, so the number does not move
                // when the bubble hides.
                tvBubble.visibility = View.INVISIBLE
                tvNumber.setBackgroundResource(R.drawable.ge)
                tvNumber.setTextColor(ContextCompat.getColor(context, R.color.fb))
            }
            NodeState.RIGHT -> {
                tvBubble.visibility = View.INVISIBLE
                tvNumber.setBackgroundResource(R.drawable.gh)
                tvNumber.setTextColor(ContextCompat.getColor(context, R.color.el))
            }
            NodeState.WRONG -> {
                tvBubble.visibility = View.INVISIBLE
                tvNumber.setBackgroundResource(R.drawable.gf)
                tvNumber.setTextColor(ContextCompat.getColor(context, R.color.g_))
            }
        }
    }

    enum class NodeState {
        UNFINISHED,
        FINISHED,
        RIGHT,
        WRONG
    }
}
