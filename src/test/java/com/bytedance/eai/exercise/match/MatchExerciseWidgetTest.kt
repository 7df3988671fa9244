package com.bytedance.eai.exercise.match

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.exercise.ExerciseCallbackBase
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.adapter.MatchExerciseAdapter
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.ExerciseMeta
import com.bytedance.edu.campai.model.nano.ExerciseOption
import com.bytedance.edu.campai.model.nano.ExerciseStem
import com.bytedance.edu.campai.model.nano.MatchOption
import com.bytedance.edu.campai.model.nano.Option
import com.bytedance.edu.campai.model.nano.RichText
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A match exercise (1101) built the way ExerciseWidgetFactory builds it: the child draws a line
 * from a top card to a bottom card on the widget's view, and the widget grades the pairs.
 */
@RunWith(RobolectricTestRunner::class)
class MatchExerciseWidgetTest {

    private fun option(id: Long, text: String) =
        Option().setOptionId(id).apply { textOption = arrayOf(RichText().setText(text)) }

    private fun exercise() = Exercise().apply {
        exerciseMeta = ExerciseMeta().setExerciseId(5L).setExerciseType(1101)
        exerciseStem = ExerciseStem()
        exerciseOption = ExerciseOption().apply {
            matchOption = MatchOption().apply {
                stemOptions = arrayOf(option(1L, "cat"), option(2L, "dog"))
                matchOptions = arrayOf(option(10L, "猫"), option(20L, "狗"))
                matchRelations = hashMapOf(1L to 10L, 2L to 20L)
            }
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(view: MatchView, action: Int, x: Int, y: Int) {
        val t = SystemClock.uptimeMillis()
        view.gestureListener(MotionEvent.obtain(t, t, action, x.toFloat(), y.toFloat(), 0))
        idle(400)
    }

    /** A fresh widget on the screen, its answer cleared, with its model and match view. */
    private fun shownWidget(): Triple<MatchExerciseWidget, MatchExercise, MatchView> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = MatchExerciseAdapter(exercise(), null).buildMatchModel()
        val widget = MatchExerciseWidget(activity, object : ExerciseCallbackBase() {}, activity.lifecycle,
            activity.lifecycleScope, ExerciseScenes.Exercise, model)
        activity.setContentView(widget.getContentView())
        idle(200)
        widget.clearAnswer()
        idle(1000)
        return Triple(widget, model, widget.createView() as MatchView)
    }

    /** A finger pressed in [from] and lifted in [to]. */
    private fun line(view: MatchView, from: Rect, to: Rect) {
        touch(view, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY())
        touch(view, MotionEvent.ACTION_UP, to.centerX(), to.centerY())
    }

    /** Draws a line from each top card to the bottom card [bottoms] names, on a fresh widget: its answer. */
    private fun draw(vararg bottoms: Int): TestAnswerV2 {
        val (widget, model, view) = shownWidget()
        assertEquals(2, view.topViewList.size)
        bottoms.forEachIndexed { top, bottom -> line(view, model.topCards[top].rect, model.bottomCards[bottom].rect) }
        assertTrue(model.isAllMatched())
        return widget.getTestAnswer()
    }

    @Test
    fun linesDrawnOnTheCardsAreGraded() {
        LoginSteps.holdApplication()
        // cat -> 狗 and dog -> 猫 (wrong), then cat -> 猫 and dog -> 狗 (right)
        val wrong = draw(1, 0)
        val right = draw(0, 1)
        assertFalse(wrong.isRight)
        assertTrue(right.isRight)
        assertEquals(20L, wrong.matchAnswer.matchAnswers[1L])
        assertEquals(1101, wrong.exerciseType)
    }

    @Test
    fun aLineStartedBetweenTheRowsIsDropped() {
        LoginSteps.holdApplication()
        val (widget, model, view) = shownWidget()
        line(view, model.topCards[0].rect, model.bottomCards[0].rect)
        // pressed between the rows, released on dog: no line
        val dog = model.topCards[1].rect
        val between = Rect(dog.left, dog.bottom, dog.right, model.bottomCards[1].rect.top)
        line(view, between, dog)
        assertFalse(model.isAllMatched())
        line(view, dog, model.bottomCards[1].rect)
        assertTrue(model.isAllMatched())
        assertTrue(widget.getTestAnswer().isRight)
    }
}
