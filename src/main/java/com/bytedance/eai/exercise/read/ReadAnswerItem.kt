/*
 * Models one answer slot of a reading-comprehension exercise (阅读理解), with a choice-question
 * variant and a typed-spelling variant. Each subtype reports whether it is answered and whether it
 * is correct. Each also packs the user's response into a TestAnswerV2 whose right/wrong flag comes
 * from isCorrect(). ChoiceAnswer works from indices into its option lists, while SpellAnswer reads
 * the text of its single cell and compares it against answerTextArray. Callback properties are
 * only stored here for the view layer to call, and most setters and several methods first let
 * PatchProxy take over the call.
 */
package com.bytedance.eai.exercise.read

import android.text.SpannableStringBuilder
import com.bytedance.eai.exercise.common.view.richtext.CellType
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer
import com.bytedance.edu.campai.model.nano.UserSpellAnswer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 阅读理解答案项
 */
abstract class ReadAnswerItem {
    var index = -1
    var cell: RichTextCell? = null
    var answered = false
    var onChanged: () -> Unit = {}
        set(value) {
            // When PatchProxy reports isSupported, the setter returns without storing the new
            // value; the same guard opens the other patchable setters and methods in this file.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10820).isSupported) {
                return
            }
            field = value
        }
    var text: SpannableStringBuilder = SpannableStringBuilder()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10819).isSupported) {
                return
            }
            field = value
        }

    val cells = mutableListOf<RichTextCell>()

    abstract fun buildAnswer(): TestAnswerV2

    abstract fun isCorrect(): Boolean

    abstract fun isAnswered(): Boolean

    class ChoiceAnswer : ReadAnswerItem() {
        /**
         * Reading this before any value has been set throws UninitializedPropertyAccessException;
         * the setter stores into the nullable backing field below it.
         */
        var onClickChoice: (position: Int, cell: RichTextCell) -> Unit
            get() {
                val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10807)
                if (patchProxy.isSupported) {
                    return patchProxy.result as (position: Int, cell: RichTextCell) -> Unit
                }
                return onClickChoiceValue ?: throw UninitializedPropertyAccessException("lateinit property onClickChoice has not been initialized")
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10806).isSupported) {
                    return
                }
                onClickChoiceValue = value
            }
        private var onClickChoiceValue: ((position: Int, cell: RichTextCell) -> Unit)? = null


        /**
         * Same pattern as onClickChoice: reading it before it is set throws
         * UninitializedPropertyAccessException.
         */
        var onClickChoiceStem: (position: Int) -> Unit
            get() {
                val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10804)
                if (patchProxy.isSupported) {
                    return patchProxy.result as (position: Int) -> Unit
                }
                return onClickChoiceStemValue ?: throw UninitializedPropertyAccessException("lateinit property onClickChoiceStem has not been initialized")
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10803).isSupported) {
                    return
                }
                onClickChoiceStemValue = value
            }
        private var onClickChoiceStemValue: ((position: Int) -> Unit)? = null

        // choice选项cell
        val choices = mutableListOf<RichTextCell>()
        // 正确答案的索引
        var correctIndex = -1

        // 选中的答案的索引
        var userIndex = -1

        // 正确的答案的ID
        var correctAnswerId: Long = -1

        // 选择题选项ID
        var choiceIds: MutableList<Long> = mutableListOf()

        // 答案cell
        val answerCells = mutableListOf<RichTextCell>()

        /**
         * Sends the correct answer ID as the only real answer, and the chosen option's ID (or -1
         * when nothing is chosen) as the only user answer. When userIndex is not -1 it must be a
         * valid index into choiceIds. Example: choiceIds [11, 12, 13], userIndex 2 and
         * correctAnswerId 12 give realAnswers [12], userAnswers [13] and isRight false.
         */
        override fun buildAnswer(): TestAnswerV2 {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10808)
            if (patchProxy.isSupported) {
                return patchProxy.result as TestAnswerV2
            }
            val answer = TestAnswerV2()
            answer.setIsRight(isCorrect())

            val choiceAnswer = UserChoiceAnswer()
            val rightAnswerId = correctAnswerId
            choiceAnswer.realAnswers = longArrayOf(rightAnswerId)
            val userAnswerId = if (userIndex != -1) {
                choiceIds[userIndex]
            } else {
                -1L
            }
            choiceAnswer.userAnswers = longArrayOf(userAnswerId)
            answer.choiceAnswer = choiceAnswer
            return answer
        }

        override fun isCorrect(): Boolean {
            // An unchosen answer or an unknown correct index counts as wrong, so two -1 values
            // never count as a match.
            if (userIndex == -1 || correctIndex == -1) return false
            return userIndex == correctIndex
        }

        override fun isAnswered(): Boolean = userIndex != -1

        /**
         * Marks answerCells by index: the correct cell becomes BLANK_FILL_RIGHT, and the user's
         * cell becomes RIGHT or WRONG; cells matching neither keep their type. Example:
         * correctIndex 1 and userIndex 2 turn cell 1 RIGHT and cell 2 WRONG; with userIndex 1,
         * only cell 1 changes, to RIGHT.
         */
        fun highlightResults() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10805).isSupported) {
                return
            }
            answerCells.forEachIndexed { index, cell ->
                if (index == correctIndex) {
                    cell.cellType = CellType.BLANK_FILL_RIGHT
                }
                if (index == userIndex) {
                    if (isCorrect()) {
                        cell.cellType = CellType.BLANK_FILL_RIGHT
                    } else {
                        cell.cellType = CellType.BLANK_FILL_WRONG
                    }
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class SpellAnswer : ReadAnswerItem() {
        /**
         * Accepted spellings; reading this, or calling isCorrect, before it is set throws
         * UninitializedPropertyAccessException.
         */
        var answerTextArray: Array<String>
            get() {
                val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10812)
                if (patchProxy.isSupported) {
                    return patchProxy.result as Array<String>
                }
                return answerTextArrayValue ?: throw UninitializedPropertyAccessException("lateinit property answerTextArray has not been initialized")
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10816).isSupported) {
                    return
                }
                answerTextArrayValue = value
            }
        private var answerTextArrayValue: Array<String>? = null

        var onTextChanged: (index: Int, text: String) -> Unit = {_, _ ->
        }
            set(value) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10818).isSupported) {
                    return
                }
                field = value
            }

        var onItemClick: (index: Int) -> Unit = {_ ->
        }
            set(value) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10811).isSupported) {
                    return
                }
                field = value
            }

        var userInput: String = ""
            set(value) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10817).isSupported) {
                    return
                }
                field = value
            }

        /**
         * Stores the cell text normalised exactly as isCorrect normalises it before comparing;
         * with no cell the stored answer is an empty string.
         */
        override fun buildAnswer(): TestAnswerV2 {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10814)
            if (patchProxy.isSupported) {
                return patchProxy.result as TestAnswerV2
            }
            val answer = TestAnswerV2()
            answer.setIsRight(isCorrect())
            val spellAnswer = UserSpellAnswer()
            spellAnswer.textAnswer = arrayOf(cell?.text?.toString()?.trim()?.replace("  ", "") ?: "")
            answer.spellAnswer = spellAnswer
            return answer
        }

        override fun isCorrect(): Boolean {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10815)
            if (patchProxy.isSupported) {
                return patchProxy.result as Boolean
            }
            val answers = answerTextArrayValue ?: throw UninitializedPropertyAccessException("lateinit property answerTextArray has not been initialized")
            // The text is trimmed and each pair of adjacent spaces is removed, so " a  b " becomes
            // "ab", three spaces leave one, and a single space stays. The match against the
            // accepted answers is exact and case-sensitive.
            val text = cell?.text?.toString()?.trim()?.replace("  ", "") ?: ""
            return answers.any { answer -> answer == text }
        }

        override fun isAnswered(): Boolean {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10813)
            if (patchProxy.isSupported) {
                return patchProxy.result as Boolean
            }
            // Any non-empty cell text counts as answered, even whitespace only, although isCorrect
            // trims it; a missing cell counts as unanswered.
            return (cell?.text?.length ?: 0) > 0
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Each class keeps its own changeQuickRedirect, which is the value that class's methods pass
     * to PatchProxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
