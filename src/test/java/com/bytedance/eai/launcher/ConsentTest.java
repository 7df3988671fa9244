/*
 * Tests two consent paths. Agreeing on the first launch records consent, so a logged-out user
 * lands on LoginActivity and a second launch shows no dialog. PrivacyAnchorInitTask, run for a
 * first-install launch after consent was already given, must return instead of waiting.
 */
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
import com.bytedance.eai.arch.storage.SPUtils;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.PrivacyAnchorInitTask;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.lego.init.TaskGraph;
import com.bytedance.news.common.service.manager.a;
import com.renrazo.campai.start.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class ConsentTest extends StartPathTest {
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
    public void theAnchorGoesOnWhenConsentCameBeforeItWaits() throws Exception {
        startConsented();
        // A first install launch whose consent reached the anchor task before its execute began to wait.
        SPUtils.getInstance(app, "entrance.launch").put("is_first_install_launch", true);
        PrivacyAnchorInitTask task = new PrivacyAnchorInitTask();
        // Pending main-thread work from the start runs before the task begins on another thread.
        driver.settle();
        // execute runs off the test thread, so a task that blocked would not hang the test; the
        // daemon flag keeps such a thread from holding the JVM open, and join waits at most five
        // seconds.
        Thread worker = new Thread(() -> {
            try {
                task.execute();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);

        // A thread still alive after the join means execute was still blocked.
        assertFalse(worker.isAlive());
    }
}
