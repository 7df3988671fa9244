/*
 * Lays out a choice exercise's text options as a two-column grid inside the inflated FlexboxLayout
 * and styles them on tap. bindData clears the previous question, waits for a measured width and
 * calls layoutOptions. That method sizes the flexbox, adds each item with its click handler and
 * spacers, then, in a posted pass after text layout, evens out item heights in each row by line
 * count. updateSelection works from optionViews and selectedIndex, which holds the correct
 * option's index, and each tap then reports to the ProgressListener.
 */
package com.bytedance.eai.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.bytedance.edu.campai.model.nano.ChoiceOption
import com.bytedance.edu.campai.model.nano.Option
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.R

class ChooseQuestionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val options: MutableList<Option> = mutableListOf()
    val optionViews: MutableList<TextChoiceItemView> = mutableListOf()
    /**
     * Index of the correct option, set only when an option matches the first answer id, so it can
     * keep a value from an earlier bind.
     */
    var selectedIndex = 0
    private var choiceData: ChoiceOption? = null
    private var listener: ProgressListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.db, this, true)
    }

    suspend fun bindData(
        data: ChoiceOption?,
        listener: ProgressListener?,
        isCorrect: Boolean,
        isAnswered: Boolean
    ) {
        this.choiceData = data
        this.listener = listener
        this.options.clear()
        this.optionViews.clear()
        (findCachedView(R.id.s0) as FlexboxLayout).removeAllViews()
        data?.options?.let { this.options.addAll(it) }
        // The column width is derived from width, which is 0 before the first measure pass.
        awaitWidthReady()
        layoutOptions(data, isCorrect, isAnswered, listener)
    }

    private fun layoutOptions(
        data: ChoiceOption?,
        isCorrect: Boolean,
        isAnswered: Boolean,
        listener: ProgressListener?
    ) {
        // Any missing piece leaves the grid empty while the lists stay cleared, so updateSelection
        // returns at once.
        if (data == null || data.optionAnswers == null || data.optionAnswers.isEmpty() || data.options.isNullOrEmpty()) {
            return
        }
        var answer: Option? = null
        data.options.forEach {
            // Only the first answer id counts; if several options share it, the last match wins.
            if (it.optionId == data.optionAnswers[0]) {
                answer = it
            }
        }
        val horizontalSpace = 24.toPx(context)
        // Two columns plus one 24dp gap must fit inside the padded width; e.g. 1000 px wide, 40 px
        // padding on each side and a 72 px gap give 848 px, so each button is 424 px.
        val rowFlexWidth = width - horizontalSpace - this.paddingLeft - this.paddingRight
        val buttonWidth = rowFlexWidth / 2
        val flexWrapFlexboxLayout = findCachedView(R.id.s0) as FlexboxLayout
        val params = flexWrapFlexboxLayout.layoutParams
        // The flexbox is two buttons plus 25dp, one dp more than the 24dp spacer, so two items and
        // one gap fit per line before it wraps.
        params.width = buttonWidth * 2 + 25.toPx(context)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val flexboxLayout = findCachedView(R.id.s0) as FlexboxLayout
        flexboxLayout.layoutParams = params

        repeat(options.size) { position ->
            val optionView = TextChoiceItemView(context)
            optionView.bindOption(options[position], position)
            // The handler captures position; the non-null assertion throws if bindData got a null
            // listener.
            optionView.setOnClickListener {
                updateSelection(position, isAnswered)
                listener!!.onPositionChanged(
                    options[position].optionId,
                    data.optionAnswers[0],
                    position,
                    selectedIndex
                )
            }
            optionViews.add(optionView)
            val layoutParams = FlexboxLayout.LayoutParams(
                buttonWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            (findCachedView(R.id.s0) as FlexboxLayout).addView(optionView, layoutParams)
            // A left-column item is followed by a 24dp gap; a right-column item is followed by a
            // flexbox-wide spacer that forces a wrap and acts as a 24dp row gap, except on the
            // last row. With 5 options there are ceil(5 / 2) = 3 rows, so positions 1 and 3 get
            // row gaps and position 4 only a side gap.
            val modeNumber = position % 2
            if (modeNumber == 0) {
                val space = View(context)
                val spaceLayoutParams = FlexboxLayout.LayoutParams(
                    24.toPx(context),
                    48.toPx(context)
                )
                (findCachedView(R.id.s0) as FlexboxLayout).addView(space, spaceLayoutParams)
            } else if (position / 2 != Math.ceil(options.size / 2.0).toInt() - 1 && modeNumber == 1) {
                val space = View(context)
                val spaceLayoutParams = FlexboxLayout.LayoutParams(
                    params.width,
                    24.toPx(context)
                )
                (findCachedView(R.id.s0) as FlexboxLayout).addView(space, spaceLayoutParams)
            }
            if (options[position] == answer) {
                selectedIndex = position
            }
        }

        // Line counts are only known once the TextViews are laid out, so the heights are set in a
        // posted pass.
        post {
            // The fold's accumulator is just the running index; each item starts at 53dp for one
            // line and at 76dp otherwise.
            optionViews.fold(0) { accIndex, view ->
                val current =
                    (if ((view.getCachedView(R.id.ahf) as TextView).lineCount == 1) 53 else 76).toPx(
                        context
                    )
                var targetHeight = current
                val curIndex = accIndex + 1
                // A one-line left item is raised to 76dp when its right neighbour has exactly two
                // lines, and a one-line right item when its left neighbour has two; e.g. line
                // counts 1 and 2 give heights of 76dp and 76dp instead of 53dp and 76dp.
                if (accIndex % 2 == 0 && accIndex != options.size - 1 && (view.getCachedView(R.id.ahf) as TextView).lineCount == 1 && (optionViews[curIndex].getCachedView(
                        R.id.ahf
                    ) as TextView).lineCount == 2
                ) {
                    targetHeight = 76.toPx(context)
                } else if (accIndex % 2 != 0 && view.getCachedView(R.id.ahf).let {
                        it as TextView;
                        it.lineCount
                    } == 1 && (optionViews[accIndex - 1].getCachedView(R.id.ahf) as TextView).lineCount == 2
                ) {
                    targetHeight = 76.toPx(context)
                }
                // The existing layout params are changed in place, so requestLayout is what makes
                // the new height take effect.
                view.layoutParams.height = targetHeight
                view.requestLayout()
                curIndex
            }
        }
    }

    fun updateSelection(position: Int, isAnswered: Boolean) {
        if (position < 0 || position >= optionViews.size || selectedIndex < 0 || selectedIndex >= optionViews.size) {
            return
        }
        // Once answered, the tapped item gets applyDefaultStyle if it is the answer; otherwise it
        // gets applyCorrectStyle and the answer gets applyDefaultStyle. Every item is then
        // disabled.
        if (isAnswered) {
            if (position == selectedIndex) {
                optionViews[position].applyDefaultStyle()
            } else {
                optionViews[position].applyCorrectStyle()
                optionViews[selectedIndex].applyDefaultStyle()
            }
            repeat(optionViews.size) {
                optionViews[it].isEnabled = false
            }
        } else {
            // Before answering, the tapped item gets applyWrongStyle and every other item gets
            // applySelectedStyle.
            optionViews[position].applyWrongStyle()
            repeat(optionViews.size) {
                if (it != position) {
                    optionViews[it].applySelectedStyle()
                }
            }
        }
    }

    private val viewCache by lazy { hashMapOf<Int, View>() }
    /**
     * Memoises findViewById per id, so the flexbox, which is looked up many times during layout,
     * is found only once.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id).also {
            viewCache[id] = it
        }
    }
}
