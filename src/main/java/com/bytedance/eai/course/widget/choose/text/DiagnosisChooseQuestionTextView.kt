/*
 * Shows a diagnosis choice question as a two-column grid of ChoiceOptionView cells in the
 * FlexboxLayout with id o5. setChoices must run first: it refills options and optionViews, stores
 * the answer option's position in selectedIndex and builds the cells. A tap signals an
 * ExerciseCallback that answering has started, then runs selectOption, which marks only the tapped
 * cell and locks the grid through setDisabled. After that it reports the tap to a ChoiceListener.
 * The correct cell is never highlighted when the pick is wrong. findCachedView memoizes view
 * lookups in a lazily created map.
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
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.edu.campai.model.nano.ChoiceOption
import com.bytedance.edu.campai.model.nano.Option
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.R

class DiagnosisChooseQuestionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Index-aligned with options after setChoices; selectOption and setDisabled walk these cells.
     */
    private val optionViews: MutableList<ChoiceOptionView> = mutableListOf()
    private var choiceOption: ChoiceOption? = null
    private var choiceListener: ChoiceListener? = null
    private var viewCache: HashMap<Int, View?>? = null

    val options: MutableList<Option> = mutableListOf()

    /**
     * Position of the option whose id equals optionAnswers[0]; it stays at 0, or at its earlier
     * value, if none matches.
     */
    var selectedIndex = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.ai, this, true)
    }

    /**
     * compact only narrows the cells; their height is 48dp in both modes.
     */
    fun setChoices(
        choice: ChoiceOption?,
        progressListener: ExerciseCallback,
        listener: ChoiceListener,
        compact: Boolean
    ) {
        this.choiceOption = choice
        this.choiceListener = listener

        // Reset before the early return, so null or empty input leaves an empty grid.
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

        // With duplicate answer ids the last matching option wins.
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

        // Two cells plus a 16dp gap: at 1080px and density 3, non-compact cells are 276px and the
        // container is 600px.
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
            // Even positions get a 16dp side spacer. Odd positions get a full-width 16dp spacer,
            // which wraps the flex line and acts as the gap between rows.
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
            if (options[i] == optionId) {
                selectedIndex = i
            }
        }

        for (i in optionViews.indices) {
            optionViews[i].bind(options[i])
            val position = i
            optionViews[i].setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Called on every tap, before any cell changes state.
                    progressListener.onAnswerStart()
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

    fun selectOption(index: Int) {
        // -1 is the same sentinel as setDisabled's default and means no cell to mark.
        if (index == -1) {
            return
        }

        // A correct tap gets markSelected. A wrong tap gets markUnselected, and the answer cell is
        // left as it is. For example, with the answer at 1, tapping 3 marks cell 3 unselected and
        // dims 0, 1 and 2.
        if (index == selectedIndex) {
            optionViews[index].markSelected()
        } else {
            optionViews[index].markUnselected()
        }

        setDisabled(index)
    }

    /**
     * Every cell is disabled, and all except index are dimmed. With the default -1 no position
     * matches, so the whole grid is dimmed; callers can use this to lock the question without a
     * tap.
     */
    fun setDisabled(index: Int = -1) {
        for (i in optionViews.indices) {
            optionViews[i].isEnabled = false
            if (i != index) {
                optionViews[i].dim()
            }
        }
    }

    /**
     * The map is created on first use. A stored null counts as a miss, so a missing id is searched
     * again each time.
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
