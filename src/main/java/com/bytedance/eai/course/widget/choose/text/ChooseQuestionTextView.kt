/*
 * Shows a choice question as a two-column grid of ChoiceOptionView cells inside the FlexboxLayout
 * with id o5, and reports taps to a ChoiceListener. setChoices must run first. It refills options
 * and optionViews, stores the position of the option whose id equals the first entry of
 * optionAnswers in selectedIndex, builds the cells and attaches click handlers. A tap runs
 * selectOption, which marks and locks the cells, and then hands the tapped id, the answer id, the
 * tapped position and selectedIndex to the listener.
 */
package com.bytedance.eai.course.widget.choose.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.course.widget.choose.ChoiceListener
import com.bytedance.edu.campai.model.nano.ChoiceOption
import com.bytedance.edu.campai.model.nano.Option
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.R

class ChooseQuestionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Index-aligned with options once setChoices has run; selectOption looks cells up by these
     * positions.
     */
    private val optionViews: MutableList<ChoiceOptionView> = mutableListOf()
    private var choiceOption: ChoiceOption? = null
    private var choiceListener: ChoiceListener? = null
    private var viewCache: HashMap<Int, View?>? = null

    val options: MutableList<Option> = mutableListOf()

    /**
     * Position of the answer option, not of the user's pick; it stays at 0, or at its earlier
     * value, when no option id matches.
     */
    var selectedIndex = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.ai, this, true)
    }

    fun setChoices(choice: ChoiceOption?, listener: ChoiceListener, compact: Boolean) {
        this.choiceOption = choice
        this.choiceListener = listener

        // Cleared before the early return, so a null or empty choice leaves an empty grid.
        options.clear()
        optionViews.clear()
        (findCachedView(R.id.o5) as FlexboxLayout).removeAllViews()
        choice?.options?.let {
            options.addAll(it)
        }

        // Nothing is laid out unless the question has both answers and options
        val answers = choice?.optionAnswers
        if (choice == null || answers == null || answers.isEmpty() || choice.options == null || choice.options.isEmpty()) {
            return
        }

        // If several options share the answer id, the loop keeps the last one.
        var optionId: Option? = null
        for (op in choice.options) {
            if (op.optionId == answers[0]) {
                optionId = op
            }
        }

        // 选项的宽度
        val optionWidth = if (!compact) {
            (getScreenWidth() - 80.toPx(context) - 80.toPx(context) - 16.toPx(context)) / 2
        } else {
            (getScreenWidth() - 80.toPx(context) - 128.toPx(context) - 16.toPx(context) - 80.toPx() - 24.toPx(
                context
            )) / 2
        }

        // The container is exactly two cells plus one 16dp gap wide, so each row holds two cells.
        // For example, non-compact on a 1080px screen at density 3 gives (1080-240-240-48)/2 =
        // 276px per cell and 600px for the container.
        val flP = (findCachedView(R.id.o5) as FlexboxLayout).layoutParams
        flP.width = optionWidth * 2 + 16.toPx(context)
        flP.height = ViewGroup.LayoutParams.WRAP_CONTENT
        (findCachedView(R.id.o5) as FlexboxLayout).layoutParams = flP

        for (i in options.indices) {
            val choiceOptionView = ChoiceOptionView(context)
            val params = if (compact) {
                FlexboxLayout.LayoutParams(optionWidth, 48.toPx(context))
            } else {
                FlexboxLayout.LayoutParams(optionWidth, 48.toPx(context))
            }
            (findCachedView(R.id.o5) as FlexboxLayout).addView(choiceOptionView, params)
            optionViews.add(choiceOptionView)
            // An even index gets a 16dp spacer beside it. An odd index gets a spacer as wide as
            // the container, which forces a wrap and adds a 16dp row gap. For three options:
            // cell0, gap, cell1, then a full-width gap, then cell2 and a gap.
            if (i % 2 == 0) {
                val gap = View(context)
                val gapParams = FlexboxLayout.LayoutParams(16.toPx(context), 48.toPx(context))
                (findCachedView(R.id.o5) as FlexboxLayout).addView(gap, gapParams)
            } else {
                val gap =
                    View(context)
                val gapParams =
                    FlexboxLayout.LayoutParams(flP.width, 16.toPx(context))
                (findCachedView(R.id.o5) as FlexboxLayout).addView(gap, gapParams)
            }
            // options[i] is the same object as the entry found in choice.options, so this match
            // holds.
            if (options[i] == optionId) {
                selectedIndex = i
            }
        }

        for (i in optionViews.indices) {
            optionViews[i].bind(options[i])
            // Each handler captures its own position.
            val position = i
            optionViews[i].setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Runs before the listener, so the cells are already marked and disabled when
                    // onOptionClick fires.
                    selectOption(position)
                    listener.onOptionClick(
                        options[position].optionId,
                        choice.optionAnswers[0],
                        position,
                        selectedIndex
                    )
                }
            })
        }
    }

    /**
     * A tap on the answer's own position marks that option selected. Any other tap marks the
     * tapped option unselected and the answer's option selected. All options are then disabled, so
     * only the first tap counts, and the others are dimmed.
     */
    fun selectOption(index: Int) {
        // For example, with the answer at 2: a tap on 0 unselects cell 0 and selects cell 2, and
        // cells 1 and 3 are dimmed.
        if (index == selectedIndex) {
            optionViews[index].markSelected()
        } else {
            optionViews[index].markUnselected()
            optionViews[selectedIndex].markSelected()
        }

        for (i in optionViews.indices) {
            optionViews[i].isEnabled = false
            if (i != index) {
                if (i != selectedIndex) {
                    optionViews[i].dim()
                }
            }
        }
    }

    /**
     * Null results are stored as well, but the null check treats them as misses, so such ids are
     * looked up again on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        val cache = viewCache!![viewId]
        if (cache != null) {
            return cache
        }

        val view = findViewById<View>(viewId)
        viewCache!![viewId] = view
        return view
    }
}
