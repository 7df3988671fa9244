package com.renrazo.campai.course.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.R;
import com.renrazo.campai.study.schedule.CourseScheduleActivityTest;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The lesson detail (its route) shows a lesson's cover, title and stage cards; a card opens the lesson player at its stage. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseDetailActivityTest extends BackendAppTest {
    @Test
    public void aStageCardOpensThePlayerAtItsStage() throws Exception {
        LinearLayout list = openDetail("13912340018", 3003, 2);
        driver.screenshot(new File("/tmp/rzdetail-3003.png"));
        assertEquals("Say hello!", ((TextView) list.getChildAt(0).findViewById(R.id.oj)).getText().toString());
        assertEquals("练一练", ((TextView) list.getChildAt(1).findViewById(R.id.ol)).getText().toString());

        list.getChildAt(1).performClick();
        driver.settle();
        List<Intent> started = driver.started();
        Intent player = started.get(started.size() - 1);
        assertEquals("com.renrazo.campai.course.CourseMainActivity", player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("study_stage"));
    }

    @Test
    public void theDetailReloadsWhenAStageEnds() throws Exception {
        LinearLayout list = openDetail("13912340021", 3001, 3);
        CourseDetailActivity screen = (CourseDetailActivity) driver.top();
        TextView watch = list.getChildAt(1).findViewById(R.id.o9);
        assertEquals(0xFFFFFFFF, watch.getCurrentTextColor()); // the current stage

        driver.tap("Watch"); // the video, then its chest; opening it ends the stage and the player closes
        LoginSteps.waitFor(driver, () -> driver.find("a34") != null && driver.find("a34").isShown());
        driver.tap("a34");
        LoginSteps.waitFor(driver, () -> driver.top() == screen && list.getChildAt(1).findViewById(R.id.o9) != watch);
        driver.screenshot(new File("/tmp/rzdetail-3001-reloaded.png"));
        assertEquals(3, CourseScheduleActivityTest.litStars(list.getChildAt(0).findViewById(R.id.oe)));
        assertEquals(0xFF333333, ((TextView) list.getChildAt(1).findViewById(R.id.o9)).getCurrentTextColor()); // done
    }

    /** A new child signs in and opens a lesson's detail; its stage cards (the list) once [cards] have loaded. */
    private LinearLayout openDetail(String phone, int lessonId, int cards) throws Exception {
        LoginSteps.smsLogin(driver, app, phone);
        com.bytedance.router.i.a(driver.top(), "//course/detail?lesson_id=" + lessonId).a();
        driver.settle();
        LinearLayout list = driver.top().findViewById(R.id.mq);
        LoginSteps.waitFor(driver, () -> list.getChildCount() >= cards);
        return list;
    }
}
