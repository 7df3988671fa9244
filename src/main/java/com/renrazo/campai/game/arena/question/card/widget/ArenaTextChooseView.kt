/*
 * Fills up to three text answer cells for an exercise and styles each one by answer state.
 * bindOptions turns the correct option id into a position. For each option it then fetches a cell,
 * sets the shared listener and an index tag, builds styled text from the option's rich-text
 * segments and passes it to bindCell, which selects the mode for TextCellChooseView.showResult.
 * Every method first lets the Robust PatchProxy take the call and returns early if it does.
 */
package com.renrazo.campai.game.arena.question.card.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.Option
import com.renrazo.campai.model.nano.RichText

class ArenaTextChooseView : FrameLayout {
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.ak, this, true)
    }


    /**
     * photo goes only to the cell at correctIndex, and arenaPhoto only to the cell whose option id
     * equals baseCorrectId. Example: with clickIndex 0, correctIndex 1, baseCorrectId on option 2
     * and showColor true, cell 0 is highlighted and clicked, so it shows RIGHT. Cell 1 shows WRONG
     * with photo, and cell 2 shows WRONG with arenaPhoto.
     */
    fun bindOptions(
        exercise: Exercise,
        showColor: Boolean,
        clickIndex: Int,
        correctIndex: Int,
        baseCorrectId: Long,
        photo: String,
        arenaPhoto: String,
        listener: View.OnClickListener
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    exercise,
                    (if (showColor) 1 else 0).toByte(),
                    clickIndex,
                    correctIndex,
                    baseCorrectId,
                    photo,
                    arenaPhoto,
                    listener
                ), this, patchRedirect, false, 16654
            ).isSupported
        ) {
            return
        }
        // Stays -1 when no option has baseCorrectId, and then it matches no index; with duplicate
        // ids the last match wins.
        var localCorrectIndex = -1
        for (index in exercise.options.indices) {
            val option = exercise.options[index]
            if (option.id == baseCorrectId) {
                localCorrectIndex = index
            }
        }
        for (index in exercise.options.indices) {
            // Positions 2 and up all resolve to the third cell, so later options overwrite it.
            val view = getChooseCell(index)
            view.setOnClickListener(listener)
            // The tag holds the option position, which is what tells cells apart for the one
            // shared listener.
            view.tag = index
            // This result becomes bindCell's showColor, and index == clickIndex becomes its
            // isCorrect, so a highlighted cell shows RIGHT when it was clicked and WRONG
            // otherwise.
            val isSelated =
                isHighlighted(index, clickIndex, correctIndex, localCorrectIndex, showColor)
            val option = exercise.options[index]
            bindCell(
                view,
                buildOptionText(option),
                isSelated,
                index == clickIndex,
                pickText(index, correctIndex, photo),
                pickText(index, localCorrectIndex, arenaPhoto)
            )
        }
    }

    private fun getChooseCell(cellIndex: Int): TextCellChooseView {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(cellIndex),
            this,
            patchRedirect,
            false,
            16655
        )
        if (result.isSupported) {
            return result.result as TextCellChooseView
        }
        return when (cellIndex) {
            0 -> findCachedView(R.id.hf) as TextCellChooseView
            1 -> findCachedView(R.id.hg) as TextCellChooseView
            else -> findCachedView(R.id.hh) as TextCellChooseView
        }
    }

    /**
     * An unhighlighted cell gets NORMAL with both photo strings blanked, so no image is loaded for
     * it.
     */
    private fun bindCell(
        view: TextCellChooseView,
        text: SpannableStringBuilder,
        showColor: Boolean,
        isCorrect: Boolean,
        photo: String,
        arenaPhoto: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    view,
                    text,
                    (if (showColor) 1 else 0).toByte(),
                    (if (isCorrect) 1 else 0).toByte(),
                    photo,
                    arenaPhoto
                ), this, patchRedirect, false, 16650
            ).isSupported
        ) {
            return
        }
        if (showColor) {
            view.showResult(if (isCorrect) AnsMode.RIGHT else AnsMode.WRONG, text, photo, arenaPhoto)
        } else {
            view.showResult(AnsMode.NORMAL, text, "", "")
        }
    }

    /**
     * Concatenates the segments in order: those without rich types go in as plain text, the rest
     * go through appendRichText. An option with no segments gives an empty builder.
     */
    private fun buildOptionText(option: Option): SpannableStringBuilder {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(option),
            this,
            patchRedirect,
            false,
            16652
        )
        if (result.isSupported) {
            return result.result as SpannableStringBuilder
        }
        val spanBuilder = SpannableStringBuilder()
        for (index in option.text.indices) {
            if (option.text[index].richTypes.isEmpty()) {
                spanBuilder.append(option.text[index].text)
            } else {
                appendRichText(option.text[index], spanBuilder)
            }
        }
        return spanBuilder
    }

    /**
     * Spans only the characters this segment adds: type 1 underlines, type 2 sets a color, both
     * may apply, and other types are ignored. Example: with 5 characters already present, a
     * 3-character segment is spanned from 5 to 8.
     */
    private fun appendRichText(text: RichText, spanBuilder: SpannableStringBuilder) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(text, spanBuilder),
                this,
                patchRedirect,
                false,
                16653
            ).isSupported
        ) {
            return
        }
        val startPosition = spanBuilder.length
        spanBuilder.append(text.text ?: "")
        text.richTypes.forEach {
            if (it == 1) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at the boundary from
                // inheriting this style.
                spanBuilder.setSpan(
                    UnderlineSpan(),
                    startPosition,
                    spanBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (it == 2) {
                spanBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.ca)),
                    startPosition,
                    spanBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // Returns the string only for the cell at targetIndex, otherwise an empty one.
    private fun pickText(index: Int, targetIndex: Int, string: String) =
        if (index == targetIndex) string else ""

    /**
     * && binds tighter than ||, so showColor only gates the clicked-cell test, and the cells at
     * correctIndex and localCorrectIndex are highlighted even without it. Example: showColor
     * false, clickIndex 0, correctIndex 1 and localCorrectIndex -1 give false, true, false for
     * positions 0 to 2.
     */
    private fun isHighlighted(
        index: Int,
        clickIndex: Int,
        correctIndex: Int,
        localCorrectIndex: Int,
        showColor: Boolean
    ) = (showColor && localCorrectIndex > -1 && index == clickIndex
        || index == correctIndex
        || index == localCorrectIndex)

    /**
     * A null lookup result is stored too, but it counts as a miss, so findViewById runs again on
     * the next call for that id.
     */
    fun findCachedView(resId: Int): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(resId),
            this,
            patchRedirect,
            false,
            16651
        )
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(resId)
        if (view == null) {
            view = findViewById(resId)
            viewCache?.put(resId, view)
        }
        return view
    }
}
