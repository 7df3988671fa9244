/*
 * Models one multiple-choice exercise: it holds the options, the cells that show blanks, and a
 * chosen and a correct option id, and turns these into an answer record, lettered option lists and
 * a JSON word list. Ids enter through setAnswers and leave through getTestAnswer, which combines
 * isCorrect and buildUserChoiceAnswer, so setAnswers must run first for the record to carry ids.
 * The fill methods copy one option's split text into blankTexts, and findAnswerIndex maps a stored
 * answer back to an option position. Every method except setAnswers first calls PatchProxy.proxy
 * with the shared changeQuickRedirect4 and, when the result is supported, returns that result
 * instead of running its own body.
 */
package com.bytedance.eai.exercise.choice

import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.TestAnswerFactory
import com.bytedance.eai.exercise.common.view.richtext.CellType
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.edu.campai.model.nano.ChoiceOption
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer
import com.google.gson.GsonBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ChoiceExercise : ExerciseModel() {

    /**
     * Source of the options for the fill, index and label methods; getTextOptions and
     * getImageOptions dereference it with !!, so it must be set before either is called.
     */
    @JvmField
    var choiceOption: ChoiceOption? = null
    @JvmField
    val contentTexts: MutableList<RichTextCell> = ArrayList()
    /**
     * Cells that the fill methods overwrite in order with an option's split text, switching each
     * one to BLANK_CHOICE_FILL.
     */
    @JvmField
    val blankTexts: MutableList<RichTextCell> = ArrayList()
    /**
     * Chosen option id, written only by setAnswers; isCorrect compares it with realAnswer, and
     * buildUserChoiceAnswer copies both into the answer record.
     */
    private var userAnswer: Long? = null
    private var realAnswer: Long? = null

    @JvmField
    var isEnabled = false

    @JvmField
    var isChecked = false

    @JvmField
    var isVisible = false

    @JvmField
    var answerTime = 0L

    @JvmField
    var isAnswered2 = false
    @JvmField
    var stemImageUrl: String? = null
    @JvmField
    var testAnswer: TestAnswerV2? = null

    override fun getTestAnswer(): TestAnswerV2 {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect4, false, 8927)
        if (result.isSupported) {
            return result.result as TestAnswerV2
        }
        // Builds the record through createTestAnswer inside exercise's scope, passing correctness
        // and the choice ids; when exercise is null it returns an empty TestAnswerV2, never null.
        return exercise?.run {
            createTestAnswer(
                isRight = isCorrect(),
                choiceAnswer = buildUserChoiceAnswer()
            )
        } ?: TestAnswerV2()
    }

    override fun isCorrect(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect4, false, 8936)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Plain equality of the two boxed ids set by setAnswers: 3 and 3 give true, 3 and 5 give
        // false.
        return userAnswer == realAnswer
    }

    private fun buildUserChoiceAnswer(): UserChoiceAnswer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect4, false, 8931)
        if (result.isSupported) {
            return result.result as UserChoiceAnswer
        }
        // Each id goes in as a one-element array only when it is set; an unset id leaves that
        // field at UserChoiceAnswer's default.
        return UserChoiceAnswer().apply {
            userAnswer?.let { userAnswers = longArrayOf(it) }
            realAnswer?.let { realAnswers = longArrayOf(it) }
        }
    }

    fun setAnswers(user: Long?, real: Long?) {
        userAnswer = user
        realAnswer = real
    }

    fun fillOptionBlanks(index: Int) {
        if (PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect4, false, 8930).isSupported) {
            return
        }
        // index must lie within options. zip pairs texts with cells up to the shorter length, so
        // with three texts and two cells the third text is dropped, and with two texts and three
        // cells the last cell keeps its content.
        choiceOption?.options?.let {
            val option = it[index]
            option?.splitText?.zip(blankTexts)?.forEach { (text, cell) ->
                cell.content = text
                cell.cellType = CellType.BLANK_CHOICE_FILL
            }
        }
    }

    fun fillBlanksFromOption(index: Int) {
        if (PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect4, false, 8932).isSupported) {
            return
        }
        (choiceOption?.options?.let {
            it[index]?.splitText
        } ?: arrayOf<String>()).forEachIndexed { ind, text ->
            blankTexts.getOrNull(ind)?.run {
                this.content = text
                cellType = CellType.BLANK_CHOICE_FILL
            }
        }
    }

    fun hasAnswer(answer: TestAnswerV2): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(answer), this, changeQuickRedirect4, false, 8933)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // True only when the choice answer exists and both its user and real id arrays hold at
        // least one id; a null at any step gives false.
        return answer.choiceAnswer?.run {
            userAnswers?.isNotEmpty() == true && realAnswers?.isNotEmpty() == true
        } == true
    }

    fun findAnswerIndex(answer: TestAnswerV2): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(answer), this, changeQuickRedirect4, false, 8938)
        if (result.isSupported) {
            return result.result as Int
        }
        // Returns the first position whose optionId equals the first user answer id; with no
        // options, no user id or no match the result is -1. Example: option ids 10, 20, 30 and
        // user answers [20] give 1.
        choiceOption?.options?.let {
            it.forEachIndexed { index, option ->
                val optionId = option.optionId
                val selectAnswerId = answer.choiceAnswer?.userAnswers?.takeIf {
                    it.isNotEmpty()
                }?.first()
                if (optionId == selectAnswerId) {
                    return index
                }
            }
        }
        return -1
    }

    fun getTextOptions(): List<List<String>> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect4, false, 8928)
        if (result.isSupported) {
            return result.result as List<List<String>>
        }
        val data = mutableListOf<List<String>>()
        choiceOption!!.options.forEachIndexed { index, option ->
            val value = mutableListOf<String>()
            // Char plus Int gives the letter at that offset and + "" turns it into a String, so
            // index 0 gives "A" and index 2 gives "C".
            value.add('A' + index + "")
            val joinedText = StringBuilder()
            option.textOption.forEach { text ->
                joinedText.append(text.text + " ")
            }
            // Pieces are joined with spaces and trimmed; an option whose text is blank gets only
            // its letter. Pieces "red" and "apple" give ["A", "red apple"], no pieces give ["A"].
            if (joinedText.isNotBlank()) value.add(joinedText.trim().toString())
            data.add(value)
        }
        return data
    }

    fun getImageOptions(): List<List<String>> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect4, false, 8934)
        if (result.isSupported) {
            return result.result as List<List<String>>
        }
        val data = mutableListOf<List<String>>()
        choiceOption!!.options.forEachIndexed { index, option ->
            val value = mutableListOf<String>()
            value.add('A' + index + "")

            val imageMark = option.imageOption.imageMark
            // A null or blank mark leaves the entry as the letter alone, for example ["B"].
            if(!imageMark.isNullOrBlank()) value.add(imageMark)
            data.add(value)

        }
        return data
    }

    fun toWordListJson(choicesList: List<List<String>>): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(choicesList), this, changeQuickRedirect4, false, 8937)
        if (result.isSupported) {
            return result.result as String
        }
        val originData = HashMap<String, Any>()
        val wordList = mutableListOf<Map<String, String?>>()
        // Letters and texts are flattened into one list, each becoming a {"name": word} map:
        // [["A","red apple"],["B"]] gives {"word_list":[{"name":"A"},{"name":"red
        // apple"},{"name":"B"}]}.
        choicesList.flatten().forEach { word ->
            val wordMap = HashMap<String, String?>()
            wordMap["name"] = word
            wordList.add(wordMap)
        }
        originData["word_list"] = wordList

        return GsonBuilder().disableHtmlEscaping().create().toJson(originData)
    }

    fun isWordExercise(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect4, false, 8929)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // True only when exercise, its meta and a type equal to 1001 are all present; a null at
        // any step gives false.
        return exercise?.run {
            exerciseMeta?.exerciseType == 1001
        } == true
    }

    companion object {
        /**
         * Passed to every proxy call in this class; each method passes its own number alongside
         * it.
         */
        @JvmField
        var changeQuickRedirect4: ChangeQuickRedirect? = null
    }
}
