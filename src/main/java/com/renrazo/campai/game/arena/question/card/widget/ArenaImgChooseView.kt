/*
 * Grid of image options for one exercise. bindExercise finds the index of optionId among the
 * options. Then, for each option, it fetches a cell, gives it the shared listener and its index as
 * tag, decides whether it is highlighted, and binds it with an AnsMode and two optional texts.
 * Cells are resolved by index through findCachedView: index 0 goes to hf, index 1 to hg, and every
 * other index to hh.
 */
package com.renrazo.campai.game.arena.question.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.Exercise

class ArenaImgChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.aj, this, true)
    }


    fun bindExercise(exercise: Exercise, isAnswered: Boolean, selectedIndex: Int, rightIndex: Int, optionId: Long, photo: String, arenaPhoto: String, listener: OnClickListener) {
        if (PatchProxy.proxy(arrayOf(exercise, if (isAnswered) 1.toByte() else 0.toByte(), selectedIndex, rightIndex, optionId, photo, arenaPhoto, listener), this, changeQuickRedirect, false, 16644).isSupported) return

        val choiceCount = exercise.options.size
        // Stays -1 when no option has optionId. Because the loop has no break, a repeated id
        // leaves the last matching index.
        var answerIndex = -1
        for (i in 0 until choiceCount) {
            if (exercise.options[i].id == optionId) {
                answerIndex = i
            }
        }
        for (i in 0 until choiceCount) {
            val cellView = getChooseCell(i)
            cellView.setOnClickListener(listener)
            // The index is stored as the tag, which gives the shared listener a way to tell the
            // cells apart.
            cellView.tag = i

            val isHilight = isHighlighted(i, selectedIndex, rightIndex, answerIndex, isAnswered)
            // An option without an image binds an empty string.
            val optName = exercise.options[i].img?.imageUrl ?: ""
            // Example: after answering, with rightIndex 1, answerIndex 2 and selectedIndex 0, all
            // three cells are highlighted. Cell 0 is selected, so it gets RIGHT with both texts
            // empty. Cell 1 gets WRONG with photo as the answer text. Cell 2 gets WRONG with
            // arenaPhoto as the outer text.
            bindCell(
                cellView, optName, isHilight, i == selectedIndex,
                textIfMatch(i, rightIndex, photo), textIfMatch(i, answerIndex, arenaPhoto)
            )
        }
    }

    private fun getChooseCell(index: Int): ImgCellChooseView {
        val result = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 16642)
        if (result.isSupported) return result.result as ImgCellChooseView

        return when (index) {
            0 -> findCachedView(R.id.hf) as ImgCellChooseView
            1 -> findCachedView(R.id.hg) as ImgCellChooseView
            else -> findCachedView(R.id.hh) as ImgCellChooseView
        }
    }

    private fun bindCell(cellView: ImgCellChooseView, optionText: String, hilight: Boolean, selected: Boolean, answer: String, outer: String) {
        if (PatchProxy.proxy(arrayOf(cellView, optionText, if (hilight) 1.toByte() else 0.toByte(), if (selected) 1.toByte() else 0.toByte(), answer, outer), this, changeQuickRedirect, false, 16645).isSupported) return

        if (hilight) {
            cellView.bind(if (selected) AnsMode.RIGHT else AnsMode.WRONG, optionText, answer, outer)
        } else {
            cellView.bind(AnsMode.NORMAL, optionText, "", "")
        }
    }

    private fun textIfMatch(index: Int, matchIndex: Int, text: String): String {
        return if (index == matchIndex) text else ""
    }

    private fun isHighlighted(index: Int, selectedIndex: Int, rightIndex: Int, answerIndex: Int, isAnswered: Boolean): Boolean {
        return when {
            // The selected cell counts only after answering and only if optionId matched an
            // option. An answerIndex of -1 never equals a cell index, so in that case only the
            // rightIndex test can highlight a cell.
            isAnswered && answerIndex > -1 && index == selectedIndex -> true
            (index == rightIndex || index == answerIndex) -> true
            else -> false
        }
    }

    private fun findCachedView(id: Int): View {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 16643)
        if (result.isSupported) {
            return result.result as View
        }
        val cache = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }

        return cache[id] ?: findViewById<View>(id).also { cache[id] = it }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
