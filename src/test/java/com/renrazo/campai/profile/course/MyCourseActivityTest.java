package com.renrazo.campai.profile.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My courses: the presenter loads my_lesson_packages and the screen lists each package with its lessons done of all. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCourseActivityTest extends BackendAppTest {
    @Test
    public void packagesAreListed() throws Exception {
        LoginSteps.startApp(driver, app);
        // Lesson 3003 (of Level 1's three) has its stage finished.
        com.renrazo.campai.course.CourseCallsKt.getCourseApi().reportStageFinish(
                new com.renrazo.campai.model.nano.ReqOfReportStageFinish().setLessonId(3003).setStudyStage(2)).execute();
        MyCourseActivity screen = (MyCourseActivity) driver.start(new Intent(app, MyCourseActivity.class));
        LinearLayout list = screen.findViewById(R.id.llLessonPackages);
        LoginSteps.waitFor(driver, () -> list.getChildCount() >= 3);
        // a top gap, then one view per package
        assertEquals(3, list.getChildCount());
        assertEquals("英语启蒙 Level 1", ((TextView) list.getChildAt(1).findViewById(R.id.tvPackageTitle)).getText().toString());
        assertEquals("已学 1/3 课", ((TextView) list.getChildAt(1).findViewById(R.id.tvPackageProgress)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.llPurchase).getVisibility());
        driver.screenshot(new File("/tmp/rzpages-mycourse.png"));
    }
}
