/*
 * Shows a single-choice question with up to four labelled option rows and turns taps on them into
 * listener callbacks. bind copies the exercise's options, optionally shuffles them, finds where
 * the correct one landed and reports it to the listener at once. updateOptions must then be
 * called, and called again whenever clickability or mode changes, because each row's look and
 * click handler are fixed at that moment. Taps go into clickedIndices, which computeStatus reads
 * together with answerIndex and the AnswerMode to derive every row's status.
 */
package com.renrazo.campai.course.widget.choose.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.campai.R
import com.renrazo.campai.course.exercise.entity.AnswerMode
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.renrazo.campai.course.widget.choose.QuestionStatus
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option

class ChooseQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var exercise: Exercise? = null
    var listener: ChooseListener? = null
    /**
     * Working copy of the options in display order; answerIndex, clickedIndices and the row labels
     * all index into this list.
     */
    private val options = mutableListOf<Option>()
    var answerIndex = 0
    /**
     * Indices in the order they were first tapped, each stored at most once; computeStatus treats
     * the last entry as the latest pick.
     */
    val clickedIndices = mutableListOf<Int>()
    /**
     * Shared by all rows, so the 800 ms gate applies across options, not per row.
     */
    var lastClickTime = 0L
    init {
        inflate(context, R.layout.rz_iq, this)
    }

    private var optionTextSize = 14

    fun bind(
        exercise: Exercise,
        listener: ChooseListener,
        shuffle: Boolean = true,
        optionTextSize: Int = 14
    ) {
        this.exercise = exercise
        this.listener = listener
        this.optionTextSize = optionTextSize

        // The correct option is taken by position from optionAnswer[0] before shuffling and found
        // again by equality afterwards. Example: options [P, Q, R] with optionAnswer[0] = 1 picks
        // Q, and after a shuffle to [R, P, Q] answerIndex becomes 2. If the position is out of
        // range, answerIndex keeps its previous value.
        if (exercise.optionAnswer.isNotEmpty() && !exercise.options.isNullOrEmpty()) {
            val answerOption = if (exercise.options.size > exercise.optionAnswer[0]) {
                exercise.options[exercise.optionAnswer[0]]
            } else {
                null
            }

            options.clear()
            options.addAll(exercise.options)
            if (shuffle) {
                options.shuffle()
            }
            options.forEachIndexed { index, option ->
                if (option == answerOption) {
                    answerIndex = index
                }
            }
        }

        // Reports the correct option's position, label and option with the shuffled list before
        // any tap has happened.
        if (options.isNotEmpty() && answerIndex < options.size) {
            listener.onOptionSelected(
                answerIndex,
                indexToLabel(answerIndex),
                options[answerIndex],
                options
            )
        }
    }

    fun updateOptions(clickable: Boolean, mode: AnswerMode) {
        options.forEachIndexed { index, option ->
            updateOption(
                option = option, index = index, clickable = clickable, mode = mode
            )
        }
    }

    private fun updateOption(
        option: Option, index: Int, clickable: Boolean, mode: AnswerMode
    ) {
        val status = computeStatus(index, clickable, mode)
        // Rows are fixed views, and every index from 3 up binds the fourth row with label "D".
        when (index) {
            0 -> bindItemView(
                itemView = findViewById(R.id.nl),
                label = "A",
                index = index,
                option = option,
                clickable = clickable,
                status = status
            )

            1 -> bindItemView(
                itemView = findViewById(R.id.nm),
                label = "B",
                index = index,
                option = option,
                clickable = clickable,
                status = status
            )

            2 -> bindItemView(
                itemView = findViewById(R.id.nn),
                label = "C",
                index = index,
                option = option,
                clickable = clickable,
                status = status
            )

            else -> bindItemView(
                itemView = findViewById(R.id.no),
                label = "D",
                index = index,
                option = option,
                clickable = clickable,
                status = status
            )
        }
    }

    private fun bindItemView(
        itemView: ChooseQuestionItemView,
        label: String,
        index: Int,
        option: Option,
        clickable: Boolean,
        status: QuestionStatus
    ) {
        itemView.bindOption(
            option = option,
            select = label,
            status = status,
            optionNum = exercise?.getUiExerciseType() ?: 0,
            textSize = optionTextSize
        )
        // status and clickable are captured here, so this handler keeps using them until
        // updateOptions rebinds the row.
        itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Ignore clicks that follow the previous one within 800 ms
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime < 800) return

                lastClickTime = curTime
                // Only an untapped row in Default status that is still clickable takes the tap;
                // answerIndex is passed along so the listener can judge the pick.
                if (status == QuestionStatus.Default && clickable) {
                    if (!clickedIndices.contains(index)) {
                        clickedIndices.add(index)
                    }
                    listener?.onOptionChosen(itemView, index, answerIndex, label, option)
                }
            }
        })
    }

    private fun indexToLabel(index: Int): String {
        return when (index) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            else -> "D"
        }
    }

    /**
     * Example with answerIndex 2 and taps [0, 1] in ShowCurrentAnswer: row 1 is Wrong because it
     * is the latest tap and row 0 is Disabled. Untapped row 2 is Disabled while clickable but
     * Right once clickable is false.
     */
    private fun computeStatus(
        index: Int,
        clickable: Boolean,
        mode: AnswerMode
    ): QuestionStatus {
        var ans: QuestionStatus = QuestionStatus.Disabled
        this.clickedIndices.let {
            ans = if (it.contains(index)) {
                // 已点击
                when {
                    index == answerIndex -> QuestionStatus.Right
                    else -> when (mode) {
                        AnswerMode.Answer -> QuestionStatus.Disabled
                        AnswerMode.ShowCurrentAnswer, AnswerMode.ShowResult -> {
                            if (it.last() == index) QuestionStatus.Wrong
                            else QuestionStatus.Disabled
                        }
                    }
                }
            } else {
                // 未点击
                when {
                    // Default is the only status that accepts taps, and it goes only to untapped
                    // rows while answering.
                    clickable -> when (mode) {
                        AnswerMode.Answer -> QuestionStatus.Default
                        AnswerMode.ShowCurrentAnswer, AnswerMode.ShowResult -> QuestionStatus.Disabled
                    }

                    else -> when {
                        // Once taps are closed, the correct option is revealed even if it was
                        // never tapped.
                        index == answerIndex -> QuestionStatus.Right
                        else -> QuestionStatus.Disabled
                    }
                }
            }
        }
        return ans
    }
}
