/*
 * Starts the app through LoginSteps, opens the teacher screen and checks the rows it builds from
 * the backend's data. It waits until the list holds at least three children, then asserts exactly
 * three and checks each row's view class and texts. Finally it saves the drawn screen as a PNG.
 */
package com.renrazo.campai.profile.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.renrazo.campai.R;
import com.renrazo.campai.profile.view.AddedTeacherItemView;
import com.renrazo.campai.profile.view.WxTeacherItemView;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My teachers: my_wx_teachers is listed, an added teacher (addedStatus 2) in the added row, others with their WeChat id. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeacherActivityTest extends BackendAppTest {
    @Test
    public void teachersAreListed() throws Exception {
        LoginSteps.startApp(driver, app);
        TeacherActivity screen = (TeacherActivity) driver.start(new Intent(app, TeacherActivity.class));
        LinearLayout list = screen.findViewById(R.id.v5);
        // The rows are added after the screen starts, so the count is awaited before the exact
        // assertion.
        LoginSteps.waitFor(driver, () -> list.getChildCount() >= 3);
        // a top gap, then one row per teacher
        assertEquals(3, list.getChildCount());
        // Index 1 because child 0 is the top gap; a not-yet-added teacher comes first.
        assertTrue(list.getChildAt(1) instanceof WxTeacherItemView);
        assertEquals("林老师", ((TextView) list.getChildAt(1).findViewById(R.id.tvTeacherName)).getText().toString());
        // The whole shown string is compared, including the two spaces between the WeChat id and
        // the code.
        assertEquals("微信号：teacher_lin  验证码：L1-8866", ((TextView) list.getChildAt(1).findViewById(R.id.tvTeacherWx)).getText().toString());
        assertTrue(list.getChildAt(2) instanceof AddedTeacherItemView);
        assertEquals("王老师", ((TextView) list.getChildAt(2).findViewById(R.id.tvTeacherName)).getText().toString());
        // Draws the top activity and any windows over it.
        driver.screenshot(new File("/tmp/rzmore-teachers.png"));
    }
}
