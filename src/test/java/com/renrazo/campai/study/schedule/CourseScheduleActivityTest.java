/*
 * Checks the course schedule and lesson detail screens against the backend that BackendAppTest
 * sets up, after an SMS login through LoginSteps. Screens are reached with route, which polls
 * until a given text shows in the top activity's window and then returns that window's decor view
 * for find lookups. The first test checks that package 302 does not list package 301's lesson,
 * then clicks a 301 lesson row and waits for the detail screen. The second test reports answers
 * and a finished stage through the course API first, then checks that the schedule row and the
 * detail screen count the same lit stars.
 */
package com.renrazo.campai.study.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bytedance.eai.study.StudySteps.find;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.R;
import com.renrazo.campai.course.CourseCallsKt;
import com.renrazo.campai.course.detail.CourseDetailActivity;
import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers;
import com.renrazo.campai.model.nano.ReqOfReportStageFinish;
import com.renrazo.campai.model.nano.TestAnswer;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The course schedule lists the asked package's own lessons with their state; a lesson opens its detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseScheduleActivityTest extends BackendAppTest {
    /**
     * Each poll reads driver.top() again, so the decor view returned is the one on top once the
     * text is found. The waitFor result is ignored here, so a screen that never shows the text
     * fails only at the asserts that follow.
     */
    private View route(String route, String shown) {
        com.bytedance.router.i.a(driver.top(), route).a();
        LoginSteps.waitFor(driver, () -> find(driver.top().getWindow().getDecorView(), shown) != null);
        return driver.top().getWindow().getDecorView();
    }

    @Test
    public void eachPackageListsItsOwnLessons() throws Exception {
        LoginSteps.smsLogin(driver, app, "13912340019");
        View level2 = route("//study/course_schedule?package_id=302", "Red and blue");
        driver.screenshot(new File("/tmp/rzschedule-302.png"));
        assertNotNull(find(level2, "待解锁")); // its class is next week
        // "Hello, Tom!" is found later in package 301's list, so its absence here shows that
        // package 302 lists only its own lessons.
        assertNull(find(level2, "Hello, Tom!"));

        View level1 = route("//study/course_schedule?package_id=301", "Say hello!");
        driver.screenshot(new File("/tmp/rzschedule-301.png"));
        // The text's own view is nested inside the lesson row, so the loop below climbs parents
        // until it reaches the CourseDetailView row that takes the click.
        View lesson = find(level1, "Hello, Tom!");
        while (!(lesson instanceof CourseDetailView)) lesson = (View) lesson.getParent();
        lesson.performClick();
        // Settling lets the click's activity start finish, so driver.top() on the next line
        // returns the new screen and not the schedule.
        driver.settle();
        Activity detail = driver.top();
        assertEquals(CourseDetailActivity.class, detail.getClass());
        assertTrue(LoginSteps.waitFor(driver, () -> find(detail.getWindow().getDecorView(), "动画学习") != null));
    }

    /**
     * Counts how many of star1..star3 show a drawable that Robolectric records as created from
     * ic_star_lit, so lit, lit, unlit gives 2; a drawable not created from that resource id never
     * counts as lit.
     */
    public static int litStars(View stars) {
        int lit = 0;
        for (int id : new int[]{R.id.star1, R.id.star2, R.id.star3}) {
            if (shadowOf(((ImageView) stars.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.ic_star_lit) lit++;
        }
        return lit;
    }

    /**
     * Builds one answer with count 1 whose single chosen option is optionId.
     */
    private static TestAnswer answer(long exerciseId, long optionId) {
        TestAnswer a = new TestAnswer().setExerciseId(exerciseId).setCount(1);
        a.userAnswers = new long[]{optionId};
        return a;
    }

    @Test
    public void aStudiedLessonsDetailShowsItsScheduleStars() throws Exception {
        LoginSteps.smsLogin(driver, app, "13912340020");
        // Lesson 3001: its challenge answered right, right, wrong, then its main stage finished.
        ReqOfReportChallengeAnswers req = new ReqOfReportChallengeAnswers().setLessonId(3001).setChallengeId("ch-3001")
                .setPluginId("p3001-9").setStudyStage(9);
        req.testAnswers = new TestAnswer[]{answer(300101, 11), answer(300102, 22), answer(300103, 32)};
        // Both reports are sent before the schedule is routed to, so the schedule is built for a
        // lesson that has already been studied.
        CourseCallsKt.getCourseApi().reportChallengeAnswers(req).execute();
        CourseCallsKt.getCourseApi().reportStageFinish(new ReqOfReportStageFinish().setLessonId(3001).setStudyStage(1)).execute();

        View schedule = route("//study/course_schedule?package_id=301", "Say hello!");
        assertNotNull(find(schedule, "补课")); // 3002 and 3003 are missed
        View lesson = find(schedule, "Hello, Tom!");
        while (!(lesson instanceof CourseDetailView)) lesson = (View) lesson.getParent();
        // The expected 2 matches the two answers that the comment above marks right out of three.
        int stars = litStars(lesson.findViewById(R.id.a44));
        assertEquals(2, stars);

        View detail = route("//course/detail?lesson_id=3001", "动画学习");
        driver.screenshot(new File("/tmp/rzdetail-3001-stars.png"));
        // The detail screen's stars must equal the schedule row's count, so the two screens agree
        // on the same lesson.
        assertEquals(stars, litStars(detail.findViewById(R.id.oe)));
    }
}
