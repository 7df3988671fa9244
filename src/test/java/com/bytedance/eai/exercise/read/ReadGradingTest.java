/*
 * Grades a two-blank spelling exercise, type 1401 with the stem "The ___ sat on the ___", whose
 * sub-exercises expect "cat" and "mat". Each check builds a fresh read model from
 * ExerciseCellAdapter and types letters one at a time with fillBlank, then reads the TestAnswerV2
 * from getTestAnswer. The graded answer carries one sub-answer per blank, so a misspelling marks
 * only its own sub-answer wrong while the whole exercise fails. A second check shows that
 * clearBlank on an already empty blank keeps it empty and leaves the answer incomplete.
 */
package com.bytedance.eai.exercise.read;

import static com.bytedance.eai.exercise.Exercises.blank;
import static com.bytedance.eai.exercise.Exercises.exercise;
import static com.bytedance.eai.exercise.Exercises.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.eai.exercise.ExerciseScenes;
import com.bytedance.eai.exercise.adapter.ExerciseCellAdapter;
import com.bytedance.edu.campai.model.nano.Chunk;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.ExerciseOption;
import com.bytedance.edu.campai.model.nano.ExerciseStem;
import com.bytedance.edu.campai.model.nano.SpellFillInBlackAnswer;
import com.bytedance.edu.campai.model.nano.SpellFillInBlackAnswerItem;
import com.bytedance.edu.campai.model.nano.SubExercise;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A reading exercise with the spelling keyboard (1401) from the factory's adapter: letters typed
 * into each blank (fillBlank, as the keyboard does) are graded per sub-exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadGradingTest {

    private Exercise exercise;

    /**
     * Built before each test; within one test, each type call builds its own model from this same
     * exercise.
     */
    @Before
    public void setUp() {
        exercise = exercise(new ExerciseMeta().setExerciseId(3L).setExerciseType(1401).setSubject(1), text("The "), blank(), text(" sat on the "), blank());
        exercise.subExercises = new SubExercise[]{sub("cat"), sub("mat")};
    }

    /**
     * One sub-exercise per blank, each with a single blank in its stem and one accepted spelling.
     * The array order follows the stem's blanks, so sub("cat") grades blank 0 and sub("mat")
     * grades blank 1.
     */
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

    /**
     * Types into blank 0 and then blank 1 letter by letter; for example, "mad" makes three
     * fillBlank calls that build up the text "mad". The asserts also confirm that the adapter
     * chose the spelling answer type and found exactly two blanks before anything is typed.
     */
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

    @Test
    public void deleteOnAnEmptyBlankKeepsItEmpty() {
        ReadBlankExercise model = new ExerciseCellAdapter(exercise, ExerciseScenes.Exercise, null, 0).buildReadModel();
        model.fillBlank(0, "c");
        // The second clearBlank acts on a blank that is already empty; the asserts show the text
        // stays "" and the answer remains incomplete.
        model.clearBlank(0);
        model.clearBlank(0);
        assertEquals("", model.getBlankCells().get(0).getText());
        assertFalse(model.isAnswerComplete());
    }
}
