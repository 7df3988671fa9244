/*
 * Runs the sign-in screens against the backend through the shared driver and LoginSteps. The cases
 * are: SMS login of a new number reaching the landing screen, a wrong code being refused, and
 * spacing in the mobile field. Password login is tested for a child whose onboarding was first
 * completed through the API. The last case is an expired session sending the user back to login.
 * Each test starts signed out.
 */
package com.bytedance.eai.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bytedance.eai.account.LoginManager;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.entrance.landing.LandingActivity;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.network.TTNetInitHelper;
import com.bytedance.eai.xspace.network.ApiFactory;
import com.bytedance.edu.campai.model.nano.ReqOfReportUserEvent;
import com.bytedance.edu.campai.model.nano.ReqOfSetUserLandingSchedule;
import com.bytedance.edu.campai.model.nano.RespOfUserLanding;
import com.bytedance.sdk.account.impl.PassportStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import backend.BackendServer;

/** Signing in (SMS code, password), where a signed-in user lands, and the ways a session ends. */
public class LoginFlowTest extends BackendAppTest {
    @Before
    public void setUp() {
        LoginSteps.signOut();
    }

    /**
     * Gives the class name an intent starts, or an empty string for an intent with no explicit
     * component, so the endsWith checks fail instead of throwing.
     */
    private static String target(Intent intent) {
        return intent.getComponent() == null ? "" : intent.getComponent().getClassName();
    }

    @Test
    public void smsCodeLoginOfANewChildReachesOnboarding() throws Exception {
        LoginSteps.startToLogin(driver, app);
        // A null code makes enterSmsCode read the code the passport store holds for this number,
        // so the right code is entered.
        LoginSteps.enterSmsCode(driver, app, "13912340001", null);

        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertFalse(LoginManager.getInstance().hasLanded());
        assertTrue(driver.top() instanceof LandingActivity);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        LoginSteps.startToLogin(driver, app);
        String mobile = "13912340002";
        // Picks a code sure to differ from the real one: "1111" when the stored code is "0000",
        // otherwise "0000".
        LoginSteps.enterSmsCode(driver, app, mobile, "0000".equals(PassportStore.get(app).peekSmsCode(mobile)) ? "1111" : "0000");

        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals("验证码错误", LoginSteps.lastToast());
    }

    @Test
    public void aSecondSpaceTypedAfterTheFirstGroupIsDropped() {
        LoginSteps.startToLogin(driver, app);
        driver.type("qk", "138 ");
        EditText mobile = (EditText) driver.find("qk");
        // The second space is appended straight to the EditText rather than typed, so only the
        // field's own text handling can drop it.
        mobile.append(" ");

        assertEquals("138 ", mobile.getText().toString());
    }

    @Test
    public void passwordLoginOfAnOnboardedChildGoesToTheMainPage() throws Exception {
        // The child finished onboarding earlier: profile reported and the first lessons booked.
        RespOfUserLanding landing = ApiFactory.INSTANCE.getNewClientApi().getUserLanding(1).execute().body();
        // Reporting user event 1 and booking every lesson of the landing card at its first time
        // option puts the account in the onboarded state before the app starts.
        ReqOfReportUserEvent event = new ReqOfReportUserEvent();
        event.setUserEvent(1);
        ApiFactory.INSTANCE.getNewClientApi().reportUserEvent(event).execute();
        ReqOfSetUserLandingSchedule schedule = new ReqOfSetUserLandingSchedule();
        List<Long> ids = new ArrayList<>();
        for (com.bytedance.edu.campai.model.nano.LandingLessonBase l : landing.scheduleLanding.lessonCard.lessons) {
            ids.add(l.getLessonId());
        }
        // The request field is a primitive long array, so the ids are copied into it one by one.
        schedule.lessonIds = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) schedule.lessonIds[i] = ids.get(i);
        schedule.timeOption = landing.scheduleLanding.landingSchedule.timeOptions[0];
        // The booking must answer error number 0, otherwise the test stops before the app is
        // started.
        assertEquals(0, ApiFactory.INSTANCE.getNewClientApi().setUserLandingSchedule(schedule).execute().body().getErrNo());

        LoginSteps.startToLogin(driver, app);
        driver.tap("g0"); // log in with a password: the sample account of the stand-in's data
        driver.type("qm", "13800000000");
        driver.type("ql", "campai123");
        driver.tap("ha");
        driver.tap("fn");
        // The wait's result is ignored here; the assertion below repeats the check and reports the
        // actual target when it times out.
        LoginSteps.waitFor(driver, () -> target(last()).endsWith("HomeTabActivity"));

        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertTrue(LoginManager.getInstance().hasLanded());
        assertTrue(target(last()), target(last()).endsWith("HomeTabActivity"));
    }

    @Test
    public void anExpiredSessionForcesANewLogin() {
        LoginSteps.smsLogin(driver, app, "13912340005");
        assertTrue(LoginManager.getInstance().isLoggedIn());

        // The network stack reports that a request was refused for an expired session.
        TTNetInitHelper.getConfig().onSessionExpired(BackendServer.baseUrl() + "/ai_pupil/client/v1/get_user_info", new ArrayList<>());
        // A single settle must be enough for the logout and the new login screen; the checks below
        // expect both done.
        driver.settle();

        assertFalse(LoginManager.getInstance().isLoggedIn());
        Intent login = last();
        assertTrue(target(login).endsWith("LoginActivity"));
        assertEquals("SESSION_EXIPIRED_LOGOUT", login.getStringExtra("enter_from"));
        // FLAG_ACTIVITY_CLEAR_TASK clears the task, so back cannot return to the signed-in
        // screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(driver.top() instanceof LoginActivity);
    }
}
