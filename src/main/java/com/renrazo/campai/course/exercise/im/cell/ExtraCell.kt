/*
 * Shows the explanation after an answer and a button that calls presenter.next().
 */
package com.renrazo.campai.course.exercise.im.cell

import android.content.Context
import android.graphics.Color
import android.widget.Button
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.doraemon.utility.DimenUtils

/** After the answer: the exercise's explanation (or tips) and the button on to the next exercise, or to finish. */
class ExtraCell(context: Context) : ExerciseCell(context) {

    override fun build(presenter: ExercisePresenter) {
        val meta = presenter.stepInfo?.exercise?.exerciseMeta
        // An empty or null explanation falls back to the tips.
        val explain = meta?.getExplanation().takeUnless { it.isNullOrEmpty() } ?: meta?.getTips()
        if (!explain.isNullOrEmpty()) addText("解析：$explain", 15f, Color.parseColor("#666666"), id = R.id.rz_ex_explain)
        // With 5 exercises, index 4 gives 4 >= 4, so the button reads "完成".
        val last = presenter.index >= presenter.exercises.size - 1
        val button = Button(context)
        button.id = R.id.rz_ex_next
        button.text = if (last) "完成" else "下一题"
        button.setOnClickListener {
            // Disabling the button keeps a second tap from calling next again; a rebuild creates a
            // fresh, enabled button.
            it.isEnabled = false
            presenter.next()
        }
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = DimenUtils.dpToPx(12) })
        // Posting makes onAdjust run after the new views are laid out, so the scroll can use their
        // size.
        post { cellScrollListener?.onAdjust() }
    }
}
