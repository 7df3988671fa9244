/*
 * Shows the graded answer from the presenter's current result. It lists the chosen options' texts,
 * then a verdict line coloured by rightness and carrying the coins when above zero. When the
 * answer is wrong, it also lists the right options, and it ends with the result's summary if there
 * is one.
 */
package com.renrazo.campai.course.exercise.im.cell

import android.content.Context
import android.graphics.Color
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.campai.model.nano.Exercise

/** The child's answer to the exercise once graded: what was given, right or wrong with the coins won, and the right answer. */
class AnswerCell(context: Context) : ExerciseCell(context) {

    override fun build(presenter: ExercisePresenter) {
        // With no exercise or no result the cell stays empty, since bind has already removed the
        // old views.
        val exercise = presenter.stepInfo?.exercise ?: return
        val result = presenter.currentResult ?: return
        val given = optionTexts(exercise, result.userAnswers.toList())
        if (given.isNotEmpty()) addText("你的答案：$given", 16f, id = R.id.rz_ex_answer)
        val verdict = if (result.isRight) "回答正确" else "回答错误"
        val coins = if (result.coins > 0) "  +${result.coins} 金币" else ""
        addText(verdict + coins, 18f, Color.parseColor(if (result.isRight) "#23C47E" else "#FF5A5A"), true, R.id.rz_ex_result)
        if (!result.isRight) {
            val right = optionTexts(exercise, ExercisePresenter.rightAnswersOf(exercise).toList())
            if (right.isNotEmpty()) addText("正确答案：$right", 16f)
        }
        if (!result.summary.isNullOrEmpty()) addText(result.summary, 14f, Color.parseColor("#999999"))
    }

    /**
     * Ids with no matching option are dropped; each option's text pieces are concatenated, and
     * options are joined by "、". For example, ids [2, 9] where only option 2 exists give that
     * option's text alone.
     */
    private fun optionTexts(exercise: Exercise, ids: List<Long>): String =
        ids.mapNotNull { id -> exercise.options?.firstOrNull { it.getId() == id } }
            .joinToString("、") { option -> option.text?.joinToString("") { it.getText() ?: "" } ?: "" }
}
