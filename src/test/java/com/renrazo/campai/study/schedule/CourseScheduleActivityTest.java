package com.renrazo.campai.study.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    private static TextView text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private View route(String route, String shown) throws InterruptedException {
        com.bytedance.router.i.a(driver.top(), route).a();
        driver.settle();
        for (int i = 0; i < 30 && text(driver.top().getWindow().getDecorView(), shown) == null; i++) {
            Thread.sleep(100);
            driver.settle();
        }
        return driver.top().getWindow().getDecorView();
    }

    @Test
    public void eachPackageListsItsOwnLessons() throws Exception {
        LoginSteps.smsLogin(driver, app, "13912340019");
        View level2 = route("//study/course_schedule?package_id=302", "Red and blue");
        driver.screenshot(new File("/tmp/rzschedule-302.png"));
        assertNotNull(text(level2, "待解锁")); // its class is next week
        assertNull(text(level2, "Hello, Tom!"));

        View level1 = route("//study/course_schedule?package_id=301", "Say hello!");
        driver.screenshot(new File("/tmp/rzschedule-301.png"));
        View lesson = text(level1, "Hello, Tom!");
        while (!(lesson instanceof CourseDetailView)) lesson = (View) lesson.getParent();
        lesson.performClick();
        driver.settle();
        Activity detail = driver.top();
        assertEquals(CourseDetailActivity.class, detail.getClass());
        for (int i = 0; i < 30 && text(detail.getWindow().getDecorView(), "动画学习") == null; i++) {
            Thread.sleep(100);
            driver.settle();
        }
        assertNotNull(text(detail.getWindow().getDecorView(), "动画学习"));
    }
}
