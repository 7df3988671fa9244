package com.bytedance.eai.exercise.choice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.eai.arch.ApplicationHolder;
import com.bytedance.eai.exercise.adapter.ExerciseAdapter;
import com.bytedance.edu.campai.model.nano.ChoiceOption;
import com.bytedance.edu.campai.model.nano.Chunk;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.ExerciseOption;
import com.bytedance.edu.campai.model.nano.ExerciseStem;
import com.bytedance.edu.campai.model.nano.Option;
import com.bytedance.edu.campai.model.nano.RichText;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A choice exercise (1002) built by the adapter the widget factory uses; the option the child taps
 * is recorded the way ChoiceExerciseWidget does (tapped optionId against optionAnswers[0]) and the
 * answer handed back to the plugin is graded from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceGradingTest {

    private Exercise exercise;

    @Before
    public void setUp() {
        if (!ApplicationHolder.INSTANCE.isInitialized()) {
            ApplicationHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        }
        exercise = new Exercise();
        exercise.exerciseMeta = new ExerciseMeta().setExerciseId(77L).setExerciseType(1002).setSubject(1);
        exercise.exerciseStem = new ExerciseStem();
        Chunk stem = new Chunk();
        stem.text = new RichText().setText("Which one is red?");
        Chunk blank = new Chunk().setIsBlank(true);
        blank.text = new RichText().setText("");
        exercise.exerciseStem.enQuestionStem = new Chunk[]{stem, blank};
        exercise.exerciseOption = new ExerciseOption();
        ChoiceOption choice = new ChoiceOption();
        choice.options = new Option[]{option(11L, "apple"), option(12L, "sky")};
        choice.optionAnswers = new long[]{11L};
        exercise.exerciseOption.choiceOption = choice;
    }

    private static Option option(long id, String text) {
        Option o = new Option().setOptionId(id);
        o.textOption = new RichText[]{new RichText().setText(text)};
        o.splitText = new String[]{text};
        return o;
    }

    private TestAnswerV2 tap(int index) {
        ChoiceExercise model = new ExerciseAdapter(exercise, 0, null).buildChoiceExercise();
        long tapped = model.choiceOption.options[index].getOptionId();
        model.setAnswers(tapped, model.choiceOption.optionAnswers[0]);
        model.fillBlanksFromOption(index);
        assertEquals(1, model.blankTexts.size());
        return model.getTestAnswer();
    }

    @Test
    public void rightAndWrongTapsAreGradedApart() {
        TestAnswerV2 right = tap(0);
        TestAnswerV2 wrong = tap(1);

        assertTrue(right.getIsRight());
        assertFalse(wrong.getIsRight());
        assertEquals(77L, right.getExerciseId());
        assertEquals(1002, wrong.getExerciseType());
        assertArrayEquals(new long[]{12L}, wrong.choiceAnswer.userAnswers);
        assertArrayEquals(new long[]{11L}, wrong.choiceAnswer.realAnswers);
    }
}
