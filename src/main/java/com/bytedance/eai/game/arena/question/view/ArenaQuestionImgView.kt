/*
 * Supplies the picture-question hooks of ArenaChoiceQuestionView. Option ids come from options in
 * display order, the right id is selectedOptionId, and pickNextOptionId chooses the rival's id.
 */
package com.bytedance.eai.game.arena.question.view

import android.content.Context
import com.bytedance.eai.game.arena.question.model.ImageChoiceQuestion
import com.bytedance.eai.game.arena.question.widget.ArenaImgChooseView

/**
 * 图片选择题 (exercise type 1002): the stem above up to three picture options.
 */
class ArenaQuestionImgView(context: Context) : ArenaChoiceQuestionView<ImageChoiceQuestion>(context) {

    private val chooseView = ArenaImgChooseView(context).also { addView(it) }

    override fun optionIds(q: ImageChoiceQuestion) = q.options.map { it.optionId }

    override fun rightOptionId(q: ImageChoiceQuestion) = q.selectedOptionId

    override fun rivalOptionId(q: ImageChoiceQuestion, userRight: Boolean) = q.pickNextOptionId(userRight)

    override fun showOptions(q: ImageChoiceQuestion, rightIndex: Int, myIndex: Int, rivalId: Long, click: OnClickListener?) {
        // A null click means the question has been answered. An empty listener stands in for it,
        // and setDisabled then locks every option.
        chooseView.bindData(q, false, rightIndex, myIndex, rivalId, myAvatar, rivalAvatar, click ?: OnClickListener { })
        if (click == null) chooseView.setDisabled(q)
    }
}
