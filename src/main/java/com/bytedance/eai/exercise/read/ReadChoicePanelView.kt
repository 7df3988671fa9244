/*
 * Builds a choice-question panel: an optional stem rich-text view at the top and a choices
 * rich-text view below it, both placed with ConstraintLayout rules. setupContainer adds these
 * views for a ChoiceAnswer item and forwards taps to the item's onClickChoiceStem or
 * onClickChoice, along with its index. setupResolve then drops the choices view and lays out an
 * explanation title and the explanation text. For a wrong answer it also shows the correct-answer
 * cells, plus an icon when the item was answered. Both setup methods ignore every other
 * ReadAnswerItem subtype, and setupResolve checks whether the stem was added, so it belongs after
 * setupContainer.
 */
package com.bytedance.eai.exercise.read

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.common.view.richtext.BlankRichView
import com.bytedance.eai.exercise.common.view.richtext.CellType
import com.bytedance.eai.exercise.common.view.richtext.CellTypeListener
import com.bytedance.eai.exercise.common.view.richtext.RichTextBaseView
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.renrazo.campai.R

/**
 * Serves as its own keyboard view: getView returns this panel, so the caller places the panel
 * itself.
 */
class ReadChoicePanelView(context: Context) : ConstraintLayout(context), ExerciseKeyboardView {

    private val stemView: BlankRichView
    private val choiceView: BlankRichView

    override fun getView(): View
        = this

    init {
        stemView = BlankRichView(context)
        // Needed because the choices view and the resolve title both use stemView.id as a
        // constraint target.
        stemView.id = View.generateViewId()
        choiceView = BlankRichView(context)
        // The minimum height, converted by toPx, keeps the panel from collapsing when it has few
        // or no children, such as for a non-choice item.
        minHeight = 144.toPx(context)
    }

    override fun setupContainer(subReadModel: ReadAnswerItem) {
        if (subReadModel is ReadAnswerItem.ChoiceAnswer) {
            // With an empty cells list the stem is never added, and the
            // children.contains(stemView) checks below then pick the stemless layouts.
            if (subReadModel.cells.isNotEmpty()) {
                // 添加题干view
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID
                layoutParams.rightToRight = ConstraintSet.PARENT_ID
                layoutParams.topToTop = ConstraintSet.PARENT_ID
                layoutParams.topMargin = 20.toPx(context)
                layoutParams.leftMargin = 40.toPx(context)
                layoutParams.rightMargin = 40.toPx(context)
                // Lets the WRAP_CONTENT width shrink to the space between the 40 side margins, so
                // long stems wrap rather than spill past them.
                layoutParams.constrainedWidth = true
                addView(stemView, layoutParams)
                // 添加题干 点击事件
                stemView.setCells(subReadModel.cells, object : CellTypeListener {
                    override fun onCellAction(cell: RichTextCell, cellType: CellType, view: RichTextBaseView) {
                        // Only the item index is reported; which stem cell was tapped is dropped.
                        subReadModel.onClickChoiceStem(subReadModel.index)
                    }

                })
                stemView.refreshView()
                stemView.supportClick = true
            }
            // Example: with a stem, the choices sit between the stem's bottom and the parent's
            // bottom with 68 margins on both sides; without one, they are centered between parent
            // top and bottom with 24 margins.
            if (children.contains(stemView)) {
                // 添加选项view
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID
                layoutParams.rightToRight = ConstraintSet.PARENT_ID
                layoutParams.topToBottom = stemView.id
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
                layoutParams.topMargin = 68.toPx(context)
                layoutParams.bottomMargin = 68.toPx(context)
                layoutParams.leftMargin = 40.toPx(context)
                layoutParams.rightMargin = 40.toPx(context)
                layoutParams.constrainedWidth = true
                addView(choiceView, layoutParams)
            } else {
                // 添加选项view
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID
                layoutParams.rightToRight = ConstraintSet.PARENT_ID
                layoutParams.topToTop = ConstraintSet.PARENT_ID
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
                layoutParams.topMargin = 24.toPx(context)
                layoutParams.bottomMargin = 24.toPx(context)
                layoutParams.leftMargin = 40.toPx(context)
                layoutParams.rightMargin = 40.toPx(context)
                layoutParams.constrainedWidth = true
                addView(choiceView, layoutParams)
            }
            choiceView.setCells(subReadModel.choices, object : CellTypeListener {
                override fun onCellAction(cell: RichTextCell, cellType: CellType, view: RichTextBaseView) {
                    // Unlike the stem listener, this passes the tapped cell so the model can tell
                    // which option was picked.
                    subReadModel.onClickChoice(subReadModel.index, cell)
                }
            })
            choiceView.refreshView()
            choiceView.supportClick = true
        }
    }

    /**
     * Replaces the choices with the explanation while keeping the stem; the title goes under the
     * stem when it is a child, else at the parent top.
     */
    override fun setupResolve(subReadModel: ReadAnswerItem) {
        if (subReadModel is ReadAnswerItem.ChoiceAnswer) {
            removeView(choiceView)
            // 添加解析label
            val title = TextView(context)
            // The title carries an id because the explanation, the icon and the correct-answer
            // view all align to it.
            title.id = View.generateViewId()
            title.text = "答案解析："
            title.textSize = 18f
            title.setTextColor(Color.parseColor("#832E00"))
            title.typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
            // 正常文本
            val label = TextView(context)
            label.text = subReadModel.text
            label.textSize = 16f
            label.setTextColor(Color.parseColor("#832E00"))
            label.typeface = FontCache.instance.getTypeface(FontType.FONT_R_GB)
            // 图标
            val ivRemind = ImageView(context)
            ivRemind.id = View.generateViewId()
            ivRemind.setImageResource(R.drawable.v8)
            // A tap on the icon only calls the model's onChanged, through the throttled listener's
            // onThrottledClick.
            ivRemind.setOnClickListener(object : ThrottledClickListener(){
                override fun onThrottledClick(v: View?) {
                    subReadModel.onChanged()
                }

            })
            // 正确答案label
            val correctLabel = BlankRichView(context)
            // Needs an id because the explanation text is placed below it by topToBottom.
            correctLabel.id = View.generateViewId()
            // Title offsets: 24 below the stem, or 16 from the parent top when there is no stem,
            // and 40 from the left in both cases.
            if (this.children.contains(stemView)) {
                // 先添加title标题
                val titleLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                titleLayoutParams.topToBottom = stemView.id
                titleLayoutParams.topMargin = 24.toPx(context)
                titleLayoutParams.leftToLeft = ConstraintSet.PARENT_ID
                titleLayoutParams.leftMargin = 40.toPx(context)
                addView(title, titleLayoutParams)
            } else {
                // 先添加title标题
                val titleLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                titleLayoutParams.topToTop = ConstraintSet.PARENT_ID
                titleLayoutParams.topMargin = 16.toPx(context)
                titleLayoutParams.leftToLeft = ConstraintSet.PARENT_ID
                titleLayoutParams.leftMargin = 40.toPx(context)
                addView(title, titleLayoutParams)
            }
            // Three cases. A correct answer shows only the explanation beside the title. A wrong,
            // answered item adds the icon, then the correct answer, then the explanation below. A
            // wrong, unanswered item shows the correct answer beside the title with the
            // explanation under it.
            if (subReadModel.isCorrect()) {
                // Width 0 is match-constraint, so the explanation fills from the title's right
                // edge to 40 short of the parent's right edge.
                val labelLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                labelLayoutParams.leftToRight = title.id
                labelLayoutParams.topToTop = title.id
                labelLayoutParams.rightToRight = ConstraintSet.PARENT_ID
                labelLayoutParams.rightMargin = 40.toPx(context)
                addView(label, labelLayoutParams)
            } else {
                if (subReadModel.answered) {
                    // Fixed 80 by 24 size; tying both top and bottom to the title centers the icon
                    // vertically on it.
                    val lwbLayoutParams = LayoutParams(80.toPx(context), 24.toPx(context))
                    lwbLayoutParams.leftToRight = title.id
                    lwbLayoutParams.topToTop = title.id
                    lwbLayoutParams.bottomToBottom = title.id
                    addView(ivRemind, lwbLayoutParams)

                    val correctLabelLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                    correctLabelLayoutParams.leftToRight = ivRemind.id
                    correctLabelLayoutParams.topToTop = title.id
                    correctLabelLayoutParams.rightToRight = ConstraintSet.PARENT_ID
                    correctLabelLayoutParams.leftMargin = 12.toPx(context)
                    correctLabelLayoutParams.rightMargin = 40.toPx(context)
                    addView(correctLabel, correctLabelLayoutParams)
                    // Uses the setCells call without a listener, so the correct-answer cells get
                    // no tap handler here.
                    correctLabel.setCells(subReadModel.answerCells)
                    correctLabel.refreshView()

                    val labelLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                    // The left edge follows the icon, not the correct-answer view that sits 12
                    // further right, so the explanation lines up under the icon.
                    labelLayoutParams.leftToLeft = ivRemind.id
                    labelLayoutParams.topToBottom = correctLabel.id
                    labelLayoutParams.rightToRight = ConstraintSet.PARENT_ID
                    labelLayoutParams.topMargin = 8.toPx(context)
                    labelLayoutParams.rightMargin = 40.toPx(context)
                    addView(label, labelLayoutParams)
                } else {
                    val correctLabelLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                    correctLabelLayoutParams.leftToRight = title.id
                    correctLabelLayoutParams.topToTop = title.id
                    correctLabelLayoutParams.rightToRight = ConstraintSet.PARENT_ID
                    correctLabelLayoutParams.rightMargin = 40.toPx(context)
                    addView(correctLabel, correctLabelLayoutParams)
                    correctLabel.setCells(subReadModel.answerCells)
                    correctLabel.refreshView()

                    val labelLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                    // With no icon, the explanation aligns to the correct-answer view's left edge
                    // instead.
                    labelLayoutParams.leftToLeft = correctLabel.id
                    labelLayoutParams.topToBottom = correctLabel.id
                    labelLayoutParams.rightToRight = ConstraintSet.PARENT_ID
                    labelLayoutParams.topMargin = 8.toPx(context)
                    labelLayoutParams.rightMargin = 40.toPx(context)
                    addView(label, labelLayoutParams)
                }
            }
        }
    }

    override fun release() {
        // Only re-renders the two rich views; it removes no children and clears no listeners.
        stemView.refreshView()
        choiceView.refreshView()
    }
}
