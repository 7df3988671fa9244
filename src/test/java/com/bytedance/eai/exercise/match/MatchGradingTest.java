/*
 * Checks that a match exercise built by MatchExerciseAdapter grades the pairs it holds against its
 * matchRelations, with no view or touch input. setUp builds a fresh Exercise with two stem options
 * and two match options, related 1 to 10 and 2 to 20. draw builds a new model from that Exercise
 * on each call, adds two ConnectionLine pairs by card index and returns the graded TestAnswerV2.
 * The test compares a straight pairing with a crossed one.
 */
package com.bytedance.eai.exercise.match;

import static com.bytedance.eai.exercise.Exercises.exercise;
import static com.bytedance.eai.exercise.Exercises.option;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.bytedance.eai.exercise.adapter.MatchExerciseAdapter;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.MatchOption;
import com.bytedance.edu.campai.model.nano.Option;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A match exercise (1101) from the factory's adapter: lines drawn between cards are graded against matchRelations. */
@RunWith(RobolectricTestRunner.class)
public class MatchGradingTest {

    /**
     * Replaced by setUp before each test; draw builds a new model from it on every call, so lines
     * added in one call never carry into the next.
     */
    private Exercise exercise;

    @Before
    public void setUp() {
        exercise = exercise(new ExerciseMeta().setExerciseId(5L).setExerciseType(1101));
        MatchOption match = new MatchOption();
        match.stemOptions = new Option[]{option(1L, "cat"), option(2L, "dog")};
        match.matchOptions = new Option[]{option(10L, "猫"), option(20L, "狗")};
        // The relations map stem option ids to match option ids: cat (1) pairs with 猫 (10) and dog
        // (2) with 狗 (20), and the drawn pairs are graded against this map.
        match.matchRelations = new HashMap<>();
        match.matchRelations.put(1L, 10L);
        match.matchRelations.put(2L, 20L);
        exercise.exerciseOption.matchOption = match;
    }

    /**
     * The parameters are card indexes, not option ids. For example, draw(0, 1, 1, 0) joins top
     * card 0 (cat, id 1) to bottom card 1 (id 20), so the answer records 1 to 20, which the test
     * reads back.
     */
    private TestAnswerV2 draw(int topOfFirstLine, int bottomOfFirstLine, int topOfSecond, int bottomOfSecond) {
        MatchExercise model = new MatchExerciseAdapter(exercise, null).buildMatchModel();
        assertEquals("cat", ((CardItemType.TextType) model.getTopCards().get(0).getCardItemType()).getText());
        // Both points are left at the origin; only the two indexes a line joins are varied between
        // calls.
        model.getMatchedPairs().add(new ConnectionLine(topOfFirstLine, bottomOfFirstLine, new PointF(), new PointF(), ConnectionLine.Companion.defaultStyle(), false));
        model.getMatchedPairs().add(new ConnectionLine(topOfSecond, bottomOfSecond, new PointF(), new PointF(), ConnectionLine.Companion.defaultStyle(), false));
        // Asserting isAllMatched first keeps a wrong grade from being confused with a model that
        // still has an unpaired card.
        assertTrue(model.isAllMatched());
        return model.getTestAnswer();
    }

    @Test
    public void rightAndCrossedLinesAreGradedApart() {
        TestAnswerV2 right = draw(0, 0, 1, 1);
        TestAnswerV2 wrong = draw(0, 1, 1, 0);

        assertTrue(right.getIsRight());
        assertFalse(wrong.getIsRight());
        assertEquals(Long.valueOf(20L), wrong.matchAnswer.matchAnswers.get(1L));
        assertEquals(1101, right.getExerciseType());
    }
}
