package com.bytedance.eai.exercise.score

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.bytedance.eai.exercise.oral.OralResult
import com.bytedance.eai.exercise.oral.SentenceReplacement
import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.oralengine.engine.model.CaptWordDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picture book's read sentence: words under the threshold are red, others green; a replaced range shows its display text, scored by the words inside it. */
@RunWith(RobolectricTestRunner::class)
class OralResultHighlighterTest {
    private fun colorAt(text: SpannableStringBuilder, index: Int) =
        text.getSpans(index, index + 1, ForegroundColorSpan::class.java).single().foregroundColor

    @Test
    fun wordsAreColouredByScoreAndReplacementsShowTheirDisplayText() {
        val result = CaptOralResult(CaptSubType.SENTENCE, "I have 2 cats", wordDetails = listOf(
            CaptWordDetail(0, 0, "I", 90.0), CaptWordDetail(2, 5, "have", 40.0),
            CaptWordDetail(7, 9, "two", 80.0), CaptWordDetail(11, 14, "cats", 70.0)))
        val sentence = OralResult().apply {
            text = "I have two cats"; finished = true
            items = listOf(SentenceReplacement(7, 10, "two", "2"))
        }
        val shown = SpannableStringBuilder("I have two cats")
        // With threshold 60, "I" scores 90 and "have" 40, so index 0 gets the green and index 2
        // the red. The "2" at index 7 is coloured by the word "two" inside its range, which scores
        // 80.
        OralResultHighlighter.highlight(result, sentence, shown, 60)
        assertEquals("I have 2 cats", shown.toString())
        assertEquals(Color.parseColor("#00D971"), colorAt(shown, 0))
        assertEquals(Color.parseColor("#FD4B33"), colorAt(shown, 2))
        assertEquals(Color.parseColor("#00D971"), colorAt(shown, 7))
    }
}
