/*
 * Builds a type-1301 exercise with two blanks and three word cards, has ExerciseWidgetFactory make
 * its widget in a bare FragmentActivity, and drags cards onto blanks with synthetic touches sent
 * to the widget's root. The widget's answer is captured when it calls finishExercise on the
 * callback. The blanks are placed from the drawn sentence, so drop() alternates measure, layout,
 * draw and one main-looper task before it searches the view tree for cards and blanks. The test
 * grades a correct order against the swapped one.
 */
package com.bytedance.eai.exercise.blank;

import static com.bytedance.eai.exercise.Exercises.blank;
import static com.bytedance.eai.exercise.Exercises.exercise;
import static com.bytedance.eai.exercise.Exercises.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.eai.exercise.BaseExerciseWidget;
import com.bytedance.eai.exercise.ExerciseCallbackBase;
import com.bytedance.eai.exercise.ExerciseWidgetFactory;
import com.bytedance.eai.exercise.blank.widget.DragTextView;
import com.bytedance.edu.campai.model.nano.ChoiceFillInBlankAnswer;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;
import com.renrazo.campai.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A drag-word blank exercise (1301) as the exercise plugin shows it: the words dragged into the blanks are graded in order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlankGradingTest {

    /**
     * setUp rebuilds this before each test; both drops in one test share it.
     */
    private Exercise exercise;

    @Before
    public void setUp() {
        // The stem alternates text and blank, which gives two blanks, filled in stem order.
        exercise = exercise(new ExerciseMeta().setExerciseId(9L).setExerciseType(1301), text("I have a "), blank(), text(" and a "), blank());
        ChoiceFillInBlankAnswer answer = new ChoiceFillInBlankAnswer();
        // Answers are listed in blank order ("cat" goes in the first blank). The one disturbed
        // text adds a third card, which is why three cards are expected.
        answer.answerTexts = new String[]{"cat", "dog"};
        answer.disturbedTexts = new String[]{"sun"};
        exercise.exerciseOption.choiceBlankAnswer = answer;
    }

    private static void collect(View view, List<View> words, List<View> blanks) {
        if (view instanceof DragTextView) words.add(view);
        // Boolean.TRUE.equals treats a missing or non-Boolean tag as "not a blank" without
        // throwing.
        if (Boolean.TRUE.equals(view.getTag(R.integer.e))) blanks.add(view); // a blank BlankLayout drew
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), words, blanks);
        }
    }

    /**
     * Subtracting the root's window position gives coordinates relative to the root, then half the
     * size is added. Example: root at (0,100), view at (40,160), 80x40 gives (80,80).
     */
    private static float[] center(View root, View view) {
        int[] r = new int[2];
        int[] v = new int[2];
        root.getLocationInWindow(r);
        view.getLocationInWindow(v);
        return new float[]{v[0] - r[0] + view.getWidth() / 2f, v[1] - r[1] + view.getHeight() / 2f};
    }

    private static void touch(ViewGroup root, int action, float[] at) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0. The 100 ms idle afterwards lets
        // handlers the widget posts run between touch phases.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The child drags [words] into the blanks in turn on the widget the factory builds: the answer it hands its host. */
    private TestAnswerV2 drop(String... words) {
        // Each drop gets a new activity and widget, so the second drag does not see cards already
        // placed by the first.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestAnswerV2[] answer = new TestAnswerV2[1];
        BaseExerciseWidget[] widget = new BaseExerciseWidget[1];
        // The callback reads the widget through the array because the widget variable is not yet
        // assigned when the callback object is built.
        widget[0] = (BaseExerciseWidget) new ExerciseWidgetFactory(activity, new ExerciseCallbackBase() {
            @Override public void finishExercise() { answer[0] = widget[0].getTestAnswer(); }
        }, exercise, activity, 0).createWidget();
        activity.setContentView(widget[0].getContentView());
        widget[0].clearAnswer();
        // As on a phone, the screen is laid out and drawn between the widget's posted steps (the blanks go where the
        // sentence was drawn).
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's current size; a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
            decor.draw(new Canvas(frame));
            // runOneTask runs only the next queued task, so each posted step of the widget sees a
            // freshly measured, laid out and drawn screen; 40 rounds bound how many such steps can
            // be interleaved.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The remaining delayed work, such as animations, finishes within this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ViewGroup root = (ViewGroup) widget[0].getContentView();
        List<View> cards = new ArrayList<>();
        List<View> blanks = new ArrayList<>();
        collect(root, cards, blanks);
        assertEquals(3, cards.size());
        assertEquals(2, blanks.size());
        for (int i = 0; i < words.length; i++) {
            View card = null;
            // The last card whose text matches wins. With no match, card stays null and center()
            // throws NullPointerException.
            for (View c : cards) if (((TextView) c).getText().toString().equals(words[i])) card = c;
            float[] from = center(root, card);
            // Word i goes to blank i in collection order, which is depth-first view-tree order.
            float[] to = center(root, blanks.get(i));
            touch(root, MotionEvent.ACTION_DOWN, from);
            // A single move jumps straight from the card to the blank; no intermediate points are
            // sent.
            touch(root, MotionEvent.ACTION_MOVE, to);
            touch(root, MotionEvent.ACTION_UP, to);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        // Stays null if the widget never called finishExercise.
        return answer[0];
    }

    @Test
    public void rightAndWrongWordsAreGradedApart() {
        TestAnswerV2 right = drop("cat", "dog");
        TestAnswerV2 wrong = drop("dog", "cat");

        assertTrue(right.getIsRight());
        assertFalse(wrong.getIsRight());
        // blankAnswers records the dropped words in blank order, not the expected ones.
        assertArrayEquals(new String[]{"dog", "cat"}, wrong.blankAnswer.blankAnswers);
    }
}
