package com.bytedance.eai.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.api.launcher.LauncherApi;
import com.bytedance.lego.init.TaskGraph;
import com.bytedance.news.common.service.manager.a;
import com.renrazo.campai.start.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared steps for the app's start: each subclass is one fresh app process (Surefire forks per class). */
@RunWith(RobolectricTestRunner.class)
public abstract class StartPathTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final AppDriver driver = new AppDriver(app);

    protected Activity launch() {
        return driver.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens a route as the app's own links do, and lets the screen settle. */
    protected void open(String route) {
        com.bytedance.router.i.a(app, route).a();
        driver.settle();
    }

    protected Intent last() {
        List<Intent> started = driver.started();
        return started.get(started.size() - 1);
    }

    protected boolean consentShown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(AgreementDialogFragment.class.getSimpleName()) != null;
    }

    protected void awaitInit() {
        LoginSteps.awaitInit(driver);
        driver.settle();
    }

    /** Launches, gives the privacy consent and waits for the init tasks. */
    protected void startConsented() {
        launch();
        driver.tap("c3");
        awaitInit();
    }

    /** Launches, consents where asked, waits for the init tasks and closes the start's own prompts (upgrade): the screen reached. */
    protected Activity startPastPrompts() {
        launch();
        if (driver.find("c3") != null) {
            driver.tap("c3");
        }
        awaitInit();
        for (Dialog d : driver.shownDialogs()) {
            d.dismiss();
        }
        return driver.top();
    }
}
