/*
 * Base of the exercise screen's cells, a vertical column padded 16dp at the sides and 8dp at top
 * and bottom. bind stores the presenter and scroll listener, clears the cell and calls the
 * subclass's build, which fills it through addText. refresh repeats bind with the stored pair, so
 * the cell is rebuilt from the presenter's state. pause, resume and stop do nothing here and are
 * left for subclasses.
 */
package com.renrazo.campai.course.exercise.im.cell

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.campai.course.plugin.exercise.ScrollListener
import com.renrazo.doraemon.utility.DimenUtils

/**
 * A cell of the exercise screen's column (stem, the child's answer, the explanation): built from
 * the presenter's current exercise when bound.
 */
abstract class ExerciseCell(context: Context) : LinearLayout(context) {
    var cellPresenter: ExercisePresenter? = null
        private set
    var cellScrollListener: ScrollListener? = null
        private set

    init {
        orientation = VERTICAL
        val pad = DimenUtils.dpToPx(16)
        setPadding(pad, DimenUtils.dpToPx(8), pad, DimenUtils.dpToPx(8))
    }

    fun bind(presenter: ExercisePresenter, listener: ScrollListener?) {
        this.cellPresenter = presenter
        this.cellScrollListener = listener
        // Clearing before build keeps a rebuild from stacking new views under the old ones.
        removeAllViews()
        build(presenter)
    }

    protected abstract fun build(presenter: ExercisePresenter)

    /** Builds the cell again from the presenter's state. */
    open fun refresh() {
        // Before the first bind there is no presenter, so refresh does nothing.
        cellPresenter?.let { bind(it, cellScrollListener) }
    }

    open fun pause() {
    }

    open fun resume() {
    }

    open fun stop() {
    }

    /**
     * Each text is full width with a 4dp top margin; an id of 0 means no id is set.
     */
    protected fun addText(text: CharSequence, sizeSp: Float, color: Int = Color.parseColor("#333333"), bold: Boolean = false, id: Int = 0): TextView {
        val view = TextView(context)
        view.text = text
        view.textSize = sizeSp
        view.setTextColor(color)
        if (bold) view.setTypeface(view.typeface, Typeface.BOLD)
        if (id != 0) view.id = id
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = DimenUtils.dpToPx(4) })
        return view
    }
}
