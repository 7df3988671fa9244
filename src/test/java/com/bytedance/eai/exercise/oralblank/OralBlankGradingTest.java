package com.bytedance.eai.exercise.oralblank;

import static com.bytedance.eai.exercise.Exercises.blank;
import static com.bytedance.eai.exercise.Exercises.exercise;
import static com.bytedance.eai.exercise.Exercises.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.eai.exercise.adapter.OralBlankExerciseAdapter;
import com.bytedance.eai.exercise.oral.OralResultTag;
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse;
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseWord;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.OralAnswer;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An oral fill-in exercise (1204) from the factory's adapter, subject 2 (percent strategy): the
 * share of words read at or above the word grade decides the tag and the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OralBlankGradingTest {

    private Exercise exercise;

    @Before
    public void setUp() {
        exercise = exercise(new ExerciseMeta().setExerciseId(31L).setExerciseType(1204).setSubject(2), text("I like "), blank());
        exercise.exerciseOption.oralAnswer = new OralAnswer().setAnswerText("I like apples");
    }

    /**
     * scores needs at least three values, one per word in order: fewer throws
     * ArrayIndexOutOfBoundsException, and any extra values are ignored.
     */
    private OralBlankExercise say(int... scores) {
        OralBlankExercise model = new OralBlankExerciseAdapter(exercise, null).buildOralBlankModel();
        // The blank word is set directly on the public field, as the word expected to fill the
        // blank.
        model.blankWord = "apples";
        VoiceTestResponse response = new VoiceTestResponse();
        List<VoiceTestResponseWord> words = new ArrayList<>();
        String[] text = {"I", "like", "apples"};
        for (int i = 0; i < text.length; i++) {
            VoiceTestResponseWord word = new VoiceTestResponseWord();
            // Each word carries only its reference text and score; no offsets are set.
            word.setRefWord(text[i]);
            word.setScore(scores[i]);
            words.add(word);
        }
        response.setWords(words);
        model.setVoiceData(response);
        return model;
    }

    @Test
    public void fullAndPartReadingsAreGradedApart() {
        OralBlankExercise full = say(90, 85, 80);
        OralBlankExercise part = say(90, 30, 20);

        TestAnswerV2 right = full.getTestAnswer();
        TestAnswerV2 wrong = part.getTestAnswer();
        assertEquals(OralResultTag.Excellent, full.getOralResultTag());
        assertEquals(OralResultTag.TryAgain, part.getOralResultTag());
        assertTrue(right.getIsRight());
        assertFalse(wrong.getIsRight());
        assertEquals(1204, wrong.getExerciseType());
    }
}
