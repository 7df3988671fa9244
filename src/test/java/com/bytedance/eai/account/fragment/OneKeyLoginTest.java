package com.bytedance.eai.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.bytedance.eai.account.LoginManager;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.account.config.LoginConfig;
import com.bytedance.eai.entrance.landing.LandingActivity;
import com.bytedance.eai.launcher.BackendAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTelephonyManager;

/** One-key login: a phone whose carrier the remote account setting enables signs in with its own number. */
public class OneKeyLoginTest extends BackendAppTest {
    @Before
    public void setUp() {
        ShadowTelephonyManager sim = Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setSimOperator("46000");
        sim.setLine1Number("13912340077");
    }

    @Test
    public void theCarrierNumberSignsInWithOneTap() {
        LoginSteps.startApp(driver, app);
        // The first login screen may come before the remote account setting: the next one offers one-key login.
        assertTrue(LoginSteps.waitFor(driver, LoginConfig::isOpenOneKeyLogin));
        Activity first = driver.top();
        com.bytedance.router.i.a(app, "//account/login").a();
        // The login screen the route opened (a new LoginActivity on top, its g4 shown): the first may offer it too.
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() != first && driver.top() instanceof LoginActivity
                && driver.find("g4") != null && driver.find("g4").isShown()));
        assertEquals("139****0077", ((TextView) driver.find("ahu")).getText().toString());

        driver.tap("ha");
        driver.tap("g4");
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof LandingActivity));
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }
}
