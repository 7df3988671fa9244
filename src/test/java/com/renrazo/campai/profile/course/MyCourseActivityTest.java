package com.renrazo.campai.profile.course;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.renrazo.campai.R;
import com.renrazo.campai.start.AppDriver;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My courses: the presenter loads my_lesson_packages and the screen lists each package with its lessons done of all. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCourseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver(app);

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void packagesAreListed() throws Exception {
        LoginSteps.startApp(driver, app);
        // Lesson 3003 (of Level 1's three) has its stage finished.
        com.renrazo.campai.course.CourseCallsKt.getCourseApi().reportStageFinish(
                new com.renrazo.campai.model.nano.ReqOfReportStageFinish().setLessonId(3003).setStudyStage(2)).execute();
        MyCourseActivity screen = (MyCourseActivity) driver.start(new Intent(app, MyCourseActivity.class));
        LinearLayout list = screen.findViewById(R.id.llLessonPackages);
        for (int i = 0; i < 30 && list.getChildCount() < 3; i++) {
            Thread.sleep(100);
            driver.settle();
        }
        // a top gap, then one view per package
        assertEquals(3, list.getChildCount());
        assertEquals("英语启蒙 Level 1", ((TextView) list.getChildAt(1).findViewById(R.id.tvPackageTitle)).getText().toString());
        assertEquals("已学 1/3 课", ((TextView) list.getChildAt(1).findViewById(R.id.tvPackageProgress)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.llPurchase).getVisibility());
        driver.screenshot(new File("/tmp/rzpages-mycourse.png"));
    }
}
