/*
 * Builds its layout once in init and takes at most one answer. The first tap disables every option
 * button and sets isRight from the question's answer key. It then sends LESSON_SUBMIT to the
 * callback, and result turns the stored choice into the answer.
 */
package com.bytedance.eai.course.diagnosis

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.eai.guix.exercise.ExerciseAction
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.eai.guix.exercise.ExerciseItem
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.TestAnswer
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer

/**
 * A choice question with text options: the stem, then one button per option. A tap records the
 * choice, marks it right or wrong against the question's key, and asks the host to submit.
 */
class DiagnosisChoiceExerciseView(context: Context, exercise: Exercise, callback: ExerciseCallback) :
    DiagnosisExerciseView<ExerciseItem>(context, ExerciseItem(exercise), callback) {

    /**
     * Null until the first tap; once it is set, later taps do nothing and result is no longer
     * empty.
     */
    private var chosen: Long? = null
    val optionButtons = ArrayList<Button>()

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        val stem = exercise.exerciseStem
        val title = TextView(context)
        // Uses zhQuestionStem when title is null or empty, and joins the segments with no
        // separator, so ["Cat", "s"] shows "Cats".
        title.text = (stem?.title?.takeIf { it.isNotEmpty() } ?: stem?.zhQuestionStem)?.joinToString("") { it.text } ?: ""
        title.textSize = 22f
        column.addView(title)
        val choice = exercise.exerciseOption?.choiceOption
        choice?.options?.forEach { option ->
            val button = Button(context)
            button.text = option.textOption?.joinToString("") { it.text } ?: ""
            button.setOnClickListener { choose(option.optionId) }
            optionButtons.add(button)
            column.addView(button)
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun choose(optionId: Long) {
        // This also stops a second click that was queued before the buttons were disabled.
        if (chosen != null) return
        callback.onAnswerStart()
        chosen = optionId
        // Right only when the id is in the key; a missing key counts as wrong.
        isRight = item.exercise.exerciseOption?.choiceOption?.optionAnswers?.contains(optionId) == true
        optionButtons.forEach { it.isEnabled = false }
        callback.onAction(ExerciseAction.LESSON_SUBMIT, this)
    }

    override val result: Array<TestAnswer>
        get() {
            // Before any choice, the answer is an empty array.
            val id = chosen ?: return emptyArray()
            val answer = TestAnswer().setExerciseId(exerciseId)
            answer.choiceAnswer = UserChoiceAnswer().apply {
                userAnswers = longArrayOf(id)
                realAnswers = item.exercise.exerciseOption?.choiceOption?.optionAnswers ?: LongArray(0)
            }
            return arrayOf(answer)
        }
}
