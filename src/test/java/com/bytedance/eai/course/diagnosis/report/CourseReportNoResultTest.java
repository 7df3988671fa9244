/*
 * Opens the diagnosis report route from home and waits until the view with id a8j turns visible.
 * It then checks that the text in rr is the server's message, that ll is not visible, and saves a
 * screenshot.
 */
package com.bytedance.eai.course.diagnosis.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Without a finished test the server refuses the report: the screen shows the server's tips with retry, no report. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseReportNoResultTest extends BackendAppTest {
    @Test
    public void aRefusedReportShowsTheErrorAndRetry() throws Exception {
        open("//course/diagnosis_report?enter_from=home");
        // The top activity's string is the failure message, so a failure names whichever screen
        // opened instead.
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CourseReportActivity);
        // The result of waitFor is asserted, so a8j never becoming visible fails here instead of
        // at the text check.
        assertTrue(LoginSteps.waitFor(driver, () -> driver.find("a8j").getVisibility() == View.VISIBLE));
        assertEquals("还没有完成测评", CourseReportActivityTest.text(driver, "rr")); // the server's tips
        // Comparing against VISIBLE accepts both INVISIBLE and GONE.
        assertNotEquals(View.VISIBLE, driver.find("ll").getVisibility());
        driver.screenshot(new File("/tmp/diagnosis-report-error.png"));
    }
}
