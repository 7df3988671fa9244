package com.bytedance.eai.exercise.read;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.eai.arch.ApplicationHolder;
import com.bytedance.eai.exercise.ExerciseScenes;
import com.bytedance.eai.exercise.adapter.ExerciseCellAdapter;
import com.bytedance.edu.campai.model.nano.Chunk;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.ExerciseOption;
import com.bytedance.edu.campai.model.nano.ExerciseStem;
import com.bytedance.edu.campai.model.nano.RichText;
import com.bytedance.edu.campai.model.nano.SpellFillInBlackAnswer;
import com.bytedance.edu.campai.model.nano.SpellFillInBlackAnswerItem;
import com.bytedance.edu.campai.model.nano.SubExercise;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A reading exercise with the spelling keyboard (1401) from the factory's adapter: letters typed
 * into each blank (fillBlank, as the keyboard does) are graded per sub-exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadGradingTest {

    private Exercise exercise;

    @Before
    public void setUp() {
        if (!ApplicationHolder.INSTANCE.isInitialized()) {
            ApplicationHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        }
        exercise = new Exercise();
        exercise.exerciseMeta = new ExerciseMeta().setExerciseId(3L).setExerciseType(1401).setSubject(1);
        exercise.exerciseStem = new ExerciseStem();
        exercise.exerciseStem.enQuestionStem = new Chunk[]{text("The "), blank(), text(" sat on the "), blank()};
        exercise.subExercises = new SubExercise[]{sub("cat"), sub("mat")};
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

    private static SubExercise sub(String answer) {
        SubExercise s = new SubExercise();
        s.exerciseStem = new ExerciseStem();
        s.exerciseStem.enQuestionStem = new Chunk[]{blank()};
        s.exerciseOption = new ExerciseOption();
        s.exerciseOption.spellBlackAnswer = new SpellFillInBlackAnswer();
        SpellFillInBlackAnswerItem item = new SpellFillInBlackAnswerItem();
        item.answerTexts = new String[]{answer};
        s.exerciseOption.spellBlackAnswer.answerItems = new SpellFillInBlackAnswerItem[]{item};
        return s;
    }

    private TestAnswerV2 type(String first, String second) {
        ReadBlankExercise model = new ExerciseCellAdapter(exercise, ExerciseScenes.Exercise, null, 0).buildReadModel();
        assertEquals(AnswerType.Spell, model.getAnswerType());
        assertEquals(2, model.getBlankCells().size());
        for (char c : first.toCharArray()) model.fillBlank(0, String.valueOf(c));
        for (char c : second.toCharArray()) model.fillBlank(1, String.valueOf(c));
        assertTrue(model.isAnswerComplete());
        return model.getTestAnswer();
    }

    @Test
    public void rightAndMisspelledWordsAreGradedApart() {
        TestAnswerV2 right = type("cat", "mat");
        TestAnswerV2 wrong = type("cat", "mad");

        assertTrue(right.getIsRight());
        assertFalse(wrong.getIsRight());
        assertTrue(wrong.subTestAnswers[0].getIsRight());
        assertFalse(wrong.subTestAnswers[1].getIsRight());
        assertArrayEquals(new String[]{"mad"}, wrong.subTestAnswers[1].spellAnswer.textAnswer);
    }
}
