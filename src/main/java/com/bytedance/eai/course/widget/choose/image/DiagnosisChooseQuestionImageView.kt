/*
 * Shows a diagnosis-style choice question as a row of image option tiles. It follows the same
 * sizing and answer-lookup path as the plain image view, with three differences. bind clears old
 * tiles before its early return. A tap first reports onAnswerStart to the ExerciseCallback.
 * Answering marks only the tapped tile right or wrong, without revealing the correct one.
 * setDisabled can also be called on its own to lock and grey every tile, and select ignores an
 * index of -1.
 */
package com.bytedance.eai.course.widget.choose.image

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
import kotlin.math.min

class DiagnosisChooseQuestionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var choiceOption: ChoiceOption? = null
    private var listener: ChoiceListener? = null
    private var viewCache: java.util.HashMap<Int, View?>? = null

    val options = mutableListOf<com.bytedance.edu.campai.model.nano.Option>()
    private val optionViews = mutableListOf<ChoiceOptionView>()
    /**
     * Holds the index of the correct option. It defaults to 0 when no option id matches the first
     * answer id.
     */
    var selectedIndex: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.ai, this, true)
    }

    fun bind(choiceOption: ChoiceOption?, progressListener: ExerciseCallback, listener: ChoiceListener) {
        this.choiceOption = choiceOption
        this.listener = listener

        options.clear()
        optionViews.clear()
        // Clearing happens before the null check, so an empty or invalid bind leaves no stale
        // tiles or cached views.
        findCachedView<FlexboxLayout>(R.id.o5).removeAllViews()
        choiceOption?.options?.let { options.addAll(it) }
        if (choiceOption == null || choiceOption.optionAnswers.isNullOrEmpty() || choiceOption.options.isNullOrEmpty()) {
            return
        }
        // the last option whose id matches the first answer id
        var answer: Option? = null
        for (option in choiceOption.options) {
            if (option.optionId == choiceOption.optionAnswers[0]) {
                answer = option
            }
        }

        val chooseLayoutParams = (findCachedView<FlexboxLayout>(R.id.o5)).layoutParams
        chooseLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        chooseLayoutParams.height = 128.toPx(context)
        findCachedView<FlexboxLayout>(R.id.o5).layoutParams = chooseLayoutParams

        val maxWidth = (getScreenWidth() - 106.toPx(context)) - 106.toPx(context)
        // Uses the same arithmetic as the plain view. For example, with 444px available and 3
        // options with 72px gaps, each tile is 100px, capped at 128dp.
        val singleOptionLength = (maxWidth - (options.size - 1) * 24.toPx(context)) / options.size
        for (i in options.indices) {
            val optionView = ChoiceOptionView(context)
            val layoutParams = FlexboxLayout.LayoutParams(min(singleOptionLength, 128.toPx(context)), min(singleOptionLength, 128.toPx(context)))
            findCachedView<FlexboxLayout>(R.id.o5).addView(optionView, layoutParams)
            optionViews.add(optionView)
            if (i != options.size - 1) {
                val div = View(context)
                val divLayoutParams = FlexboxLayout.LayoutParams(24.toPx(context), 128.toPx(context))
                findCachedView<FlexboxLayout>(R.id.o5).addView(div, divLayoutParams)
            }
            val option = options[i]
            if (option == answer) {
                selectedIndex = i
            }
        }
        for (i in optionViews.indices) {
            optionViews[i].bind(options[i])
            optionViews[i].setOnClickListener {
                // Progress is reported before select styles the tiles and before the choice
                // listener runs.
                progressListener.onAnswerStart()

                select(i)
                // The captured parameter was already checked non-null before this listener was
                // set, so the !! does not throw here.
                listener.onOptionChosen(options[i].optionId, choiceOption!!.optionAnswers[0], i, selectedIndex)
            }
        }
    }

    /**
     * An index of -1 means "no choice" and leaves every tile unchanged. Otherwise only the tapped
     * tile is styled, and the correct one is not revealed.
     */
    fun select(index: Int) {
        if (index == -1) {
            return
        }
        if (index == selectedIndex) {
            optionViews[index].showRight()
        } else {
            optionViews[index].showWrong()
        }
        setDisabled(index)
    }

    /**
     * Locks every tile against clicks. With the default of -1, no index matches, so every tile is
     * greyed. Otherwise the given tile keeps its right or wrong look.
     */
    fun setDisabled(index: Int = -1) {
        for (i in optionViews.indices) {
            optionViews[i].isEnabled = false
            if (i == index) {
                continue
            }
            optionViews[i].showDisabled()
        }
    }

    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Kotlin boxes the Int key, so this matches the Integer.valueOf lookups in the plain view.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }
}
