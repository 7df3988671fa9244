package com.bytedance.eai.exercise.blank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.eai.arch.ApplicationHolder;
import com.bytedance.eai.exercise.adapter.BlankExerciseRenderer;
import com.bytedance.eai.exercise.blank.a.BlankExercise;
import com.bytedance.edu.campai.model.nano.ChoiceFillInBlankAnswer;
import com.bytedance.edu.campai.model.nano.Chunk;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.ExerciseOption;
import com.bytedance.edu.campai.model.nano.ExerciseStem;
import com.bytedance.edu.campai.model.nano.RichText;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A drag-word blank exercise (1301) from the factory's renderer: the words dropped in the blanks are graded in order. */
@RunWith(RobolectricTestRunner.class)
public class BlankGradingTest {

    private Exercise exercise;

    @Before
    public void setUp() {
        if (!ApplicationHolder.INSTANCE.isInitialized()) {
            ApplicationHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        }
        exercise = new Exercise();
        exercise.exerciseMeta = new ExerciseMeta().setExerciseId(9L).setExerciseType(1301);
        exercise.exerciseStem = new ExerciseStem();
        exercise.exerciseStem.enQuestionStem = new Chunk[]{text("I have a "), blank(), text(" and a "), blank()};
        exercise.exerciseOption = new ExerciseOption();
        ChoiceFillInBlankAnswer answer = new ChoiceFillInBlankAnswer();
        answer.answerTexts = new String[]{"cat", "dog"};
        answer.disturbedTexts = new String[]{"sun"};
        exercise.exerciseOption.choiceBlankAnswer = answer;
    }

    private static Chunk text(String s) {
        Chunk c = new Chunk();
        c.text = new RichText().setText(s);
        return c;
    }

    private static Chunk blank() {
        Chunk c = text("");
        c.setIsBlank(true);
        return c;
    }

    private TestAnswerV2 drop(String... words) {
        BlankExercise model = new BlankExerciseRenderer(RuntimeEnvironment.getApplication(), exercise, 0, null).buildModel();
        assertEquals(3, model.getAnswersOptions().size());
        assertEquals("I have a cat and a dog", model.getRightAnswer());
        // what DragManager does on each drop: the filled targets' words become the user's answers
        model.getUserAnswers().clear();
        model.getUserAnswers().addAll(Arrays.asList(words));
        return model.getTestAnswer();
    }

    @Test
    public void rightAndWrongWordsAreGradedApart() {
        TestAnswerV2 right = drop("cat", "dog");
        TestAnswerV2 wrong = drop("dog", "cat");
        TestAnswerV2 unfinished = drop("cat");

        assertTrue(right.getIsRight());
        assertFalse(wrong.getIsRight());
        assertFalse(unfinished.getIsRight());
        assertArrayEquals(new String[]{"dog", "cat"}, wrong.blankAnswer.blankAnswers);
    }
}
