/*
 * Drives onboarding through the app driver: each test starts signed out, signs a new mobile number
 * in by SMS and waits for the profile step. The step is read through step(), which looks up
 * whichever fragment currently fills container xr, because each step replaces the last in that
 * container. The first test fills the profile, checks that it was saved in three places, compares
 * the lesson step with the landing data fetched from the server API and books a time until the
 * home tab opens. The second test backs out of both steps and checks both login stores afterwards.
 */
package com.bytedance.eai.entrance.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.eai.account.LoginManager;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.xspace.network.ApiFactory;
import com.bytedance.edu.campai.model.nano.RespOfUserLanding;
import com.bytedance.sdk.account.impl.PassportStore;
import com.bytedance.sdk.account.model.UserInfoData;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Onboarding a newly signed-in child: the profile, then the first lessons' time; leaving signs out. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class LandingActivityTest extends BackendAppTest {
    @Before
    public void setUp() {
        // Every test begins signed out, so the SMS login below is always a fresh sign-in.
        LoginSteps.signOut();
    }

    private Fragment step() {
        // The cast assumes the top activity is a FragmentActivity; any other top screen throws
        // ClassCastException here.
        return ((FragmentActivity) driver.top()).getSupportFragmentManager().findFragmentById(com.renrazo.campai.R.id.xr);
    }

    /** A new child signs in: onboarding opens at its profile step. */
    private void signInToProfileStep(String mobile) {
        LoginSteps.smsLogin(driver, app, mobile);
        assertTrue(driver.top() instanceof LandingActivity);
        // The waitFor result is asserted, so an onboarding that never reaches FillInfoFragment
        // fails here rather than at a later tap.
        assertTrue(LoginSteps.waitFor(driver, () -> step() instanceof FillInfoFragment));
    }

    @Test
    public void aNewChildFillsInTheProfileAndBooksTheFirstLessons() throws Exception {
        signInToProfileStep("13912340101");

        // Creating the profile without a name is refused.
        driver.tap("g8");
        // The toast alone is not enough, so the next line also checks that the refused tap left
        // the profile step in place.
        assertEquals("请输入学生姓名", LoginSteps.lastToast());
        assertTrue(step() instanceof FillInfoFragment);

        driver.tap("rc");
        driver.type("qq", "小豆丁");
        driver.tap("nu");
        driver.tap("z1");
        // After typing into qq and confirming, the name shows up in rc.
        assertEquals("小豆丁", ((TextView) driver.find("rc")).getText().toString());
        assertTrue(driver.find("g7").isEnabled());
        driver.screenshot(new File("/tmp/onboard-fillinfo.png"));

        // 600 ms is longer than the half-second lock, so the tap below is not swallowed.
        Thread.sleep(600); // the button takes one tap per half second
        driver.tap("g8");
        assertTrue(LoginSteps.waitFor(driver, () -> step() instanceof OrderCourseFragment));

        // The saved profile is checked in the passport's raw JSON (data.name and data.gender, here
        // 1) and in LoginManager's nickname.
        UserInfoData passportUser = PassportStore.get(app).currentUser();
        assertEquals("小豆丁", passportUser.getRawData().getJSONObject("data").getString("name"));
        assertEquals(1, passportUser.getRawData().getJSONObject("data").getInt("gender"));
        assertEquals("小豆丁", LoginManager.getInstance().currentUser.getNickName());

        // The second step shows the lessons and times the server offers.
        RespOfUserLanding landing = ApiFactory.INSTANCE.getNewClientApi().getUserLanding(1).execute().body();
        // The expected texts come from a live landing response, so the test follows whatever the
        // backend offers instead of fixed strings.
        assertEquals(landing.scheduleLanding.getTitle(), ((TextView) driver.find("xt")).getText().toString());
        assertEquals(landing.scheduleLanding.lessonCard.lessons[0].getLessonName(),
                ((TextView) driver.find("h4").findViewById(com.renrazo.campai.R.id.oc)).getText().toString());
        GridView times = (GridView) driver.find("u1");
        // One grid cell is expected for each time option the server sends.
        assertEquals(landing.scheduleLanding.landingSchedule.timeOptions.length, times.getAdapter().getCount());
        driver.screenshot(new File("/tmp/onboard-ordercourse.png"));

        // Confirming without a time is refused; with one the lessons are booked and the main page opens.
        driver.tap("g8");
        assertEquals("请选择课程预约时间", LoginSteps.lastToast());
        // Picks the second time, index 1. getChildAt only reaches cells that have been laid out.
        times.getChildAt(1).findViewById(com.renrazo.campai.R.id.yr).performClick();
        driver.settle();
        driver.screenshot(new File("/tmp/onboard-ordercourse-picked.png"));
        Thread.sleep(600); // the button takes one tap per half second
        driver.tap("g8");
        // The class name is matched by suffix, so only the name HomeTabActivity matters, not its
        // package.
        assertTrue(LoginSteps.waitFor(driver, () -> last().getComponent().getClassName().endsWith("HomeTabActivity")));

        assertTrue(last().getComponent().getClassName().endsWith("HomeTabActivity"));
        RespOfUserLanding after = ApiFactory.INSTANCE.getNewClientApi().getUserLanding(1).execute().body();
        // Booking must also reach the server: the landing is reported finished and the user info
        // has hasLanding set.
        assertTrue(after.getIsFinishLanding());
        assertTrue(ApiFactory.INSTANCE.getNewClientApi().getUserInfo("1").execute().body().getHasLanding());
    }

    @Test
    public void leavingOnboardingSignsOut() throws Exception {
        signInToProfileStep("13912340102");

        driver.tap("rc");
        driver.type("qq", "豆");
        driver.tap("nu");
        // A one-letter name is not taken.
        assertEquals("仅支持2-10个字的中英文昵称", LoginSteps.lastToast());
        driver.back();
        // After the first back, rc is still empty, so the rejected name was not kept.
        assertEquals("", ((TextView) driver.find("rc")).getText().toString());

        driver.back();
        driver.screenshot(new File("/tmp/onboard-landing-exit.png"));
        // Tapping go dismisses the exit prompt; the next two lines check that both the screen and
        // the login survive.
        driver.tap("go"); // "我再想想": stay
        assertTrue(driver.top() instanceof LandingActivity);
        assertTrue(LoginManager.getInstance().isLoggedIn());

        // Skip the profile, then leave at the lesson step: signs out and returns to login.
        driver.back();
        // gn on the profile step skips it, and the flow moves on to the lesson step.
        driver.tap("gn"); // "退出创建"
        assertTrue(LoginSteps.waitFor(driver, () -> step() instanceof OrderCourseFragment));
        driver.back();
        driver.tap("gn"); // "退出登录"
        // This wait's result is not asserted; the check at the end of the test covers it.
        LoginSteps.waitFor(driver, () -> driver.top() instanceof LoginActivity);

        // Both LoginManager and the passport store have to report signed out.
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(PassportStore.get(app).isLoggedIn());
        assertTrue(driver.top() instanceof LoginActivity);
    }
}
