/*
 * Takes the placement test against the local backend and opens the report schema the last answer
 * returns, then checks the report's texts and its radar data. Each repository call is a suspend
 * function. A helper runs it with runBlocking on a separate thread while the test thread keeps
 * settling the main looper, where the replies are delivered. The repository calls loop until the
 * server reports the test finished. A second test opens a report directly, presses back, and
 * checks that the destroyed activity is no longer registered on the message bus.
 */
package com.bytedance.eai.course.diagnosis.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bytedance.eai.course.DiagnosisRepository;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.course.widget.radar.DiagnosisReportRadarView;
import com.bytedance.eai.course.widget.radar.SkillRadarData;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.edu.campai.model.nano.LessonPluginInfo;
import com.bytedance.edu.campai.model.nano.ReqOfStartCompositeTest;
import com.bytedance.edu.campai.model.nano.ReqOfSubmitCompositeTestAnswer;
import com.bytedance.edu.campai.model.nano.RespOfSubmitCompositeTestAnswer;
import com.bytedance.edu.campai.model.nano.TestAnswer;
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer;
import com.renrazo.campai.start.AppDriver;
import com.ss.android.messagebus.BusProvider;

import java.io.File;
import java.lang.reflect.Field;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The placement test is taken through DiagnosisRepository (one right answer, in the vocabulary part); its
 * testReportSchema opens the report, which shows the server's result: levels, the radar's skills, the retries left.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseReportActivityTest extends BackendAppTest {
    /**
     * Returns the text of the TextView found by resource name; String.valueOf turns a null text
     * into "null", never a null result.
     */
    static String text(AppDriver driver, String id) {
        return String.valueOf(((TextView) driver.find(id)).getText());
    }

    /** Runs a repository call off the main thread while the main looper turns (replies are delivered there). */
    private <T> T call(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block)
            throws Exception {
        // Builds the coroutine with runBlocking inside a FutureTask, so the task's result or
        // failure can be collected on this thread.
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
        new Thread(task).start();
        // Up to 200 passes of 50 ms, about 10 s, with a settle each pass; blocking the test thread
        // instead would keep the main-thread reply from ever being delivered.
        for (int i = 0; i < 200 && !task.isDone(); i++) {
            Thread.sleep(50);
            driver.settle();
        }
        // If the task is still running after the polling, get throws a TimeoutException after 1 s;
        // a failure inside the block surfaces as an ExecutionException.
        return task.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Returns the report schema once the server marks a submission finished. The loop has no other
     * exit, so a server that never finishes keeps it going.
     */
    private String takeTest() throws Exception {
        DiagnosisRepository repo = new DiagnosisRepository();
        LessonPluginInfo plugin = this.<com.bytedance.edu.campai.model.nano.RespOfStartCompositeTest>call(
                (scope, cont) -> repo.startCompositeTest(new ReqOfStartCompositeTest(), cont)).plugin;
        while (true) {
            ReqOfSubmitCompositeTestAnswer req = new ReqOfSubmitCompositeTestAnswer().setPluginId(plugin.getPluginId());
            // Parts other than the vocabulary one are submitted with no answers, so only the
            // vocabulary part can score.
            req.testAnswer = new TestAnswer[0];
            if ("ct-vocab".equals(plugin.getPluginId())) {
                // Exercise 3401 gets option 171 and 3402 gets option 173, giving the single right
                // answer that the level checks below depend on.
                TestAnswer right = new TestAnswer().setExerciseId(3401);
                right.choiceAnswer = new UserChoiceAnswer();
                right.choiceAnswer.userAnswers = new long[] {171};
                TestAnswer wrong = new TestAnswer().setExerciseId(3402);
                wrong.choiceAnswer = new UserChoiceAnswer();
                wrong.choiceAnswer.userAnswers = new long[] {173};
                req.testAnswer = new TestAnswer[] {right, wrong};
            }
            RespOfSubmitCompositeTestAnswer resp = this.<RespOfSubmitCompositeTestAnswer>call(
                    (scope, cont) -> repo.submitCompositeTestAnswer(req, cont));
            if (resp.getIsFinish()) return resp.getTestReportSchema();
            // The response's next plugin decides which part the following pass answers.
            plugin = resp.nextPlugin;
        }
    }

    @Test
    public void theFinishedTestOpensItsReportWithTheRadar() throws Exception {
        String schema = takeTest();
        open(schema);
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CourseReportActivity);
        // The level text fills in only after the report's data arrives, so the texts are read
        // after it is non-empty.
        assertTrue(LoginSteps.waitFor(driver, () -> !text(driver, "lh").isEmpty()));

        assertEquals("英语综合能力测评报告", text(driver, "lt"));
        assertEquals("L1", text(driver, "lh")); // 1 right of 4
        assertEquals("再测一次", text(driver, "lc"));
        assertEquals("(剩余2次)", text(driver, "lf"));
        assertTrue(text(driver, "ln").contains("L1"));
        assertEquals("Miss Lin", text(driver, "lp"));

        // The radar keeps its data in a private field, read here by reflection.
        Field f = DiagnosisReportRadarView.class.getDeclaredField("data");
        f.setAccessible(true);
        SkillRadarData radar = (SkillRadarData) f.get(driver.find("lj"));
        // This check depends on the map keeping the server's skill order, because it compares the
        // key set's toString.
        assertEquals("[词汇, 听力, 口语, 阅读]", radar.getUserSkillProgressInfo().keySet().toString());
        assertEquals(2, (int) radar.getUserSkillProgressInfo().get("词汇")); // 1 of 2 right: L2
        assertEquals(1, (int) radar.getUserSkillProgressInfo().get("听力"));

        // enter_from=diagnosis: the wand plays first, the report shows after 2.5 s
        Thread.sleep(100);
        driver.settle();
        // Steps the main looper's clock 100 ms at a time, at most 30 times (3 s), enough for the
        // 2.5 s delay; it stops as soon as the view shows.
        for (int i = 0; i < 30 && driver.find("ll").getVisibility() != View.VISIBLE; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, driver.find("ll").getVisibility());
        driver.screenshot(new File("/tmp/diagnosis-report.png"));
    }

    @Test
    public void aClosedReportLeavesTheMessageBus() throws Exception {
        open("//course/diagnosis_report?enter_from=home");
        CourseReportActivity report = (CourseReportActivity) driver.top();
        // Back finishes the report. It must be destroyed, not just paused, before the bus
        // registration is checked.
        driver.back();
        assertTrue(report.isDestroyed());
        assertFalse(BusProvider.isRegistered(report));
    }
}
