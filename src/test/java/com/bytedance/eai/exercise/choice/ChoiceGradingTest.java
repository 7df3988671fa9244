/*
 * Builds a choice exercise (id 77, type 1001) whose options are apple (11, the right one) and sky
 * (12), and shows the factory-made widget in a fresh FragmentActivity sized by the Config
 * qualifier. show() wires a callback that copies getTestAnswer() into a caller's array on
 * submitAnswer and appends a label to calls on finishExercise. tap() builds on show(): it clicks
 * the option, stores the option's background colour in tappedColor, then calls onFinish and taps
 * ait. Other tests reach the widget by a faked recognizer result through reflection or by a second
 * clearAnswer, or build two standalone views directly. JUnit makes a new instance for each test,
 * so calls, tappedColor and the exercise start fresh every time.
 */
package com.bytedance.eai.exercise.choice;

import static com.bytedance.eai.exercise.Exercises.blank;
import static com.bytedance.eai.exercise.Exercises.exercise;
import static com.bytedance.eai.exercise.Exercises.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renrazo.campai.R;

import com.bytedance.eai.exercise.BaseExerciseWidget;
import com.bytedance.eai.exercise.ExerciseCallbackBase;
import com.bytedance.eai.exercise.ExerciseWidgetFactory;
import com.bytedance.eai.exercise.Exercises;
import com.bytedance.eai.course.widget.choose.ChoiceListener;
import com.bytedance.eai.course.widget.choose.text.DiagnosisChooseQuestionTextView;
import com.bytedance.eai.guix.exercise.ExerciseCallback;
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView;
import com.bytedance.eai.exercise.common.encourage.EncourageType;
import com.bytedance.eai.exercise.oral.OralCallback;
import com.bytedance.eai.exercise.oral.OralPermissionHelper;
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse;
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseKeyword;
import com.bytedance.edu.campai.model.nano.ChoiceOption;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.Option;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;

/**
 * A choice exercise (1001) as the exercise plugin shows it (the widget factory's ChoiceExerciseWidget) on the phone's
 * screen: the options are laid out within it, the child taps one, the answer the widget hands back to the plugin is
 * graded from it and the option is coloured right or wrong; once the plugin has the answer (onFinish), "继续学习"
 * finishes the exercise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChoiceGradingTest {

    private Exercise exercise;

    @Before
    public void setUp() {
        // Built through Exercises.exercise, which also hands the application over before any
        // widget reads it.
        exercise = exercise(new ExerciseMeta().setExerciseId(77L).setExerciseType(1001).setSubject(1), text("Which one is red?"), blank());
        ChoiceOption choice = new ChoiceOption();
        // option here is the local overload, which adds splitText.
        choice.options = new Option[]{option(11L, "apple"), option(12L, "sky")};
        choice.optionAnswers = new long[]{11L};
        exercise.exerciseOption.choiceOption = choice;
    }

    /**
     * splitText holds the whole option text as its only element.
     */
    private static Option option(long id, String text) {
        Option o = Exercises.option(id, text);
        o.splitText = new String[]{text};
        return o;
    }

    /**
     * Depth-first search for the first TextView whose trimmed text equals the given text; returns
     * null if none is found.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Shared by every widget shown in one test; the first test expects both finishes in tap order.
     */
    private final StringBuilder calls = new StringBuilder();
    /**
     * Each tap() overwrites this, so a caller must read it before the next tap, as the first test
     * does.
     */
    private int tappedColor;

    /** A fresh widget shown on [activity] as the plugin shows it; what it submits goes to answer[0]. */
    private BaseExerciseWidget show(FragmentActivity activity, TestAnswerV2[] answer, String name) {
        BaseExerciseWidget[] widget = new BaseExerciseWidget[1];
        // The callback reads the widget through the array because it is created before the widget
        // variable is set.
        widget[0] = (BaseExerciseWidget) new ExerciseWidgetFactory(activity, new ExerciseCallbackBase() {
            @Override public void submitAnswer() { answer[0] = widget[0].getTestAnswer(); }
            @Override public void finishExercise() { calls.append(name).append(" finished;"); }
        }, exercise, activity, 0).createWidget();
        activity.setContentView(widget[0].getContentView());
        // clearAnswer is followed by a half-second idle so the options are laid out before anyone
        // looks them up.
        widget[0].clearAnswer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return widget[0];
    }

    /** The child taps the option showing [text] on a fresh widget; the answer the widget submits to its host. */
    private TestAnswerV2 tap(String text) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestAnswerV2[] answer = new TestAnswerV2[1];
        BaseExerciseWidget widget = show(activity, answer, text);
        int screen = activity.getWindow().getDecorView().getWidth();
        View option = find(activity.getWindow().getDecorView(), text);
        while (!option.isClickable()) option = (View) option.getParent();
        assertTrue(option.isShown());
        // A width of 0 means the option was never laid out; a width above the decor's means it
        // spills off screen. The message carries the measured width.
        assertTrue(text + " is " + option.getWidth() + " px wide", option.getWidth() > 0 && option.getWidth() <= screen);
        option.performClick();
        // 2.5 s lets the grading and colouring run before the background is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The colour is read from the sv child's GradientDrawable.
        tappedColor = ((GradientDrawable) option.findViewById(R.id.sv).getBackground()).getColor().getDefaultColor();
        // the plugin has the answer (and paid its coins): the analysis comes up, and the child goes on
        widget.onFinish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Tapping ait only after onFinish and a one-second idle is what should reach
        // finishExercise; calls records whether it did.
        activity.findViewById(R.id.ait).performClick();
        return answer[0];
    }

    @Test
    public void rightAndWrongTapsAreGradedApart() {
        TestAnswerV2 right = tap("apple");
        int rightColor = tappedColor;
        TestAnswerV2 wrong = tap("sky");

        // Only checks that the two colours differ, not which colour means right.
        assertTrue(rightColor != tappedColor);
        assertEquals("apple finished;sky finished;", calls.toString());

        assertTrue(right.getIsRight());
        assertFalse(wrong.getIsRight());
        assertEquals(77L, right.getExerciseId());
        assertEquals(1001, wrong.getExerciseType());
        // userAnswers holds the tapped sky (12), while realAnswers keeps the right apple (11).
        assertArrayEquals(new long[]{12L}, wrong.choiceAnswer.userAnswers);
        assertArrayEquals(new long[]{11L}, wrong.choiceAnswer.realAnswers);
    }

    @Test
    public void spokenWordInTwoOptionsSubmitsTheFirst() throws Exception {
        // Option 12's text is now exactly the spoken "A", yet the expected submission is option
        // 11, the first in the list.
        exercise.exerciseOption.choiceOption.options = new Option[]{option(11L, "apple"), option(12L, "A")};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestAnswerV2[] answer = new TestAnswerV2[1];
        BaseExerciseWidget widget = show(activity, answer, "A");
        hear(widget, "A");

        assertArrayEquals(new long[]{11L}, answer[0].choiceAnswer.userAnswers);
    }

    @Test
    public void handsFreeListeningStaysOffOnceASpokenOptionIsSubmitted() throws Exception {
        // hands-free is on (the remote setting); the child was asked for the microphone on an earlier exercise, said no,
        // and turns it on in the phone's settings while this one shows
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_cpa_exercise_config", 0).edit()
                .putString("cpa_exercise_config", "{\"choice_handsfree_enable\": 1}").commit();
        OralPermissionHelper.INSTANCE.markPermissionPrompted();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChoiceExerciseWidget widget = (ChoiceExerciseWidget) show(activity, new TestAnswerV2[1], "apple");
        // The permission is granted only after the widget is shown, as if it were changed in
        // settings mid-exercise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        hear(widget, "apple");
        // the question's audio, tapped afterwards, plays to its end
        widget.onOralTimeout();

        assertEquals(View.GONE, activity.findViewById(R.id.t0).getVisibility());
    }

    /** The recognizer hears the word, and the 2 s before a spoken answer is submitted pass. */
    private static void hear(BaseExerciseWidget widget, String word) throws Exception {
        VoiceTestResponse heard = new VoiceTestResponse();
        // A single keyword carrying the word; the other constructor values are passed as they are.
        heard.setKeywords(Collections.singletonList(new VoiceTestResponseKeyword(1.0, 0.0, 1.0, word)));
        // The listener is private, so it is read by reflection and its onResult is called
        // directly, bypassing the recognizer.
        java.lang.reflect.Field listener = ChoiceExerciseWidget.class.getDeclaredField("voiceTestListener");
        listener.setAccessible(true);
        ((OralCallback) listener.get(widget)).onResult(heard);
        // 2.5 s covers the 2 s delay before a spoken answer is submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    private static int count(View view, Class<?> type) {
        // Counts the view itself and every descendant that is an instance of type.
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), type);
        }
        return n;
    }

    @Test
    public void pictureOptionsShownAgainAreLaidOutOnce() {
        // Switching to 1002 before createWidget lets the factory pick its picture-option layout.
        exercise.exerciseMeta.setExerciseType(1002);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseExerciseWidget widget = (BaseExerciseWidget) new ExerciseWidgetFactory(activity, new ExerciseCallbackBase() {
        }, exercise, activity, 0).createWidget();
        activity.setContentView(widget.getContentView());
        widget.clearAnswer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the second clearAnswer, exactly two image items are still expected, one per
        // option.
        widget.clearAnswer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(2, count(activity.getWindow().getDecorView(), ImageChoiceItemView.class));
    }

    @Test
    public void diagnosisTextChoiceMarksARightTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiagnosisChooseQuestionTextView view = new DiagnosisChooseQuestionTextView(activity);
        ClassLoader loader = getClass().getClassLoader();
        // Both callbacks are proxies that return null from every method; a method with a primitive
        // return type would throw NullPointerException on unboxing.
        view.setChoices(exercise.exerciseOption.choiceOption,
                (ExerciseCallback) Proxy.newProxyInstance(loader, new Class<?>[]{ExerciseCallback.class}, (p, m, a) -> null),
                (ChoiceListener) Proxy.newProxyInstance(loader, new Class<?>[]{ChoiceListener.class}, (p, m, a) -> null), false);
        // The first child of o5 is taken to be the first option, apple.
        View apple = ((ViewGroup) view.findViewById(R.id.o5)).getChildAt(0);
        apple.performClick();

        assertTrue(apple.isSelected());
    }

    @Test
    public void answerAgainEncourageIsDrawn() {
        CommonEncourageView view = new CommonEncourageView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Shows the ANSWER_AGAIN encouragement with the value 1; only the x5 image having a
        // drawable is checked.
        view.show(EncourageType.ANSWER_AGAIN, 1);

        assertTrue(((ImageView) view.findViewById(R.id.x5)).getDrawable() != null);
    }
}
