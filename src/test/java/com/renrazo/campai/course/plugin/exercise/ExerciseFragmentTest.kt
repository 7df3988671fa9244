/*
 * Hosts exercise plugins of lesson 3003, and one picture question view, in isolation. The first
 * test opens the exercise fragment through PluginHost and answers a choice question right and the
 * next one wrong by tapping option text. After each answer it reads the result line, then checks
 * the presenter's recorded results and coin total. It then fills a word piece by piece and moves
 * on, and the plugin must not complete. The second test binds an ImageQuestionView to a bare
 * two-option exercise twice and reads whether the letter view shows.
 */
package com.renrazo.campai.course.plugin.exercise

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.launcher.BackendAppTest
import com.renrazo.campai.R
import com.renrazo.campai.course.exercise.entity.AnswerMode
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.renrazo.campai.course.widget.choose.image.ImageQuestionView
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option
import com.renrazo.campai.course.plugin.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The exercise plugin sends each answer to the server, which grades it against the key: a right answer wins coins, a wrong one none. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExerciseFragmentTest : BackendAppTest() {

    /** Taps the option showing [text] (the options are shuffled). */
    private fun tapOption(text: String) {
        // Recursive depth-first search for the first TextView showing the text, since shuffled
        // options can't be found by position; gives null when none matches.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(driver.find("qp"))!!
        // The matching label itself may not take clicks, so the loop climbs its parents until one
        // has a click listener and clicks that.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Null while the result view is absent, so waitFor can poll until the answer has been graded.
     */
    private fun result() = (driver.find("rz_ex_result") as TextView?)?.text?.toString()

    @Test fun gradesARightAndAWrongAnswerApart() {
        val fragment = ExerciseFragment()
        val host = PluginHost.open(driver, 3003, 0, fragment)
        driver.settle()
        assertEquals("Hello!", (driver.find("rz_ex_stem") as TextView).text.toString())
        driver.screenshot(File("/tmp/rzex-exercise-options.png"))
        tapOption("Hello")
        waitFor(driver) { result() != null }
        assertEquals("回答正确  +3 金币", result())
        driver.screenshot(File("/tmp/rzex-exercise-right.png"))

        driver.tap("rz_ex_next")
        assertEquals("“再见”用英语怎么说？", (driver.find("rz_ex_stem") as TextView).text.toString())
        tapOption("Hello")
        waitFor(driver) { result() != null }
        assertEquals("回答错误", result())
        driver.screenshot(File("/tmp/rzex-exercise-wrong.png"))
        val presenter = fragment.presenter
        // results keeps one entry per graded answer in order. Only the right answer earned coins
        // (3), so the model's total is 3.
        assertEquals(listOf(true, false), presenter.results.map { it.isRight })
        assertEquals(listOf(3, 0), presenter.results.map { it.coins })
        assertEquals(3, presenter.model.coinCount)

        driver.tap("rz_ex_next") // a fill-in word: its pieces fill the blanks in turn; the full word is sent
        tapOption("a")
        tapOption("t")
        waitFor(driver) { result() != null }
        assertEquals("回答正确  +2 金币", result())
        driver.tap("rz_ex_next") // the matching exercise's jigsaw cards
        driver.screenshot(File("/tmp/rzex-exercise-match.png"))
        // Moving on to the matching exercise still leaves the plugin unfinished, so the host has
        // recorded no completed plugin id.
        assertEquals(emptyList<String>(), host.done)
    }

    /** A picture choice shows its letters A, B unless the caller hides them (invisibleOptionLetter). */
    @Test fun picturesShowTheirLettersUnlessHidden() {
        // Each call builds a fresh view bound to two empty options, with index 0 marked as the
        // answer and a listener that ignores its callbacks. It sets the answered status, then
        // returns the visibility of optionTypeView inside a46.
        fun letterShown(invisibleOptionLetter: Boolean): Int {
            val view = ImageQuestionView(app)
            val exercise = Exercise().apply { options = arrayOf(Option(), Option()); optionAnswer = intArrayOf(0) }
            view.bindExercise(exercise, object : ChooseListener {
                override fun onOptionSelected(index: Int, select: String, option: Option, options: List<Option>) {}
                override fun onOptionChosen(selectView: View, index: Int, rightIndex: Int, select: String, option: Option) {}
            }, false, invisibleOptionLetter)
            view.updateStatuses(true, AnswerMode.Answer)
            return view.findViewById<View>(R.id.a46).findViewById<View>(R.id.optionTypeView).visibility
        }
        assertEquals(View.VISIBLE, letterShown(false))
        assertEquals(View.GONE, letterShown(true))
    }
}
