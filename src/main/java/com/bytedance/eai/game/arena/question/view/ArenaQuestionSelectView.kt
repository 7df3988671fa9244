/*
 * Supplies the text-question hooks of ArenaChoiceQuestionView, using the same sources as the
 * picture view: option ids in order, selectedOptionId as the right one, and pickNextOptionId for
 * the rival.
 */
package com.bytedance.eai.game.arena.question.view

import android.content.Context
import com.bytedance.eai.game.arena.question.model.TextChoiceQuestion
import com.bytedance.eai.game.arena.question.widget.ArenaTextChooseView

/**
 * 文字选择题 (exercise type 1001): the stem above up to three text options.
 */
class ArenaQuestionSelectView(context: Context) : ArenaChoiceQuestionView<TextChoiceQuestion>(context) {

    private val chooseView = ArenaTextChooseView(context).also { addView(it) }

    override fun optionIds(q: TextChoiceQuestion) = q.options.map { it.optionId }

    override fun rightOptionId(q: TextChoiceQuestion) = q.selectedOptionId

    override fun rivalOptionId(q: TextChoiceQuestion, userRight: Boolean) = q.pickNextOptionId(userRight)

    override fun showOptions(q: TextChoiceQuestion, rightIndex: Int, myIndex: Int, rivalId: Long, click: OnClickListener?) {
        // After an answer click is null, so the options get a no-op listener and are then
        // disabled, which stops a second pick.
        chooseView.bindData(q, false, rightIndex, myIndex, rivalId, myAvatar, rivalAvatar, click ?: OnClickListener { })
        if (click == null) chooseView.setDisabled(q)
    }
}
