package com.bytedance.eai.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;

import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.arch.ApplicationHolder;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.sdk.account.impl.PassportStore;
import com.renrazo.campai.start.AppDriver;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Steps a person takes to start the app, reach login and sign in, shared by the tests that start the app. */
public final class LoginSteps {
    private LoginSteps() {
    }

    /** Waits (up to thirty seconds of real time, for the network) until the condition holds, the screen settling between looks. */
    public static boolean waitFor(AppDriver driver, BooleanSupplier condition) {
        return waitFor(driver::settle, 100, condition);
    }

    /** With no screen driven: waitFor(appTime, 5 ms, condition). */
    public static void waitFor(Duration appTime, BooleanSupplier condition) {
        waitFor(appTime, Duration.ofMillis(5), condition);
    }

    /**
     * With no screen driven: between looks lets realTime pass (for other threads) and appTime on the main looper, until
     * the condition holds; fails the test after thirty seconds of real time.
     */
    public static void waitFor(Duration appTime, Duration realTime, BooleanSupplier condition) {
        assertTrue("timed out", waitFor(() -> shadowOf(Looper.getMainLooper()).idleFor(appTime), realTime.toMillis(), condition));
    }

    private static boolean waitFor(Runnable step, long sleepMillis, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            step.run();
        }
        return true;
    }

    /** Lets the given real time pass while the screen settles (pictures arrive from the network). */
    public static void pause(AppDriver driver, long millis) {
        for (long t = 0; t < millis; t += 100) {
            driver.settle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The text of the last toast shown: the app's own toast view (text in c2) or a plain text toast. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            android.view.View text = toast.getView().findViewById(com.renrazo.campai.R.id.c2);
            if (text instanceof android.widget.TextView) {
                return ((android.widget.TextView) text).getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** For a test that skips the app's start: hands the application to ApplicationHolder, as the start does. */
    public static void holdApplication() {
        if (!ApplicationHolder.INSTANCE.isInitialized()) {
            ApplicationHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        }
    }

    /** Starts the app as the launcher icon does, agrees to the privacy consent and waits until its init tasks have run. */
    public static void startApp(AppDriver driver, Application app) {
        driver.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (driver.find("c3") != null) {
            driver.tap("c3");
        }
        awaitInit(driver);
    }

    /** Waits (up to ten seconds) until the app's init tasks have run, the screen settling meanwhile. */
    public static void awaitInit(AppDriver driver) {
        for (int i = 0; i < 200 && !InitScheduler.INSTANCE.isFinished("TheFinalTask"); i++) {
            InitScheduler.INSTANCE.awaitFinished("TheFinalTask", 50);
            driver.settle();
        }
    }

    /** Signs out a user an earlier test of the class left signed in (LoginManager outlives each test's app). */
    public static void signOut() {
        if (LoginManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().logout();
        }
    }

    /** Starts the app (startApp) and waits for the login screen. */
    public static Activity startToLogin(AppDriver driver, Application app) {
        startApp(driver, app);
        driver.settle();
        if (!(driver.top() instanceof LoginActivity)) {
            com.bytedance.router.i.a(app, "//account/login").a();
            driver.settle();
        }
        if (driver.find("qk") == null && driver.find("fz") != null) {
            driver.tap("fz"); // one-key screen: "log in with an SMS code"
        }
        return driver.top();
    }

    /** On the mobile screen: types the number, asks for a code, ticks the agreement and enters the given code. */
    public static void enterSmsCode(AppDriver driver, Application app, String mobile, String code) {
        driver.type("qk", mobile);
        driver.tap("aii");
        if (code == null) {
            code = PassportStore.get(app).peekSmsCode(mobile);
        }
        driver.type("qj", code);
        CheckBox agree = (CheckBox) driver.find("ha");
        if (!agree.isChecked()) {
            driver.tap("ha");
        }
        final Activity login = driver.top();
        final int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        driver.tap("fo");
        waitFor(driver, () -> driver.top() != login || org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        for (int i = 0; i < 5; i++) {
            driver.settle();
        }
    }

    /** Signs in with the SMS code the phone received (a new number registers). */
    public static void smsLogin(AppDriver driver, Application app, String mobile) {
        startToLogin(driver, app);
        enterSmsCode(driver, app, mobile, null);
    }
}
