/*
 * Shows the options of a choice exercise as a single row of image items inside the inflated
 * FlexboxLayout, and changes their covers as the learner taps them. bindData resets all state,
 * waits until the view has a measured width, and then calls layoutOptions, which builds the items,
 * the spacers and the click handlers. updateSelection does nothing until layoutOptions has filled
 * optionViews. Each tap goes through updateSelection and then on to the ProgressListener.
 */
package com.bytedance.eai.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.bytedance.edu.campai.model.nano.ChoiceOption
import com.bytedance.edu.campai.model.nano.Option
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.R

class ChooseQuestionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val options: MutableList<Option> = mutableListOf()
    private val optionViews: MutableList<ImageChoiceItemView> = mutableListOf()
    /**
     * Holds the index of the correct option in options, not the learner's pick; it is only
     * overwritten when an option matches the first answer id, so it can keep a value from an
     * earlier bind.
     */
    var selectedIndex = 0
    private var choiceData: ChoiceOption? = null
    private var listener: ProgressListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.db, this, true)
    }

    suspend fun bindData(
        data: ChoiceOption?,
        isAnswered: Boolean,
        listener: ProgressListener?
    ) {
        this.choiceData = data
        this.listener = listener
        this.options.clear()
        this.optionViews.clear()
        (findCachedView(R.id.s0) as FlexboxLayout).removeAllViews()
        data?.options?.let { this.options.addAll(it) }
        // layoutOptions divides the view's width, which is 0 before the first measure pass, so it
        // has to wait here.
        awaitWidthReady()
        layoutOptions(data, isAnswered, listener)
    }

    private fun layoutOptions(
        data: ChoiceOption?,
        isAnswered: Boolean,
        listener: ProgressListener?
    ) {
        // Any missing piece leaves the row empty while the lists stay cleared, so later
        // updateSelection calls return at once.
        if (data == null || data.optionAnswers == null || data.optionAnswers.isEmpty() || data.options.isNullOrEmpty()) {
            return
        }
        var answer: Option? = null
        data.options.forEach {
            // Only the first entry of optionAnswers counts as the answer; if several options share
            // that id, the last one wins.
            if (it.optionId == data.optionAnswers[0]) {
                answer = it
            }
        }

        val horizontalSpace = 24.toPx(context)
        val numberEachRow = options.size
        // Gaps sit only between items, so n items share the width minus n - 1 gaps; e.g. 1080 px,
        // three options and a 72 px gap give (1080 - 144) / 3 = 312 px each, which is then capped
        // at 130dp.
        val buttonWidth = (width - horizontalSpace * (numberEachRow - 1)) / options.size
        repeat(options.size) { position ->
            val optionView = ImageChoiceItemView(context)
            val layoutParams = FlexboxLayout.LayoutParams(
                kotlin.math.min(buttonWidth, 130.toPx(context)),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            (findCachedView(R.id.s0) as FlexboxLayout).addView(optionView, layoutParams)
            optionViews.add(optionView)

            // 添加间距
            if (position != options.size - 1) {
                val space = View(context)
                val spaceLayoutParams = FlexboxLayout.LayoutParams(
                    24.toPx(context),
                    130.toPx(context)
                )
                (findCachedView(R.id.s0) as FlexboxLayout).addView(space, spaceLayoutParams)
            }
            if (options[position] == answer) {
                selectedIndex = position
            }
        }

        // The views are bound after all of them are added, so each index in optionViews lines up
        // with the same index in options.
        optionViews.forEachIndexed { index, view ->
            view.bindOption(options[index], index)
            view.setOnClickListener {
                updateSelection(index, isAnswered)
                // Reports the tapped id, the answer id, the tapped index and the answer index; the
                // non-null assertion throws if bindData got a null listener.
                listener!!.onPositionChanged(
                    options[index].optionId,
                    data.optionAnswers[0],
                    index,
                    selectedIndex
                )
            }
        }
    }

    fun updateSelection(position: Int, isAnswered: Boolean) {
        // Both indices are checked because selectedIndex can keep a value that is past the end of
        // a shorter, rebound row.
        if (position < 0 || position >= optionViews.size || selectedIndex < 0 || selectedIndex >= optionViews.size) {
            return
        }
        // Once answered, the tapped item and the answer get correct or wrong covers, every item is
        // disabled and all other covers are hidden; before that, only the tapped item shows a
        // selected cover.
        if (isAnswered) {
            if (position == selectedIndex) {
                optionViews[position].showCoverCorrect()
            } else {
                optionViews[position].showCoverWrong()
                optionViews[selectedIndex].showCoverCorrect()
            }
            repeat(optionViews.size) {
                optionViews[it].isEnabled = false
                if (it != position && it != selectedIndex) {
                    optionViews[it].hideCover()
                }
            }
        } else {
            optionViews[position].showCoverSelected()
            repeat(optionViews.size) {
                if (it != position) {
                    optionViews[it].hideCover()
                }
            }
        }
    }

    private val viewCache by lazy { hashMapOf<Int, View>() }
    /**
     * Memoises findViewById per id, so the flexbox, which is looked up many times during layout,
     * is found only once.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id).also {
            viewCache[id] = it
        }
    }
}
