package com.renrazo.campai.study.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bytedance.eai.study.StudySteps.find;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.renrazo.campai.R;
import com.renrazo.campai.course.detail.CourseDetailActivity;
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

/** The course schedule lists the asked package's own lessons with their state; a lesson opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseScheduleActivityTest {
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
        assertNull(find(level2, "Hello, Tom!"));

        View level1 = route("//study/course_schedule?package_id=301", "Say hello!");
        driver.screenshot(new File("/tmp/rzschedule-301.png"));
        View lesson = find(level1, "Hello, Tom!");
        while (!(lesson instanceof CourseDetailView)) lesson = (View) lesson.getParent();
        lesson.performClick();
        driver.settle();
        Activity detail = driver.top();
        assertEquals(CourseDetailActivity.class, detail.getClass());
        assertTrue(LoginSteps.waitFor(driver, () -> find(detail.getWindow().getDecorView(), "动画学习") != null));
    }
}
