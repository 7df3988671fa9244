/*
 * Holds the model of a fill-in-the-blank exercise: display text, answer options with widths, the
 * expected answers and the answers the user has filled in. Setters must run before the matching
 * getters, since reading an unset lateinit field throws. A restored TestAnswerV2 refills
 * userAnswers, isCorrect compares userAnswers with answers position by position, and getTestAnswer
 * packs the list and that result into a new answer object. BlankSpan reserves a fixed-width gap
 * inside the text and records where it was drawn, so other code can place a view over it.
 */
package com.bytedance.eai.exercise.blank.a

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserBlankAnswer
import com.renrazo.campai.R

class BlankExercise : ExerciseModel() {

    private lateinit var introTitle: String                         //章节特训首页标题

    private lateinit var title: SpannableStringBuilder              //标题

    var subtitle: String? = null                            //副标题

    private lateinit var content: SpannableStringBuilder            //内容

    private lateinit var answersOptions: List<AnswerOption>         //选项

    /**
     * Expected answer per blank, in blank order; isFilled and isCorrect check userAnswers against
     * it by count and index.
     */
    private lateinit var answers: List<String>                      //正确答案给这个类去处理

    private lateinit var rightAnswer: String                        //正确答案

    private var testAnswer: TestAnswerV2? = null                    //答题的答案

    /**
     * One entry per filled blank, in order; it is public and mutable, and setTestAnswer replaces
     * its whole contents.
     */
    val userAnswers = mutableListOf<String>()               //用户选择答案

    /**
     * Replaces its character range with an empty gap; it paints nothing and only records where the
     * gap landed.
     */
    class BlankSpan(
        private val context: Context,
        val width: Float,
        val height: Float
    ) : ReplacementSpan() {

        // The left edge of the gap, taken from the last draw.
        var startX = 0f
        var drawY = 0f
        // Stays false until the span has been drawn once, so startX and drawY mean nothing before
        // that.
        var drawn = false
        // Must be declared before paint: the paint initializer overwrites this 22-pixel default
        // with the font's descent minus ascent, and declaring it later would undo that.
        var textHeight =
            22.toPxF(context)
        private val paint =
            Paint().apply {
                style = Paint.Style.STROKE
                color = ContextCompat.getColor(ApplicationHolder.instance.getApplication(), R.color.u)
                isAntiAlias = true
                textSize = 22.toPxF(context)
                typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
                textHeight = fontMetrics.descent - fontMetrics.ascent
            }

        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // The gap width is fixed whatever the text, and fractions are dropped, so 120.7
            // becomes 120; fm is left unchanged, so the span does not alter the line height.
            return width.toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // With height 60 and textHeight 30, offset is 15 and drawY is 15 above top; if height
            // is below textHeight, drawY falls below top.
            val offset = (height - textHeight) / 2
            startX = x
            drawY = top - offset
            drawn = true
        }
    }

    fun setIntroTitle(introTitle: String) {
        this.introTitle = introTitle
    }

    fun getIntroTitle(): String {
        return introTitle
    }

    fun setTitle(title: SpannableStringBuilder) {
        this.title = title
    }

    fun getTitle(): SpannableStringBuilder {
        return title
    }

    fun setContent(content: SpannableStringBuilder) {
        this.content = content
    }

    fun getContent(): SpannableStringBuilder {
        return content
    }

    fun setAnswersOptions(answersOptions: List<AnswerOption>) {
        this.answersOptions = answersOptions
    }

    fun getAnswersOptions(): List<AnswerOption> {
        return answersOptions
    }

    fun setAnswers(answers: List<String>) {
        this.answers = answers
    }

    fun getAnswers(): List<String> {
        return answers
    }

    fun setRightAnswer(rightAnswer: String) {
        this.rightAnswer = rightAnswer
    }

    fun getRightAnswer(): String {
        return rightAnswer
    }

    /**
     * A non-null answer replaces userAnswers with its blank answers; null keeps the current list
     * but still clears the stored answer.
     */
    fun setTestAnswer(testAnswer: TestAnswerV2?) {
        testAnswer?.run {
            userAnswers.clear()
            userAnswers.addAll(blankAnswer.blankAnswers)
        }
        this.testAnswer = testAnswer
    }

    /**
     * Compares counts only, not contents.
     */
    fun isFilled() = userAnswers.size == answers.size

    class AnswerOption(val text: String, val width: Float)

    /**
     * 获取在答题模式下的答案
     */
    override fun getTestAnswer(): TestAnswerV2 {
        /**
         * Returns an empty TestAnswerV2 when there is no exercise, and also when createTestAnswer
         * gives null.
         */
        val exercise = this.exercise ?: return TestAnswerV2()
        return exercise.createTestAnswer(
            isRight = isCorrect(),
            blankAnswer = UserBlankAnswer().apply {
                // toTypedArray makes a new array, so later edits to userAnswers do not change this
                // answer.
                blankAnswers = userAnswers.toTypedArray()
            }
        ) ?: TestAnswerV2()
    }

    override fun isCorrect(): Boolean {
        if(!isFilled()) return false
        // With zero blanks both lists are empty and pass isFilled, so this line makes such an
        // exercise count as not correct.
        if (userAnswers.isEmpty()) return false
        if (userAnswers.size != answers.size) return false
        // Matching is exact, case and spacing included; for example, user answers [a, b] against
        // [a, c] stop at the pair (b, c), and only a search that finds no mismatch returns true.
        return userAnswers.zip(answers).find {
            it.first != it.second
        } == null
    }

    companion object

}
