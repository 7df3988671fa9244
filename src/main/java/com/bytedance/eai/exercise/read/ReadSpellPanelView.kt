/*
 * Shows a spelling answer item: an optional rich-text row of cells above an on-screen keyboard
 * while answering, then an explanation row once the answer is resolved. The keyboard is added to
 * the layout when the view is built. setupContainer adds the rich text only when the item has
 * cells, and sends key events back to the item with its index. setupResolve hides the keyboard and
 * lays out a title with the explanation; for a wrong answer it also shows the user's input, plus a
 * tappable image if the item was answered. Both setup methods do nothing for items that are not
 * ReadAnswerItem.SpellAnswer.
 */
package com.bytedance.eai.exercise.read

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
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

class ReadSpellPanelView(context: Context) : ConstraintLayout(context), ExerciseKeyboardView {
    private val richTextView = BlankRichView(context).apply {
        id = View.generateViewId()
    }
    /**
     * Adding the keyboard here means it exists before either setup method runs, and its generated
     * id is ready for richTextView's bottom constraint.
     */
    private val keyboardView =
        KeyboardView(context).apply { id = View.generateViewId() }.also {
            addView(
                it,
                LayoutParams(LayoutParams.MATCH_PARENT, 160.toPx(context)).apply {
                    leftToLeft = PARENT_ID
                    rightToRight = PARENT_ID
                    topToTop = PARENT_ID
                    topMargin = 105.toPx(context)
                }
            )
        }

    /**
     * Returns the panel itself, so the host attaches this ConstraintLayout directly.
     */
    override fun getView(): View = this

    override fun setupContainer(subReadModel: ReadAnswerItem) {
        // The smart cast gives access to cells, index and the callbacks used below.
        if (subReadModel !is ReadAnswerItem.SpellAnswer) return
        // When the cell list is empty, richTextView is never added and the panel shows only the
        // keyboard.
        if (subReadModel.cells.isNotEmpty()) {
            addView(
                richTextView, LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    leftToLeft = PARENT_ID
                    rightToRight = PARENT_ID
                    topToTop = PARENT_ID
                    // With the top tied to the parent and the bottom tied to the keyboard, the row
                    // is centred vertically in the 105 dp band.
                    bottomToTop = keyboardView.id
                    leftMargin = 40.toPx(context)
                    rightMargin = 40.toPx(context)
                    // constrainedWidth stops the WRAP_CONTENT width from going past the 40 dp
                    // margins, so long content stays inside them.
                    constrainedWidth = true
                })
            richTextView.setCells(subReadModel.cells, revealView = object : CellTypeListener {
                override fun onCellAction(cell: RichTextCell, type: CellType, view: RichTextBaseView) {
                }
            })
            // setCells alone does not draw the cells, so refreshView is called after it.
            richTextView.refreshView()
        }
        // Each callback passes subReadModel.index, so the item can tell which blank the input
        // belongs to; show() reports the item as clicked.
        keyboardView.setKeyboard(object : KeyboardCallbacks {
            override fun showText(letter: String) {
                subReadModel.onTextChanged(subReadModel.index, letter)
            }

            override fun hideText(num: String) {
                subReadModel.onTextChanged(subReadModel.index, num)
            }

            override fun show() {
                subReadModel.onItemClick(subReadModel.index)
            }

            override fun hide() {
            }

        }, KeyboardType.DEFAULT_KEYBOARD)
    }

    override fun setupResolve(subReadModel: ReadAnswerItem) {
        if (subReadModel !is ReadAnswerItem.SpellAnswer) return
        // INVISIBLE keeps the keyboard's space, so richTextView's bottom constraint still resolves
        // to the same place.
        keyboardView.visibility = INVISIBLE
        val title = TextView(context).apply {
            // The title needs an id because every row of the explanation is anchored to it.
            id = View.generateViewId()
            text = "答案解析："
            textSize = 18F
            setTextColor(Color.parseColor("#832E00"))
            typeface = FontCache.getTypeface(FontType.FONT_B_GB)
        }
        addView(
            title, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = PARENT_ID
                topToBottom = richTextView.id
                leftMargin = 40.toPx(context)
                topMargin = 30.toPx(context)
            }
        )
        TextView(context).apply {
            text = subReadModel.text
            textSize = 16F
            setTextColor(Color.parseColor("#832E00"))
            typeface = FontCache.getTypeface(FontType.FONT_R_GB)
        }.also {
            // Three layouts are possible. Correct: the explanation sits right of the title. Wrong
            // and answered: the image sits beside the title, the user input is right of it, and
            // the explanation goes below the image. Wrong and unanswered: the user input sits
            // beside the title, with the explanation below it.
            if (subReadModel.isCorrect()) {
                addView(
                    it, LayoutParams(
                        0,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftToRight = title.id
                        topToTop = title.id
                        rightToRight = PARENT_ID
                        rightMargin = 40.toPx(context)
                    }
                )
            } else {
                val userInput = TextView(context).apply {
                    id = View.generateViewId()
                    text = subReadModel.userInput
                    textSize = 18F
                    setTextColor(Color.parseColor("#00C696"))
                    typeface = FontCache.getTypeface(FontType.FONT_B_GB)
                }
                if (subReadModel.answered) {
                    val modifyImage = ImageView(context).apply {
                        id = View.generateViewId()
                        setImageResource(R.drawable.v8)
                        // A tap calls the item's onChanged through onThrottledClick.
                        setOnClickListener(object : ThrottledClickListener() {
                            override fun onThrottledClick(v: View?) {
                                subReadModel.onChanged()
                            }
                        })
                    }
                    addView(
                        modifyImage, LayoutParams(80.toPx(context), 24.toPx(context)).apply {
                            leftToRight = title.id
                            topToTop = title.id
                            bottomToBottom = title.id
                        }
                    )
                    addView(
                        userInput, LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftToRight = modifyImage.id
                            topToTop = title.id
                            rightToRight = PARENT_ID
                            leftMargin = 12.toPx(context)
                            rightMargin = 40.toPx(context)
                        }
                    )
                    addView(
                        it, LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Aligning the explanation's left edge to the image puts it in the
                            // same column as the image.
                            leftToLeft = modifyImage.id
                            topToBottom = modifyImage.id
                            rightToRight = PARENT_ID
                            topMargin = 8.toPx(context)
                            rightMargin = 40.toPx(context)
                        }
                    )
                } else {
                    addView(
                        userInput, LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftToRight = title.id
                            topToTop = title.id
                            rightToRight = PARENT_ID
                            rightMargin = 40.toPx(context)
                        }
                    )
                    addView(
                        it, LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftToLeft = userInput.id
                            topToBottom = userInput.id
                            rightToRight = PARENT_ID
                            topMargin = 8.toPx(context)
                            rightMargin = 40.toPx(context)
                        }
                    )
                }
            }
        }
    }

    /**
     * Only redraws the rich text; no views are removed here.
     */
    override fun release() {
        richTextView.refreshView()
    }
}
