/*
 * Scores read-aloud exercise 1201 from responses built in code rather than from a recording. setUp
 * makes a fresh exercise whose stem and answer text are the same three-word sentence. read builds
 * an OralQuestion through ExerciseInfoAdapter, gives it a VoiceTestResponse with one overall score
 * and the same score for every word, and returns its graded answer. The other two tests check that
 * AiLabConvert keeps grammar corrections from a result string and that OralScoring records an
 * event carrying the read text.
 */
package com.bytedance.eai.exercise.oral;

import static com.bytedance.eai.exercise.Exercises.exercise;
import static com.bytedance.eai.exercise.Exercises.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.eai.exercise.adapter.ExerciseInfoAdapter;
import com.bytedance.eai.exercise.score.OralScoring;
import com.bytedance.eai.oralengine.CaptSubType;
import com.bytedance.eai.oralengine.engine.model.CaptOralResult;
import com.bytedance.eai.oralengine.engine.model.CaptWordDetail;
import com.bytedance.eai.oralengine.voicetest2.AiLabConvert;
import com.bytedance.eai.oralengine.voicetest2.VoiceTestRequest;
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse;
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseWord;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.OralAnswer;
import com.bytedance.edu.campai.model.nano.TestAnswerV2;

import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A read-aloud exercise (1201) from the factory's adapter: the speech engine's result for the
 * child's recording is scored against the exercise's grades (defaults 65 / 81 / 74).
 */
@RunWith(RobolectricTestRunner.class)
public class OralGradingTest {

    /**
     * Replaced by setUp before each test; read builds a new model from it on every call, so each
     * take in a test is graded on its own model.
     */
    private Exercise exercise;

    @Before
    public void setUp() {
        exercise = exercise(new ExerciseMeta().setExerciseId(21L).setExerciseType(1201).setSubject(1), text("I like apples"));
        exercise.exerciseOption.oralAnswer = new OralAnswer().setAnswerText("I like apples");
    }

    private TestAnswerV2 read(int overall, int wordScore) {
        OralQuestion model = new ExerciseInfoAdapter(exercise, null).buildOralInfo();
        VoiceTestResponse response = new VoiceTestResponse();
        response.setRefText("I like apples");
        response.setOverall(overall);
        List<VoiceTestResponseWord> words = new ArrayList<>();
        int start = 0;
        for (String w : new String[]{"I", "like", "apples"}) {
            VoiceTestResponseWord word = new VoiceTestResponseWord();
            word.setRefWord(w);
            word.setScore(wordScore);
            word.setStartIndex(start);
            word.setEndIndex(start + w.length());
            start += w.length() + 1;
            words.add(word);
        }
        response.setWords(words);
        // The answer is read only after the response is set, since grading draws on that response.
        model.setVoiceData(response);
        return model.getTestAnswer();
    }

    @Test
    public void clearAndMumbledReadingsAreGradedApart() {
        // Both 92 and 90 are above every default grade in the class comment, while 30 and 20 are
        // below every one of them.
        TestAnswerV2 clear = read(92, 90);
        TestAnswerV2 mumbled = read(30, 20);

        assertTrue(clear.getIsRight());
        assertFalse(mumbled.getIsRight());
        // totalGrade equals the overall score given (92), not the word score of 90.
        assertEquals(92, clear.grade.getTotalGrade());
        assertTrue(clear.grade.getOralLevel() > mumbled.grade.getOralLevel());
        assertEquals(1201, mumbled.getExerciseType());
    }

    @Test
    public void spokenAnswerKeepsItsGrammarErrors() {
        // The JSON holds one result with an empty pronunciation object and one grammar token that
        // corrects likes to like.
        String capt = "{\"results\": [{\"raw_sentence\": \"I likes apples\", \"pronunciation\": {}, \"grammar\": "
                + "{\"original_text\": \"I likes apples\", \"tokens\": [{\"original_token\": \"likes\", \"corrected_token\": \"like\"}]}}]}";
        // The grammar result goes in as the second argument; the other arguments carry no results.
        VoiceTestResponse response = AiLabConvert.INSTANCE.convertEvaluationResult(
                "", capt, "", "{}", "", new VoiceTestRequest(), 0L, new HashSet<>());

        assertEquals("like", response.getEvalCaptResults().get(0).getGrammar().getTokens().get(0).getCorrectedToken());
    }

    @Test
    public void averageScoreEventCarriesTheReadText() {
        // With one word scored 80.0 and an overall of 0.0, an average of 80 shows that the average
        // comes from the word scores, not the overall.
        CaptOralResult result = new CaptOralResult(CaptSubType.SENTENCE, "I like apples", 0.0,
                Collections.singletonList(new CaptWordDetail(0, 1, "I", 80.0)));
        result.setRequestId("req-1");
        // Clearing the recorded events first makes the last recorded event the one that
        // computeAverageScore logged.
        AppLog.clearRecordedEvents();

        assertEquals(80, OralScoring.computeAverageScore(result));
        List<JSONObject> events = AppLog.getRecordedEvents();
        assertEquals("I like apples", events.get(events.size() - 1).optJSONObject("params").optString("refText"));
    }
}
