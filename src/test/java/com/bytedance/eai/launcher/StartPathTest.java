package com.bytedance.eai.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.api.launcher.LauncherApi;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.lego.init.TaskGraph;
import com.bytedance.news.common.service.manager.a;
import com.renrazo.campai.start.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: init tasks, the privacy consent, basic mode, and the first page. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver(app);

    private Activity launch() {
        return driver.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private Intent last() {
        List<Intent> started = driver.started();
        return started.get(started.size() - 1);
    }

    private boolean consentShown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(AgreementDialogFragment.class.getSimpleName()) != null;
    }

    private void awaitInit() {
        for (int i = 0; i < 200 && !InitScheduler.INSTANCE.isFinished("TheFinalTask"); i++) {
            InitScheduler.INSTANCE.awaitFinished("TheFinalTask", 50);
            driver.settle();
        }
    }

    @Test
    public void agreeingRecordsConsentThenALoggedOutUserReachesLogin() {
        Activity launcher = launch();
        assertTrue(consentShown(launcher));

        driver.tap("c3");
        awaitInit();

        assertTrue(driver.top() instanceof LoginActivity);
        Activity second = launch();
        assertFalse(consentShown(second));
    }

    @Test
    public void initRunsEveryTaskAfterWhatItWaitsOn() {
        launch();
        driver.tap("c3");
        awaitInit();

        TaskGraph graph = InitScheduler.INSTANCE.graph();
        List<String> order = InitScheduler.INSTANCE.finishedOrder();
        assertTrue(graph.getProblems().isEmpty());
        assertTrue(order.containsAll(graph.taskNames()));
        for (String name : order) {
            for (String before : graph.getPredecessors().getOrDefault(name, java.util.Collections.emptySet())) {
                assertTrue(before + " before " + name, order.indexOf(before) >= 0 && order.indexOf(before) < order.indexOf(name));
            }
        }
    }

    @Test
    public void decliningOpensBasicModeForGood() {
        launch();
        driver.tap("a32");
        driver.tap("al4");

        Intent basic = last();
        assertTrue(basic.getComponent().getClassName().endsWith("WebViewActivity"));
        assertTrue(basic.getStringExtra("url").contains("basic_functionpage"));

        Activity again = launch();
        assertFalse(consentShown(again));
        assertTrue(last().getStringExtra("url").contains("basic_functionpage"));
    }

    @Test
    public void serviceLookupReturnsTheRegisteredImplementation() {
        assertTrue(a.a_2.a(LauncherApi.class) instanceof LauncherApiIml);
        assertNull(a.a_2.a(Runnable.class));
        assertEquals(a.a_2.a(LauncherApi.class), a.a_2.a(LauncherApi.class));
    }
}
