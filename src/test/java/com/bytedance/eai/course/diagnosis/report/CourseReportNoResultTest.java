package com.bytedance.eai.course.diagnosis.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.renrazo.campai.start.AppDriver;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Without a finished test the server refuses the report: the screen shows the server's tips with retry, no report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseReportNoResultTest {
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
    public void aRefusedReportShowsTheErrorAndRetry() throws Exception {
        com.bytedance.router.i.a(app, "//course/diagnosis_report?enter_from=home").a();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CourseReportActivity);
        assertTrue(LoginSteps.waitFor(driver, () -> driver.find("a8j").getVisibility() == View.VISIBLE));
        assertEquals("还没有完成测评", CourseReportActivityTest.text(driver, "rr")); // the server's tips
        assertNotEquals(View.VISIBLE, driver.find("ll").getVisibility());
        driver.screenshot(new File("/tmp/diagnosis-report-error.png"));
    }
}
