package com.bytedance.eai.game.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import backend.BackendServer;

import com.bytedance.eai.game.arena.entrance.EntranceFragment;
import com.renrazo.campai.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A closed race task (the stand-in's task 9002): the start button only toasts and no match starts. */
@RunWith(RobolectricTestRunner.class)
public class ArenaClosedTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver(app);

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void closedTaskToastsInsteadOfMatching() throws Exception {
        Intent intent = new Intent(app, ArenaMainActivity.class).putExtra("arena_task_id", "9002");
        ArenaMainActivity page = (ArenaMainActivity) driver.start(intent);
        for (int i = 0; i < 20 && driver.find("ge") == null; i++) {
            driver.settle();
        }
        driver.tap("ge");
        driver.screenshot(new java.io.File("/tmp/arena-closed.png"));
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertTrue("a toast", toast != null);
        android.view.View text = toast.getView() == null ? null : toast.getView().findViewById(com.renrazo.campai.R.id.c2);
        assertEquals("本期竞速已结束", text instanceof android.widget.TextView
                ? ((android.widget.TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast());
        driver.settle();
        assertTrue(page.currentFragment instanceof EntranceFragment);
        assertEquals(null, driver.find("arena_question_container"));
    }
}
