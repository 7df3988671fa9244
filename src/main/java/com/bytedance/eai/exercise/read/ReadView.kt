/*
 * Builds a reading-exercise screen with three parts: an intro bar across the top holding the title
 * and an audio view, a stem area with a scrollable rich-text header (sometimes beside a network
 * image), and a ReadPanelView pinned to the bottom. bindModel is the entry point: it sets the
 * title, builds the stem, then adds and sets up the panel. The stem and panel are attached only
 * there. selectItem, updateAnswers and setModel each update the stem's rich text and then pass the
 * call on to the panel.
 */
package com.bytedance.eai.exercise.read

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.widget.NestedScrollView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.common.view.CommonAudioView
import com.bytedance.eai.exercise.common.view.richtext.CellListener
import com.bytedance.eai.exercise.common.view.richtext.RichTextBaseView
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.exercise.common.view.richtext.RichTextHeaderView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.lighten.core.ScaleType
import com.renrazo.campai.R

class ReadView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated with attachToRoot false, so that init can add it with its own constraints.
     */
    private val introBarView = LayoutInflater.from(context).inflate(R.layout.dg, this, false)
    private val stemImageView = EZImageView(context).apply { id = View.generateViewId() }
    // The generated id is not assigned to the scroll view.
    private val stemScrollView = NestedScrollView(context).apply { View.generateViewId() }
    /**
     * The audio view is looked up inside the inflated intro bar and is public, so callers can
     * drive it.
     */
    val audioView: CommonAudioView = introBarView.findViewById<CommonAudioView>(R.id.co)
    private val richTextView = RichTextHeaderView(context)
    val panelView = ReadPanelView(context)

    init {
        addView(
            introBarView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = PARENT_ID
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
            }
        )
    }

    /**
     * The stem is built before the panel. This method suspends because bindPanel does.
     */
    suspend fun bindModel(model: ReadBlankExercise) {
        introBarView.findViewById<TextView>(R.id.ahe).text = model.text
        setupStem(model)
        bindPanel(model)
    }

    suspend fun bindPanel(model: ReadBlankExercise) {
        // Width 0 together with left and right tied to the parent makes the panel span the full
        // width, pinned to the bottom.
        addView(
            panelView,
            LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                bottomToBottom = PARENT_ID
            }
        )
        panelView.setup(model)
    }

    private fun setupStem(model: ReadBlankExercise) {
        // The image layout is used only when isChecked is true and pendingText is not empty.
        // pendingText is loaded as the network image. With an empty pendingText, the scroll view
        // spans the width with 60 dp margins.
        if (model.isChecked && model.pendingText.isNotEmpty()) {
            addView(
                stemImageView, LayoutParams(
                    165.toPx(context), 220.toPx(context)
                ).apply {
                    leftToLeft = PARENT_ID
                    topToTop = PARENT_ID
                    topMargin = 68.toPx(context)
                    leftMargin = 60.toPx(context)
                }
            )
            stemImageView.run {
                // CENTER_INSIDE fits the whole image inside the 165 by 220 dp box.
                setActualImageScaleType(ScaleType.CENTER_INSIDE)
                beginLoadNetworkImage(model.pendingText).setCornerRadius(16).load()
            }
            addView(
                stemScrollView, LayoutParams(
                0, 0
             ).apply {
                // A 0 by 0 size means match constraints: the area runs from 32 dp right of the
                // image to 60 dp before the right edge, and from the image's top to 48 dp above
                // the bottom.
                leftToRight = stemImageView.id
                leftMargin = 32.toPx(context)
                rightToRight = PARENT_ID
                rightMargin = 60.toPx(context)
                topToTop = stemImageView.id
                bottomToBottom = PARENT_ID
                bottomMargin = 48.toPx(context)
            })
        } else {
            addView(
                stemScrollView, LayoutParams(
                0, 0
            ).apply {
                leftToLeft = PARENT_ID
                leftMargin = 60.toPx(context)
                rightToRight = PARENT_ID
                rightMargin = 60.toPx(context)
                topToTop = PARENT_ID
                topMargin = 68.toPx(context)
                bottomToBottom = PARENT_ID
                bottomMargin = 48.toPx(context)
            })
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header takes the full width and
        // grows in height, which lets the NestedScrollView scroll.
        stemScrollView.addView(richTextView, -1, -2)
        richTextView.setData(
            titleList = model.optionCells,
            contentList = model.answerCells,
            listener = object : CellListener {
                override fun onCellClick(cell: RichTextCell, view: RichTextBaseView) {
                    // Cell taps are passed to the model.
                    model.onCellChanged(cell)
                }
            }
        )
        // Clicks are on while answering; setModel turns them off.
        richTextView.supportClick = true
        richTextView.refreshView()
    }

    /**
     * The stem is redrawn first, then the panel container at that index is reset.
     */
    fun selectItem(index: Int) {
        richTextView.refreshView()
        panelView.resetContainerAt(index)
    }

    suspend fun updateAnswers(list: List<Boolean>) {
        // The stem is redrawn before the panel shows results.
        richTextView.refreshView()
        panelView.showResult(list)
    }

    fun setModel(model: ReadBlankExercise) {
        // Switching to the resolve view: stem clicks are disabled, then the panel shows the
        // resolution.
        richTextView.supportClick = false
        panelView.showResolve(model)
    }

}
