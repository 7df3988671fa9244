/*
 * Covers two lesson-screen behaviours, reached in sequence within one test. A server that is
 * started and then stopped makes the first lesson load fail. A retry then succeeds once the server
 * is back on the same port. The check-in plugin API is registered to an implementation name that
 * yields the unknown-plugin page.
 */
package com.bytedance.eai.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.course.plugin.UnknownPluginFragment;
import com.bytedance.eai.launcher.StartPathTest;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.renrazo.campai.R;

import java.io.File;
import java.net.URI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The lesson screen's rules: a lesson that cannot be loaded offers retry, and retry loads it once the server answers;
 * a scene whose plugin is not registered falls back to the unknown-plugin page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonActivityErrorTest extends StartPathTest {
    @After
    public void tearDown() {
        // Stops the server after every test, including one restarted mid-test, so it does not keep
        // running into later tests.
        BackendServer.stop();
    }

    @Test
    public void aFailedLoadOffersRetryAndAnUnregisteredPluginFallsBack() throws Exception {
        // Takes the port of a freshly started server, then stops it so the lesson's first request
        // gets no answer; the later restart reuses this port.
        int port = URI.create(BackendServer.start()).getPort();
        BackendServer.stop();
        // Must run before the route opens, so the first scene, type 1, resolves against this
        // registration.
        ServiceManager.registerService("com.bytedance.eai.api.CheckInPluginApi", "com.bytedance.eai.NoSuchPluginImpl");

        open("//course/lesson?lesson_id=5001");
        LessonActivity lesson = (LessonActivity) driver.top();
        assertTrue(LoginSteps.waitFor(driver, () -> lesson.findViewById(R.id.a8j) != null
                && lesson.findViewById(R.id.a8j).isShown()));
        // While the load has failed, the activity holds no plugin at all.
        assertEquals(null, lesson.getPlugin());
        driver.screenshot(new File("/tmp/lessonui-error.png"));

        BackendServer.start(port);
        driver.tap("a8j");
        // Waits until a plugin exists and its content fragment is attached; the tap alone only
        // starts the reload.
        assertTrue(LoginSteps.waitFor(driver, () -> lesson.getPlugin() != null && lesson.getPlugin().getContentView().isAdded()));
        assertEquals(1, lesson.getViewModel().getPluginData().getPluginType());
        assertTrue(lesson.getPlugin().getContentView() instanceof UnknownPluginFragment);
        // Asserted only after the fallback page is attached.
        assertFalse(lesson.findViewById(R.id.zl).isShown());
        driver.screenshot(new File("/tmp/lessonui-unknown-plugin.png"));
    }
}
