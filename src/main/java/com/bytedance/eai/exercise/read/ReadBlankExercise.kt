/*
 * Models a reading exercise whose numbered blanks are filled by typing or by picking one option,
 * then graded per blank. Each blank index addresses two parallel lists: blankCells holds the
 * inline rich-text cells, and blankItems holds the answer items, whose optional cell mirrors the
 * same text. fillBlank, clearBlank, selectOption and resetOption change both sides, checkAnswers
 * colours them for grading, and getTestAnswer builds the submitted answer from the items. Every
 * member with a PatchProxy check returns early, skipping its body, when that check reports
 * isSupported.
 */
package com.bytedance.eai.exercise.read

import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.TestAnswerFactory
import com.bytedance.eai.exercise.common.view.richtext.CellType
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReadBlankExercise : ExerciseModel() {

    companion object {
        /**
         * Passed as the redirect argument to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    lateinit var answerType: AnswerType
    var canSubmit = false
    var isFilled = false
    var isChecked = false

    /**
     * blankCells and blankItems are read by the same index, so entry i of each must describe blank
     * i.
     */
    val optionCells = mutableListOf<RichTextCell>()
    val answerCells = mutableListOf<RichTextCell>()
    val blankCells = mutableListOf<RichTextCell>()
    var pendingText: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 10686).isSupported) {
                return
            }
            field = value
        }
    val blankItems = mutableListOf<ReadAnswerItem>()
    var onAnswerChanged: () -> Unit = {}
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 10687).isSupported) {
                return
            }
            field = value
        }
    var onReset: () -> Unit = {}
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 10692).isSupported) {
                return
            }
            field = value
        }
    var onCellChanged: (RichTextCell) -> Unit = {}
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 10688).isSupported) {
                return
            }
            field = value
        }
    var onBlankFilled: () -> Unit = {}
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 10691).isSupported) {
                return
            }
            field = value
        }
    var onBlankCleared: () -> Unit = {}
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 10681).isSupported) {
                return
            }
            field = value
        }

    /**
     * Appends rather than replaces, so typing builds the answer a piece at a time: a cell showing
     * "ap" given "p" becomes "app" and loses its "(n)" prefix. Each list is bounds-checked on its
     * own, so an index held by only one list still updates that one.
     */
    fun fillBlank(index: Int, answer: String) {
        if (PatchProxy.proxy(arrayOf(index, answer), this, patchRedirect, false, 10689).isSupported) {
            return
        }
        if (blankCells.size > index && index >= 0) {
            blankCells[index].apply {
                this.setPrefix("")
                this.setContent(this.text + answer)
                this.setCellType(CellType.BLANK_FILL)
            }
        }
        if (blankItems.size > index && index >= 0) {
            blankItems[index].cell?.apply {
                this.setPrefix("")
                this.setContent(this.text + answer)
            }
        }
    }

    /**
     * Worked case for index 2: text "ab" becomes "a"; text "a" or "" becomes empty with prefix
     * "(3)", since the prefix shows index + 1. The item's cell gets the same text but keeps its
     * cell type.
     */
    fun clearBlank(index: Int) {
        if (PatchProxy.proxy(arrayOf(index), this, patchRedirect, false, 10682).isSupported) {
            return
        }
        // Removes the last character; a blank left empty shows its number again.
        if (blankCells.size > index && index >= 0) {
            blankCells[index].apply {
                if (this.text.length <= 1) {
                    this.setPrefix("(" + (index + 1) + ")")
                    this.setContent("")
                    this.setCellType(CellType.BLANK_EMPTY)
                } else {
                    this.setPrefix("")
                    this.setContent(this.text.substring(0, this.text.lastIndex))
                    this.setCellType(CellType.BLANK_FILL)
                }
            }
        }
        if (blankItems.size > index && index >= 0) {
            blankItems[index].cell?.apply {
                if (this.text.length <= 1) {
                    this.setPrefix("(" + (index + 1) + ")")
                    this.setContent("")
                } else {
                    this.setPrefix("")
                    this.setContent(this.text.substring(0, this.text.lastIndex))
                }
            }
        }
    }

    /**
     * Toggles an option: clicking an unselected option selects it and fills the blank, while
     * clicking the selected one clears both. Indexes outside either list and items that are not
     * ChoiceAnswer are ignored.
     */
    fun selectOption(index: Int, clickCellBlock: RichTextCell) {
        if (PatchProxy.proxy(arrayOf(index, clickCellBlock), this, patchRedirect, false, 10679).isSupported) {
            return
        }
        if (blankItems.size <= index || index < 0 || blankCells.size <= index || index < 0) {
            return
        }
        val blankItem = blankItems[index] as? ReadAnswerItem.ChoiceAnswer ?: return
        // Reads the clicked cell's type before the last step flips it, so userIndex and the fill
        // action both see the state from before the click; a deselect stores -1.
        blankItem.userIndex = if (clickCellBlock.cellType == CellType.BLANK_READ_OPTION) {
            blankItem.choices.indexOf(clickCellBlock)
        } else -1
        // Resetting every other choice leaves at most one selected option per blank.
        blankItem.choices.forEach {
            if (it != clickCellBlock) {
                it.setCellType(CellType.BLANK_READ_OPTION)
            }
        }
        // An unselected option fills the blank with its text; the selected one empties it again.
        val fillCell: (RichTextCell) -> Unit = if (clickCellBlock.cellType == CellType.BLANK_READ_OPTION) {
            {
                it.setPrefix("")
                it.setContent(clickCellBlock.text)
                it.setCellType(CellType.BLANK_FILL)
            }
        } else {
            {
                it.setPrefix("(" + (index + 1) + ")")
                it.setContent("")
                it.setCellType(CellType.BLANK_EMPTY)
            }
        }
        fillCell(blankCells[index])
        blankItem.cell?.apply(fillCell)
        // Flipped last because the earlier steps decide on the old type.
        clickCellBlock.setCellType(
                if (clickCellBlock.cellType == CellType.BLANK_READ_OPTION) CellType.BLANK_READ_OPTION_SELECTED else CellType.BLANK_READ_OPTION
        )
    }

    /**
     * Undoes a choice for one blank: clears userIndex, unselects every option and shows the empty
     * numbered blank again.
     */
    fun resetOption(index: Int) {
        if (PatchProxy.proxy(arrayOf(index), this, patchRedirect, false, 10683).isSupported) {
            return
        }
        if (blankItems.size <= index || index < 0 || blankCells.size <= index || index < 0) {
            return
        }
        val blankItem = blankItems[index] as? ReadAnswerItem.ChoiceAnswer ?: return
        // Returns without changes when the item's own cell is still of type BLANK_READ_OPTION.
        if (blankItem.cell?.cellType == CellType.BLANK_READ_OPTION) {
            return
        }
        blankItem.userIndex = -1
        blankItem.choices.forEach {
            it.setCellType(CellType.BLANK_READ_OPTION)
        }
        val fillCell: (RichTextCell) -> Unit = {
            it.setPrefix("(" + (index + 1) + ")")
            it.setContent("")
            it.setCellType(CellType.BLANK_EMPTY)
        }
        fillCell(blankCells[index])
        blankItem.cell?.apply(fillCell)
    }

    /**
     * With no exercise, or when createTestAnswer returns null, an empty TestAnswerV2 is returned.
     * Otherwise the result carries isCorrect() and one sub-answer per blank item.
     */
    override fun getTestAnswer(): TestAnswerV2 {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 10685)
        if (result.isSupported) {
            return result.result as TestAnswerV2
        }
        val exercise = this.exercise
        return if (exercise == null) {
            TestAnswerV2()
        } else {
            exercise.createTestAnswer(
                    isRight = isCorrect(),
                    subTestAnswers = answers
            ) ?: TestAnswerV2()
        }
    }

    /**
     * Right only if every built sub-answer is right; with no blank items, all returns true.
     */
    override fun isCorrect(): Boolean
        {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 10690)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return answers.all { it.isRight }
        }

    /**
     * A getter, so the array is rebuilt on each read in blankItems order; getTestAnswer reads it
     * twice, once through isCorrect, so buildAnswer runs twice per item.
     */
    private val answers: Array<TestAnswerV2>
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 10676)
            if (result.isSupported) {
                return result.result as Array<TestAnswerV2>
            }
            return blankItems.map { blankItem ->
                blankItem.buildAnswer()
            }.toTypedArray()
        }

    /**
     * Complete when every item reports isAnswered; an empty blankItems list counts as complete.
     */
    fun isAnswerComplete(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 10680)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return blankItems.all { it.isAnswered() }
    }

    /**
     * Grades the inline cells and the item cells separately. A blank cell with no item at its
     * index is marked wrong.
     */
    fun checkAnswers() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 10677).isSupported) {
            return
        }
        blankCells.forEachIndexed { index, cell ->
            cell.setCellType(
                    if (index < 0 || blankItems.size <= index || !blankItems[index].isCorrect())
                        CellType.BLANK_FILL_WRONG else
                        CellType.BLANK_FILL_RIGHT
            )
        }
        blankItems.forEach {
            it.cell?.setCellType(
                    if (it.isCorrect()) CellType.BLANK_FILL_RIGHT else CellType.BLANK_FILL_WRONG
            )
            // Only choice items get their options marked too.
            if (it is ReadAnswerItem.ChoiceAnswer) {
                it.highlightResults()
            }
        }
    }
}
